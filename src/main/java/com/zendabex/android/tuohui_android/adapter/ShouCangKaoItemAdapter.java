/*
 * Binds a list of question beans to rows of one item layout and grades the user's answer inside
 * the row. Each bind reads the row's question type id from its bean and shows the views for that
 * id: a nested option list of up to fifteen entries for ids 1 and 2, a text box for ids 3 and 4,
 * and two fixed choices for id 5. The beans carry the lasting state: the answered flag, fifteen
 * per-option flags and the stored answer. Tap handlers write that state and the next bind reads it
 * back to redraw the verdict. Wrong answers post the question id to
 * Urls.addItembankQuestionWrongs, and several handlers call getData to read a cached page from
 * preferences.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.Ebook.JiuCuoActivity;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;
import com.zendabex.android.tuohui_android.bean.KaoTiLianXiBean;
import com.zendabex.android.tuohui_android.bean.TiXingKaoTibean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.MrecyView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every row uses kaoti_lianxi_item, and the type branches differ only in which child views they
 * show, hide or fill. Nothing resets a holder's views between binds, so each branch has to set the
 * visibility and text of every view it relies on. Otherwise a view keeps what an earlier bind of
 * the same holder left there.
 */
public class ShouCangKaoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Opened once on the "appSeeting" preference file. addCuoTiJiLu reads the user id from it, and
     * getData reads cached page JSON from it.
     */
    private final SPHelper spHelper;
    /**
     * Used to inflate rows, to load images through Glide, to start JiuCuoActivity from the error
     * report action and to look up the input method service for the text box.
     */
    private Context context;
    /**
     * This is the caller's own list, stored by reference. Tap handlers write the answered flag,
     * the option flags and the stored answer straight into these beans, so the caller sees those
     * changes too. getItemCount reads its size, so it must not be null.
     */
    private List<TiXingKaoTibean.DataBeanX.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Overwritten at the start of each bind with the bound bean's question type id. Values given
     * to the constructor or the setters are at most logged before the next bind replaces them.
     */
    private String type;
    private int pagerNum;
    /**
     * Prefix of the preference key that getData builds. The constructor and setDataList set it,
     * and setDataType keeps the earlier value.
     */
    private String id;
    private int posion;

    /**
     * Stores the list by reference together with the type, the id and the page number. getData
     * works out its own page number from each bean's tihao rather than reading pagerNum.
     */
    public ShouCangKaoItemAdapter(Context context, List<TiXingKaoTibean.DataBeanX.DataBean> dataList, String type, String id, int pagernum) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        this.id = id;
        pagerNum = pagernum;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出题目类型", type + "");
    }

    /**
     * The listener is only read inside onBindViewHolder. Rows that were already bound get no row
     * click handler until they are bound again, so setting it before the list first shows covers
     * every row.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;

    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Swaps in a new list together with the id that getData uses as its key prefix, then redraws
     * every row. The type is stored as text, so 2 becomes "2", but each row's layout is still
     * chosen by its own bean's type id at bind time.
     */
    public void setDataList(List<TiXingKaoTibean.DataBeanX.DataBean> dataList, int tixingid, String id, int pagernum) {
        this.dataList = dataList;
        type = String.valueOf(tixingid);
        this.id = id;
        pagerNum = pagernum;
        notifyDataSetChanged();
    }

    /**
     * Works like setDataList but keeps the current id and page number. Later getData calls
     * therefore keep building keys with the earlier prefix.
     */
    public void setDataType(List<TiXingKaoTibean.DataBeanX.DataBean> dataList, int tixingid) {
        type = String.valueOf(tixingid);

        this.dataList = dataList;
        Log.e("题目类型", "题目类型" + type);
        notifyDataSetChanged();
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView only gives a recycled
     * holder to a row of the same view type, so the holder built for row 5 is only ever bound to
     * row 5. Colours and listeners that taps left on it are still there at its next bind. The
     * price is at least one inflated layout per row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The row count is the size of the current list. A null list would throw here, so the
     * constructor and setDataList/setDataType must be given a list.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The same layout serves every view type. viewType, which equals the row position, is not
     * needed to build the holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = getView(R.layout.kaoti_lianxi_item);
        return new ChannelHolder(view);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from the layout file.
     * RecyclerView then supplies default params from its layout manager when it adds the view.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    /**
     * Rebuilds the row from its bean on every bind. It sets the question text, picks a branch by
     * the bean's type id and restores any stored answer and verdict. It then attaches fresh
     * handlers, and these capture this bind's position to find the bean again when tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelHolder) {

            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // The question text is indented with two full-width spaces. Branches 3 and 4 set the
            // same text again further down.
            channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
            // Ids other than 1 to 5 match no branch. Such a row gets only the question text and
            // the row click handler, and its other views keep whatever state they already had.
            type = String.valueOf(dataList.get(position).getItembankquestiontypeId());
            // In this branch one tap answers the question. The confirm button stays hidden, and
            // the answer panel only opens when a tap is graded or when a stored option flag is
            // found below.
            if (type.equals("1")) {
                //单选
                channelHolder.tvChakanJiexi.setText("查看解析");
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                // A new manager is made for every bind. Its default params give option rows added
                // without their own layout params the full width and a wrapped height.
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    // Returning false stops the option list from scrolling vertically on its own.
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                JSONArray mAnswersList;
                // mAnswers is the raw key as JSON array text. The restore checks below search this
                // raw text, while sdan holds only the joined letters shown to the user.
                String mAnswers = dataList.get(position).getAnswers();
                StringBuffer sbdan = new StringBuffer();

                // Joins the array's elements in order, so ["A","C"] gives "AC". If the text is not
                // a JSON array, the exception is only printed and sdan stays empty. The verdict
                // line then shows no key.
                try {
                    mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbdan.append(mAnswersList.get(i));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String sdan = sbdan.toString();
                //获取模提题目
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }

                //获取答案解析
                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }
                // Holds one entry per non-empty option, in option order, and is rebuilt on every
                // bind. The tap handler below holds this same list and changes its entries in
                // place.
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                KaoShiBean.ShiTiDaAn shitiBean = null;
                // Option 1 maps to letter A, option 2 to B, and so on up to option 15 and O. A
                // null or empty option text leaves that option out of mList entirely, and the
                // later entries move up one index.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    // A set flag means this option was picked earlier. The panel opens, the entry
                    // is drawn as picked, and the verdict is rebuilt from the key. With key ["A"]
                    // and flag 1 set, the raw text contains "A", so the line shows key A, pick A
                    // and the right verdict.
                    if (dataList.get(position).isZhuanghtai1()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("A")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "A" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "A" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption2() != null && !dataList.get(position).getOption2().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    // Each set flag writes the verdict line again, so if two flags were set, the
                    // later option in this order would decide the text. The tap handler always
                    // leaves exactly one flag set, which keeps the restore to a single verdict.
                    if (dataList.get(position).isZhuanghtai2()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        // Same check for B. With key ["B"] and flag 2 set, the raw text contains
                        // "B", so the line reads key B, pick B and the right verdict. With key
                        // ["D"] it reads key D, pick B and the wrong verdict.
                        if (mAnswers.contains("B")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "B" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "B" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption3() != null && !dataList.get(position).getOption3().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption3());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic3());
                    if (dataList.get(position).isZhuanghtai3()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        // With key ["B"] and flag 3 set, "C" is not in the raw text, so the line
                        // shows key B, pick C and the wrong verdict.
                        if (mAnswers.contains("C")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "C" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "C" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption4() != null && !dataList.get(position).getOption4().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption4());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic4());
                    if (dataList.get(position).isZhuanghtai4()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        // Option 4 is restored against letter D. Key ["D"] with flag 4 set gives
                        // the right verdict, and any key text without D gives the wrong one.
                        if (mAnswers.contains("D")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "D" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "D" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption5() != null && !dataList.get(position).getOption5().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    if (dataList.get(position).isZhuanghtai5()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("E")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "E" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "E" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                // Options 6 to 15 repeat the pattern. Option n uses the letter n−1 places after A,
                // so option 6 is F, option 10 is J and option 15 is O.
                if (dataList.get(position).getOption6() != null && !dataList.get(position).getOption6().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption6());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic6());
                    if (dataList.get(position).isZhuanghtai6()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("F")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "F" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "F" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption7() != null && !dataList.get(position).getOption7().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption7());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic7());
                    if (dataList.get(position).isZhuanghtai7()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("G")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "G" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "G" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption8() != null && !dataList.get(position).getOption8().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption8());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic8());
                    if (dataList.get(position).isZhuanghtai8()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("H")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "H" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "H" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption9() != null && !dataList.get(position).getOption9().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption9());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic9());
                    if (dataList.get(position).isZhuanghtai9()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("I")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "I" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "I" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption10() != null && !dataList.get(position).getOption10().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption10());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic10());
                    if (dataList.get(position).isZhuanghtai10()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("J")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "J" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "J" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption11() != null && !dataList.get(position).getOption11().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption11());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic11());
                    if (dataList.get(position).isZhuanghtai11()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        // Option 11 checks letter K. Key ["K"] with flag 11 set gives the right
                        // verdict.
                        if (mAnswers.contains("K")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "K" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "K" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption12() != null && !dataList.get(position).getOption12().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption12());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic12());
                    if (dataList.get(position).isZhuanghtai12()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("L")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "L" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "L" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption13() != null && !dataList.get(position).getOption13().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption13());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic13());
                    if (dataList.get(position).isZhuanghtai13()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("M")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "M" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "M" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption14() != null && !dataList.get(position).getOption14().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption14());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic14());
                    if (dataList.get(position).isZhuanghtai14()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("N")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "N" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "N" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption15() != null && !dataList.get(position).getOption15().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).isZhuanghtai15()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        // The last slot, option 15, checks letter O, so at most fifteen entries
                        // ever reach mList.
                        if (mAnswers.contains("O")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "O" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + "O" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Vertical order follows mList order, so the first row of the option list is the
                // first non-empty option.
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);
                // A new options adapter is built on every bind and gets the list, the raw key and
                // the answered flag. Because it is new, no listener from an earlier bind carries
                // over, and only the one attached below, while unanswered, is present.
                final KaoTiiXuanXiangAdapter adapterKaoTi = new KaoTiiXuanXiangAdapter(context, mList, mAnswers, dataList.get(position).isZuodaTemp());
                channelHolder.recyView.setAdapter(adapterKaoTi);

                // Opens JiuCuoActivity for this question. The question id travels as the intent's
                // type string, and the bundle carries titleType "5" in every branch that attaches
                // this handler.
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent1 = new Intent(context, JiuCuoActivity.class);
                        intent1.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent1.putExtra("bundle", bundle);
                        context.startActivity(intent1);
                    }
                });
                // Taps are handled only while the question is unanswered. Once zuodaTemp is set,
                // the next bind leaves the new options adapter without a listener, so further taps
                // do nothing.
                if (!dataList.get(position).isZuodaTemp()) {
                    adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int posit) {
                            // The answer compared with the key is the text shown in the tapped
                            // row's xuangxiang view.
                            TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                            String daanTemp = tvXuangXiang.getText().toString();
                            // The bean is marked answered before the flags change. The rebind
                            // requested below then sees an answered question and builds its
                            // options adapter without a tap listener.
                            dataList.get(position).setZuodaTemp(true);
                            // Makes the tapped entry the only picked one in mList and clears any
                            // entry picked before.
                            for (int i = 0; i < mList.size(); i++) {
                                if (i == posit) {
                                    Log.e("选项信息", posit + "****ssssssss");
                                    mList.get(posit).setStateTemp(true);
                                    // Case k sets flag k+1 and clears the other fourteen, so
                                    // exactly one flag is true afterwards. A tap at index 2 sets
                                    // zhuanghtai3 only. An index above 14 matches no case and
                                    // changes no flag.
                                    switch (posit) {
                                        case 0:
                                            dataList.get(position).setZhuanghtai1(true);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 1:
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(true);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 2:
                                            dataList.get(position).setZhuanghtai3(true);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 3:
                                            dataList.get(position).setZhuanghtai4(true);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 4:
                                            dataList.get(position).setZhuanghtai5(true);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 5:
                                            dataList.get(position).setZhuanghtai6(true);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 6:
                                            dataList.get(position).setZhuanghtai7(true);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 7:
                                            dataList.get(position).setZhuanghtai8(true);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 8:
                                            dataList.get(position).setZhuanghtai9(true);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 9:
                                            dataList.get(position).setZhuanghtai10(true);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 10:
                                            dataList.get(position).setZhuanghtai11(true);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 11:
                                            dataList.get(position).setZhuanghtai12(true);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 12:
                                            dataList.get(position).setZhuanghtai13(true);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 13:
                                            dataList.get(position).setZhuanghtai14(true);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            dataList.get(position).setZhuanghtai15(false);
                                            break;
                                        case 14:
                                            dataList.get(position).setZhuanghtai15(true);
                                            dataList.get(position).setZhuanghtai14(false);
                                            dataList.get(position).setZhuanghtai13(false);
                                            dataList.get(position).setZhuanghtai12(false);
                                            dataList.get(position).setZhuanghtai11(false);
                                            dataList.get(position).setZhuanghtai10(false);
                                            dataList.get(position).setZhuanghtai9(false);
                                            dataList.get(position).setZhuanghtai8(false);
                                            dataList.get(position).setZhuanghtai7(false);
                                            dataList.get(position).setZhuanghtai6(false);
                                            dataList.get(position).setZhuanghtai5(false);
                                            dataList.get(position).setZhuanghtai4(false);
                                            dataList.get(position).setZhuanghtai1(false);
                                            dataList.get(position).setZhuanghtai2(false);
                                            dataList.get(position).setZhuanghtai3(false);
                                            break;
                                    }
                                } else {
                                    mList.get(i).setStateTemp(false);
                                }

                            }
                            // notifyDataSetChanged only schedules the rebind, so the checks below
                            // still read this holder's current views. The later rebind then
                            // rebuilds the verdict from the flag set above.
                            notifyDataSetChanged();

                            // Skipped when the panel is already open, which happens when the bind
                            // found a stored flag. In that case only the rebind updates the
                            // verdict text.
                            if (channelHolder.llTiMuJieXi.getVisibility() != View.VISIBLE) {
                                // The pick is right when the joined key letters contain the tapped
                                // label. Key "B" with label "B" is right, and with label "C" it is
                                // wrong. An empty label would count as right, since every string
                                // contains the empty string.
                                if (sdan.contains(daanTemp)) {
                                    // The options adapter gets the picked index with code "1" on
                                    // this branch and "2" on the wrong branch, then redraws
                                    // itself.
                                    adapterKaoTi.setPosion(posit, "1");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析", "争取答案" + daanTemp);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + daanTemp + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();

                                } else {
                                    adapterKaoTi.setPosion(posit, "2");
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + daanTemp + "   您答错了");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析", "错误答案" + tvXuangXiang.getText().toString());
                                    // Only a wrong pick is reported, and only once per graded tap,
                                    // because the listener is gone after the rebind.
                                    addCuoTiJiLu(dataList.get(position).getId());
                                }
                            }
                            // setState(1) reaches the options adapter after grading on both
                            // branches. getData then runs with the bean's type id and this row's
                            // position.
                            adapterKaoTi.setState(1);
                            getData(dataList.get(position).getItembankquestiontypeId(), position);

                        }

                        // Long presses on an option do nothing.
                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
                // This branch, like branches 2 and 5, shows analysisPic as the panel image.
                // Branches 3 and 4 use answersPic in the same view.
                if (dataList.get(position).getAnalysisPic() != null && !dataList.get(position).getAnalysisPic().equals("")) {
                    channelHolder.iv_jiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.iv_jiexi);
                } else {
                    channelHolder.iv_jiexi.setVisibility(View.GONE);
                }
                //显示题目
                channelHolder.recyView.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                // The heading is set on every bind because branches 3 and 4 put a different
                // heading into the same view.
                channelHolder.tv_answer_title.setText("题目解析");
            } else if (type.equals("2")) {
                //多选
                if (dataList.get(position).getAnalysisPic() != null && !dataList.get(position).getAnalysisPic().equals("")) {
                    // The explanation image is set before the option list is built, so it is in
                    // place even if the key fails to parse.
                    channelHolder.iv_jiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.iv_jiexi);
                } else {
                    channelHolder.iv_jiexi.setVisibility(View.GONE);
                }
                // In this branch taps only toggle options, and nothing is graded until
                // tvChakanJiexi is pressed as the confirm button. The panel starts hidden here and
                // is opened again below for answered questions.
                channelHolder.tvChakanJiexi.setText("确认");
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                JSONArray mAnswersList = null;
                // Same non-scrolling manager as in branch 1, so option rows fill the width.
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // sb collects the key letters and sbuser the user's picks. Both are made per bind
                // and captured by the confirm handler. The button hides itself on its first press,
                // so sbuser is filled only once per bind.
                String mAnswers = dataList.get(position).getAnswers();
                StringBuffer sb = new StringBuffer();//正确答案
                StringBuffer sbuser = new StringBuffer();//用户选择答案
                // Uses the same join as branch 1, so ["A","C","D"] gives "ACD". A parse failure
                // leaves sb empty and prints the trace.
                try {
                    mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sb.append(mAnswersList.get(i));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                //获取模拟考题目
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }

                //获取答案解析
                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }
                // Built the same way as in branch 1, but here a restored flag never writes a
                // verdict. The verdict is rebuilt from the stored answer further down.
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                KaoShiBean.ShiTiDaAn shitiBean;
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    shitiBean.setStateTemp(false);
                    // The zhuanghtai flags restore which options are picked. Any set flag also
                    // opens the panel and hides the confirm button; both are reset below while
                    // the question is unanswered.
                    if (dataList.get(position).isZhuanghtai1()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                        Log.e("记录状态", (position + "") + "状态为true");
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Option 2 restores flag 2 into index 1 when option 1 is present, matching letter
                // B in the confirm handler.
                if (dataList.get(position).getOption2() != null && !dataList.get(position).getOption2().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    shitiBean.setStateTemp(false);
                    if (dataList.get(position).isZhuanghtai2()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption3() != null && !dataList.get(position).getOption3().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption3());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic3());
                    shitiBean.setStateTemp(false);
                    if (dataList.get(position).isZhuanghtai3()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption4() != null && !dataList.get(position).getOption4().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption4());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic4());
                    shitiBean.setStateTemp(false);
                    if (dataList.get(position).isZhuanghtai4()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption5() != null && !dataList.get(position).getOption5().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    shitiBean.setStateTemp(false);
                    if (dataList.get(position).isZhuanghtai5()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                // Options 6 to 15 follow the same pattern with flags 6 to 15. Each set flag opens
                // the panel and hides the button until the unanswered reset below.
                if (dataList.get(position).getOption6() != null && !dataList.get(position).getOption6().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption6());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic6());
                    if (dataList.get(position).isZhuanghtai6()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption7() != null && !dataList.get(position).getOption7().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption7());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic7());
                    if (dataList.get(position).isZhuanghtai7()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption8() != null && !dataList.get(position).getOption8().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption8());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic8());
                    if (dataList.get(position).isZhuanghtai8()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption9() != null && !dataList.get(position).getOption9().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption9());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic9());
                    if (dataList.get(position).isZhuanghtai9()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption10() != null && !dataList.get(position).getOption10().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption10());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic10());
                    if (dataList.get(position).isZhuanghtai10()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption11() != null && !dataList.get(position).getOption11().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption11());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic11());
                    if (dataList.get(position).isZhuanghtai11()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption12() != null && !dataList.get(position).getOption12().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption12());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic12());
                    if (dataList.get(position).isZhuanghtai12()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption13() != null && !dataList.get(position).getOption13().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption13());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic13());
                    if (dataList.get(position).isZhuanghtai13()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption14() != null && !dataList.get(position).getOption14().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption14());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic14());
                    shitiBean.setStateTemp(false);
                    if (dataList.get(position).isZhuanghtai14()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption15() != null && !dataList.get(position).getOption15().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).isZhuanghtai15()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (!dataList.get(position).isZuodaTemp()) {
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                }
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                if (channelHolder.recyView != null) {
                    channelHolder.recyView.setLayoutManager(llCengci);
                }
                // Unlike the branch 1 adapter, this one gets the constant "0" in place of the
                // answered flag. It also keeps its tap listener after answering, and the listener
                // itself ignores taps on answered questions.
                final KaoTiDuoXuanAdapter adapterKaoTi = new KaoTiDuoXuanAdapter(context, mList, mAnswers, "0");
                if (channelHolder.recyView != null) {
                    channelHolder.recyView.setAdapter(adapterKaoTi);
                }

                // Same error report action as the other branches, with the question id as the
                // intent type.
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent1 = new Intent(context, JiuCuoActivity.class);
                        intent1.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent1.putExtra("bundle", bundle);
                        context.startActivity(intent1);
                    }
                });
                // The button is always shown at this point, and the answered block below hides it
                // again. The order of these two steps decides what an answered row shows.
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // tempDaan stays 1 while every pick is in the key and becomes 2 at the
                        // first pick outside it. tempZuoDa becomes 2 once any option is picked, so
                        // 1 means nothing was picked.
                        int tempDaan = 1;
                        int tempZuoDa = 1;
                        // Marks the bean answered without a rebind. The views are updated directly
                        // here, and the stored answer written at the end lets later binds redraw
                        // them.
                        dataList.get(position).setZuodaTemp(true);
                        channelHolder.tvKaoTiDaAn.setVisibility(View.VISIBLE);
                        channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis() + "");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        // Walks mList in index order, so sbuser lists picks by index whatever
                        // order they were tapped in. Picks at indexes 2 and 0 give "AC".
                        for (int i = 0; i < mList.size(); i++) {

                            if (mList.get(i).isStateTemp()) {
                                tempZuoDa = 2;
                                // Index i maps to the letter i places after A, up to O for index
                                // 14. This is the same index-to-letter rule that branch 1 uses.
                                switch (i) {
                                    case 0:
                                        sbuser.append("A");
                                        if (!sb.toString().contains("A")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 1:
                                        sbuser.append("B");
                                        if (!sb.toString().contains("B")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 2:
                                        sbuser.append("C");
                                        if (!sb.toString().contains("C")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 3:
                                        sbuser.append("D");
                                        if (!sb.toString().contains("D")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 4:
                                        sbuser.append("E");
                                        if (!sb.toString().contains("E")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 5:
                                        sbuser.append("F");
                                        if (!sb.toString().contains("F")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 6:
                                        sbuser.append("G");
                                        if (!sb.toString().contains("G")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 7:
                                        sbuser.append("H");
                                        if (!sb.toString().contains("H")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 8:
                                        sbuser.append("I");
                                        if (!sb.toString().contains("I")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 9:
                                        sbuser.append("J");
                                        if (!sb.toString().contains("J")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 10:
                                        sbuser.append("K");
                                        if (!sb.toString().contains("K")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 11:
                                        sbuser.append("L");
                                        if (!sb.toString().contains("L")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 12:
                                        sbuser.append("M");
                                        if (!sb.toString().contains("M")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 13:
                                        sbuser.append("N");
                                        if (!sb.toString().contains("N")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 14:
                                        sbuser.append("O");
                                        if (!sb.toString().contains("O")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                }
                            }
                        }
                        // There are three outcomes. A pick outside the key is wrong. Picks that
                        // are all in the key but fewer than its letters are wrong. Picking every
                        // key letter is right. With key "ACD": A,B is wrong at B, A,C is wrong
                        // with 2 of 3, and A,C,D is right.
                        if (tempDaan == 2) {
                            Log.e("答案", "错误");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + sbuser.toString() + " 您答错了");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            addCuoTiJiLu(dataList.get(position).getId());
                            // setCorrectTemp gets "1" on both wrong paths and "2" on the right
                            // one. The options adapter uses that to draw the result.
                            adapterKaoTi.setCorrectTemp("1");
                        } else {
                            Log.e("答案", "争取");
                            // Every pick is in the key here, and each index gives a distinct
                            // letter. So equal lengths mean the picks equal the key, provided the
                            // key has no repeated letters.
                            if (sb.toString().length() == sbuser.toString().length()) {
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + sbuser.toString() + " 您答对了");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                adapterKaoTi.setCorrectTemp("2");
                            } else {
                                // Also reached when nothing was picked. sbuser is empty, so unless
                                // the key is empty too, the answer is graded wrong and a mistake
                                // is recorded.
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + sbuser.toString() + " 您答错了");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                addCuoTiJiLu(dataList.get(position).getId());
                                adapterKaoTi.setCorrectTemp("1");
                            }
                        }
                        // The picked letters are stored so a later bind can redraw the verdict. An
                        // empty pick is stored as "".
                        dataList.get(position).setYouAnswer(sbuser.toString());
                        // With no pick, the verdict line is replaced by the key alone after
                        // grading has already run.
                        if (tempZuoDa == 1) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString());
                        }
                        // Called on every confirm, right or wrong, with the bean's type id and
                        // this row's position.
                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                    }
                });
                // An answered row hides the confirm button and opens the panel on every bind. The
                // verdict comes from the stored letters, not from the option flags.
                if (dataList.get(position).isZuodaTemp()) {
                    Log.e("已作答", "*****已作答");
                    // The rebind compares the letters sorted, so the order in which the key array
                    // lists its letters does not matter. Key "CA" and stored "AC" match.
                    if (dataList.get(position).getYouAnswer() != null && ASCIISort(sb.toString()).equals(ASCIISort(dataList.get(position).getYouAnswer()))) {
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + dataList.get(position).getYouAnswer() + " 您答对了");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    } else {
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + dataList.get(position).getYouAnswer() + " 您答错了");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    }
                }
                // Attached on every bind, answered or not. For an answered question a tap only
                // keeps the button hidden and the panel open.
                adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int posit) {

                        if (dataList.get(position).isZuodaTemp()) {
                            channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                            if (channelHolder.tvKaoTiDaAn != null) {
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The tapped label is only logged here, because the selection is
                            // tracked by index.
                            TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);

                            String daanTemp = tvXuangXiang.getText().toString();


                            // A tap on a picked option clears its mList state and zhuanghtai
                            // flag. A tap on an unpicked one sets the mList state and the flag.
                            // The flags survive rebinds and rebuild the mList states at the top of
                            // this branch, so they are the lasting record of the selection.
                            if (mList.get(posit).isStateTemp()) {
                                mList.get(posit).setStateTemp(false);
                                switch (posit) {
                                    case 0:
                                        dataList.get(position).setZhuanghtai1(false);
                                        break;
                                    case 1:
                                        dataList.get(position).setZhuanghtai2(false);
                                        break;
                                    case 2:
                                        dataList.get(position).setZhuanghtai3(false);
                                        break;
                                    case 3:
                                        dataList.get(position).setZhuanghtai4(false);
                                        break;
                                    case 4:
                                        dataList.get(position).setZhuanghtai5(false);
                                        break;
                                    case 5:
                                        dataList.get(position).setZhuanghtai6(false);
                                        break;
                                    case 6:
                                        dataList.get(position).setZhuanghtai7(false);
                                        break;
                                    case 7:
                                        dataList.get(position).setZhuanghtai8(false);
                                        break;
                                    case 8:
                                        dataList.get(position).setZhuanghtai9(false);
                                        break;
                                    case 9:
                                        dataList.get(position).setZhuanghtai10(false);
                                        break;
                                    case 10:
                                        dataList.get(position).setZhuanghtai11(false);
                                        break;
                                    case 11:
                                        dataList.get(position).setZhuanghtai12(false);
                                        break;
                                    case 12:
                                        dataList.get(position).setZhuanghtai13(false);
                                        break;
                                    case 13:
                                        dataList.get(position).setZhuanghtai14(false);
                                        break;
                                    case 14:
                                        dataList.get(position).setZhuanghtai15(false);
                                        break;
                                }
                            } else {
                                mList.get(posit).setStateTemp(true);
                                switch (posit) {
                                    case 0:
                                        dataList.get(position).setZhuanghtai1(true);
                                        Log.e("信息输出lllllll", "dddd" + dataList.get(position).isZhuanghtai1());
                                        break;
                                    case 1:
                                        dataList.get(position).setZhuanghtai2(true);
                                        break;
                                    case 2:
                                        dataList.get(position).setZhuanghtai3(true);
                                        break;
                                    case 3:
                                        dataList.get(position).setZhuanghtai4(true);
                                        break;
                                    case 4:
                                        dataList.get(position).setZhuanghtai5(true);
                                        break;
                                    case 5:
                                        dataList.get(position).setZhuanghtai6(true);
                                        break;
                                    case 6:
                                        dataList.get(position).setZhuanghtai7(true);
                                        break;
                                    case 7:
                                        dataList.get(position).setZhuanghtai8(true);
                                        break;
                                    case 8:
                                        dataList.get(position).setZhuanghtai9(true);
                                        break;
                                    case 9:
                                        dataList.get(position).setZhuanghtai10(true);
                                        break;
                                    case 10:
                                        dataList.get(position).setZhuanghtai11(true);
                                        break;
                                    case 11:
                                        dataList.get(position).setZhuanghtai12(true);
                                        break;
                                    case 12:
                                        dataList.get(position).setZhuanghtai13(true);
                                        break;
                                    case 13:
                                        dataList.get(position).setZhuanghtai14(true);
                                        break;
                                    case 14:
                                        dataList.get(position).setZhuanghtai15(true);
                                        break;
                                }

                            }
                            // Gives the options adapter the tapped index and the updated list so
                            // it redraws the toggled entry. The outer list is not rebound for a
                            // toggle.
                            adapterKaoTi.setPosion(posit, "1");
                            adapterKaoTi.setDataList(mList);
                            Log.e("答案解析", "争取答案" + daanTemp);
                        }

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                //题目解析
                channelHolder.tv_answer_title.setText("题目解析");
            } else if (type.equals("4")) {
                //主观
                channelHolder.tvChakanJiexi.setText("确认");

                // The text box is cleared before anything else. Typed but unconfirmed text is gone
                // after a rebind unless an answer was stored.
                channelHolder.etZhuguanTi.setText("");
                channelHolder.ll_panduan.setVisibility(View.GONE);
                // ll_zhuguan is hidden and then shown. The second call decides, so the text box
                // area ends up visible.
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.GONE);
                channelHolder.ll_zhuguan.setVisibility(View.VISIBLE);
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent1 = new Intent(context, JiuCuoActivity.class);
                        intent1.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent1.putExtra("bundle", bundle);
                        context.startActivity(intent1);
                    }
                });
                // The separate save view is hidden, so pressing tvChakanJiexi is the only way an
                // answer gets stored in this branch.
                if (channelHolder.tvZhuaguanSave != null) {
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                }
                channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
                //获取模提题目
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                // An answer counts as given when it is not null, not empty and not the fixed
                // prompt string. Then the text goes back into the box, the confirm button hides
                // and the panel opens.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    channelHolder.etZhuguanTi.setText(dataList.get(position).getYouAnswer());
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                } else {
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                }
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // This type shows no verdict line. The panel shows the reference answer
                        // instead, under the heading set at the end of the branch.
                        channelHolder.tvKaoTiDaAn.setVisibility(View.GONE);
                        try {
                            // The reference answer is the first element of the key array, so
                            // ["Some text"] puts that text into the explanation view. An empty
                            // array makes get(0) throw JSONException, which is only printed and
                            // leaves the earlier text.
                            if (dataList.get(position).getAnswers() != null && !dataList.get(position).getAnswers().equals("")) {
                                String mDaAn = dataList.get(position).getAnswers();
                                JSONArray mAnswersList = new JSONArray(mDaAn);
                                channelHolder.tvKaoTiJieXi.setText("" + mAnswersList.get(0));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        // Empty input or the prompt string is stored as "". The bind check above
                        // reads that as unanswered, so the next bind shows the confirm button and
                        // hides the panel again.
                        if (!channelHolder.etZhuguanTi.getText().toString().equals("") && !channelHolder.etZhuguanTi.getText().toString().equals("点击输入答案并保存")) {
                            dataList.get(position).setYouAnswer(channelHolder.etZhuguanTi.getText().toString());
                        } else {
                            dataList.get(position).setYouAnswer("");
                        }
                        // Runs after the answer is stored, with the bean's type id and this row's
                        // position.
                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                    }
                });

                // This type shows answersPic, not analysisPic, as the panel image.
                if (dataList.get(position).getAnswersPic() != null && !dataList.get(position).getAnswersPic().equals("")) {
                    channelHolder.iv_jiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnswersPic()).into(channelHolder.iv_jiexi);
                } else {
                    channelHolder.iv_jiexi.setVisibility(View.GONE);
                }
                // The heading is switched away from the one branches 1, 2 and 5 use.
                channelHolder.tv_answer_title.setText("正确答案");
            } else if (type.equals("3")) {
                //简答
                channelHolder.tvChakanJiexi.setText("确认");

                // Cleared first for the same reason as in branch 4. A stored answer is written
                // back further down.
                channelHolder.etZhuguanTi.setText("");
                // A bind of a short-answer row whose input box already has focus keeps it and
                // asks for the keyboard; other binds leave the focus where it is.
                if (channelHolder.etZhuguanTi.hasFocus()) {
                    channelHolder.etZhuguanTi.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(channelHolder.etZhuguanTi, 0);
                }
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.GONE);
                channelHolder.ll_zhuguan.setVisibility(View.VISIBLE);
                // The box is made focusable on every bind, and again with a focus request on each
                // tap of the box.
                channelHolder.etZhuguanTi.setFocusable(true);
                channelHolder.etZhuguanTi.setFocusableInTouchMode(true);
                channelHolder.etZhuguanTi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.etZhuguanTi.setFocusable(true);
                        channelHolder.etZhuguanTi.setFocusableInTouchMode(true);
                        channelHolder.etZhuguanTi.requestFocus();


                    }
                });
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent1 = new Intent(context, JiuCuoActivity.class);
                        intent1.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent1.putExtra("bundle", bundle);
                        context.startActivity(intent1);
                    }
                });
                if (channelHolder.tvZhuaguanSave != null) {
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                }
                channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
                //获取模提题目
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                // Uses the same answered test as branch 4. A stored answer refills the box, hides
                // the button and opens the panel.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    if (channelHolder.etZhuguanTi != null) {
                        channelHolder.etZhuguanTi.setText(dataList.get(position).getYouAnswer());
                    }
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                } else {
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                }
                // Unlike branch 4, the reference answer is filled in at bind time, so it is ready
                // before the panel opens. A parse failure or an empty array is only printed.
                try {
                    if (dataList.get(position).getAnswers() != null && !dataList.get(position).getAnswers().equals("")) {
                        String mDaAn = dataList.get(position).getAnswers();
                        JSONArray MS = new JSONArray(mDaAn);

                        channelHolder.tvKaoTiJieXi.setText("" + MS.get(0));
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Opens the panel, hides the verdict line and the button, and stores the typed
                // text by the same rule as branch 4, where empty or prompt text becomes "".
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.tvKaoTiDaAn.setVisibility(View.GONE);

                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        if (channelHolder.etZhuguanTi != null) {

                            if (!channelHolder.etZhuguanTi.getText().toString().equals("") && !channelHolder.etZhuguanTi.getText().toString().equals("点击输入答案并保存")) {
                                dataList.get(position).setYouAnswer(channelHolder.etZhuguanTi.getText().toString());
                            } else {
                                dataList.get(position).setYouAnswer("");
                            }
                        }

                        // Runs with the bean's type id and this row's position after the answer is
                        // stored.
                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                    }
                });
                // As in branch 4, the panel image is answersPic.
                if (dataList.get(position).getAnswersPic() != null && !dataList.get(position).getAnswersPic().equals("")) {
                    channelHolder.iv_jiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnswersPic()).into(channelHolder.iv_jiexi);
                } else {
                    channelHolder.iv_jiexi.setVisibility(View.GONE);
                }
                channelHolder.tv_answer_title.setText("正确答案");
            } else if (type.equals("5")) {
                //判断
                channelHolder.tvChakanJiexi.setText("查看解析");
                // The two fixed choices live in ll_panduan. As the stored values below show,
                // llZhengQue stands for answer "0" and llCuoWu for answer "1".
                channelHolder.ll_panduan.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.GONE);
                //答案
                String mAnswers = dataList.get(position).getAnswers();
                // A stored answer restores the colours and the verdict without a tap, covering all
                // four pairs of picked choice and key.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    // A stored "0" means llZhengQue was picked. It gets the right style with key
                    // "0" and the wrong style otherwise.
                    if (dataList.get(position).getYouAnswer().equals("0")) {
                        if (mAnswers.contains("0")) {
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.zhengque);
                            channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.white));
                            channelHolder.tvKaoTiDaAn.setText("正确答案：正确   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：错误   您答错了");
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.cuowu);
                            channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.text_333));
                        }
                    } else {
                        // Any other stored value counts as an llCuoWu pick. It gets the right
                        // style when the key has no "0" and the wrong style when it does.
                        if (mAnswers.contains("0")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：正确   您答错了");
                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.cuowu);
                            channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.text_333));
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：错误   您答对了");
                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.zhengque);
                            channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    }
                } else {
                    // Unanswered rows show the analysis button and keep the panel closed until a
                    // choice is tapped.
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                    // These listeners are set only while the question is unanswered. Listeners
                    // from an earlier bind stay on this holder's views, because the holder is kept
                    // for this position, so a tap on an answered question is ignored.
                    channelHolder.llCuoWu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Ignores a second answer within the same bind, since the listener
                            // stays attached after the first tap.
                            if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                                return;
                            }
                            // Resets the other choice to the neutral style first, so only the
                            // tapped choice shows a result.
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.drawable.xuanxiang_hui);
                            channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.black));
                            // Stored before grading, so later binds take the answered path above
                            // from this value.
                            dataList.get(position).setYouAnswer("1");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                            // Key "0" means llZhengQue was right, so picking llCuoWu is wrong and
                            // is reported as a mistake.
                            if (mAnswers.contains("0")) {
                                addCuoTiJiLu(dataList.get(position).getId());
                                channelHolder.tvKaoTiDaAn.setText("正确答案：正确   您答错了");
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.cuowu);
                                channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.text_333));
                            } else {
                                channelHolder.tvKaoTiDaAn.setText("正确答案：错误   您答对了");
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.zhengque);
                                channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.white));
                            }

                        }
                    });
                    channelHolder.llZhengQue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same guard as on llCuoWu: once either choice stored an answer, taps
                            // are ignored.
                            if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                                return;
                            }
                            // Sets llCuoWu back to neutral before marking the tapped llZhengQue.
                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.drawable.xuanxiang_hui);
                            channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.black));
                            // Stores "0" as the pick for llZhengQue.
                            dataList.get(position).setYouAnswer("0");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                            // With key "0", the picked llZhengQue gets the right style. Otherwise
                            // it gets the wrong style, llCuoWu is set neutral again, and a mistake
                            // is reported.
                            if (mAnswers.contains("0")) {
                                channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.zhengque);
                                channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.white));
                                channelHolder.tvKaoTiDaAn.setText("正确答案：正确   您答对了");
                            } else {
                                addCuoTiJiLu(dataList.get(position).getId());
                                channelHolder.tvKaoTiDaAn.setText("正确答案：错误   您答错了");
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.drawable.xuanxiang_hui);
                                channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.black));
                                channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.cuowu);
                                channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.text_333));

                            }
                        }
                    });
                }
                //获取图片
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                //获取答案解析
                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    // An empty or missing explanation clears the text so the panel shows nothing
                    // stale.
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                // This runs after the answered branch above. An answered question keeps the
                // verdict set there; otherwise the verdict line shows the key alone.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    // The verdict set above stays.
                } else if (mAnswers.contains("0")) {
                    channelHolder.tvKaoTiDaAn.setText("正确答案：正确");
                } else {
                    channelHolder.tvKaoTiDaAn.setText("正确答案：错误");
                }
                // Same error report action as the other branches.
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent1 = new Intent(context, JiuCuoActivity.class);
                        intent1.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent1.putExtra("bundle", bundle);
                        context.startActivity(intent1);
                    }
                });
                //点击查看解析
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("答案解析", "***" + dataList.get(position).getAnalysis());
                        // Shows the explanation and the verdict line without storing an answer.
                        // youAnswer stays empty, so the next bind hides the panel and shows the
                        // button again, with the key-only verdict.
                        channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis() + "");
                        channelHolder.tvKaoTiDaAn.setVisibility(View.VISIBLE);
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                        // Runs each time the analysis button is pressed, with the bean's type id
                        // and this row's position.
                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                    }
                });
                channelHolder.tv_answer_title.setText("题目解析");
                // Branch 5 shows analysisPic, like branches 1 and 2.
                if (dataList.get(position).getAnalysisPic() != null && !dataList.get(position).getAnalysisPic().equals("")) {
                    channelHolder.iv_jiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.iv_jiexi);
                } else {
                    channelHolder.iv_jiexi.setVisibility(View.GONE);
                }
            }
            // Row taps are forwarded only if a listener was set before this bind.
            if (mOnItemClickLitener != null) {
                //如果设置了回调，则设置点击事件
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time, so it gives the row's current
                        // position. While the list's layout is being updated it returns
                        // RecyclerView.NO_POSITION, which is -1.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });

            }
        }

    }

    /**
     * Sends a mistake record for one question without waiting for it. Grading goes on at once, and
     * neither a failure nor the server's reply changes the row.
     */
    private void addCuoTiJiLu(final int questionId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("questionId", questionId + "");
        // The user id comes from preferences under Key.userid and defaults to 1 when nothing is
        // stored.
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        // NetUtils runs the post asynchronously and reports back through success or failed.
        NetUtils.getInstance().postDataAsynToNet(Urls.addItembankQuestionWrongs, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // An OkHttp body can be read only once, so its text is kept in res for parsing and
                // logging.
                String res = response.body().string();
                // message and state are parsed, but only the raw text is logged. A non-JSON body
                // or a missing key ends in the empty catch.
                try {
                    JSONObject json = new JSONObject(res);
                    String message = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("添加错题", res);
                } catch (JSONException e) {
                }
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }

    /**
     * Finds the page a question sits on, at ten questions per page. It then reads that page's
     * cached JSON from preferences into a KaoTiLianXiBean.
     */
    private void getData( int tixingid, final int posion) {
        int tihao = dataList.get(posion).getTihao();

        int pagerNums;
        // tihao 20 gives 20/10 = 2. tihao 21 gives 2+1 = 3, and tihao 7 gives 0+1 = 1. The tihao >
        // 0 test sends 0 to the else branch, which gives page 1 rather than 0.
        if (tihao > 0 && tihao % 10 == 0) {
            pagerNums = (tihao / 10);
        } else {
            pagerNums = (tihao / 10) + 1;
        }
        // The key joins id, type id and page as text, so id "7", type 2 and page 3 give "723". A
        // missing key returns the default "".
        String json = (String) spHelper.getSharedPreference(id + tixingid + pagerNums, "");
        Gson userGson = new Gson();
        // Gson is given the bean's type through a TypeToken, and the parsed result is kept in a
        // local variable.
        KaoTiLianXiBean bean = userGson.fromJson(json, new TypeToken<KaoTiLianXiBean>() {
        }.getType());

    }

    /**
     * Holds a row's child views, looked up once when the row is created. Every type branch shows
     * some of them and hides the rest.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_panduan;
        private TextView tvZhuanyeName;
        private ImageView ivMoNiKao;
        private MrecyView recyView;
        /**
         * The answer panel. Each branch opens it to show a graded or stored answer and closes it
         * for unanswered questions.
         */
        private LinearLayout llTiMuJieXi;
        /**
         * tvChakanJiexi gets its label per type on each bind. Branches 2, 3 and 4 use it to
         * confirm an answer, and branch 5 uses it to show the explanation.
         */
        private TextView tvKaoTiDaAn, tvKaoTiJieXi, tvTiMuJiuCuo, tvChakanJiexi;
        private LinearLayout ll_zhuguan;
        private TextView tvNindeDaan;
        /**
         * The text box for types 3 and 4. Its text becomes youAnswer when the answer is confirmed.
         */
        private EditText etZhuguanTi;
        private TextView tvZhuaguanSave;
        /**
         * The two fixed choices of type 5. llZhengQue stores "0" and llCuoWu stores "1".
         */
        private LinearLayout llZhengQue, llCuoWu;
        private TextView tvXuanXiangCuoWu, tvXuanXiangZhengQue, tvXuanXiangNeiRongCuoWu, tvXuanXiangNeiRongZhengQue;
        private ImageView ivXuanXiangNeiRongCuoWu, ivXuanXiangNeiRongZhengQue;
        /**
         * The panel heading, which is set by every branch.
         */
        private final TextView tv_answer_title;
        private final ImageView iv_jiexi;

        public ChannelHolder(View itemView) {
            super(itemView);
            ll_panduan = (LinearLayout) itemView.findViewById(R.id.ll_panduan);
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
            recyView = (MrecyView) itemView.findViewById(R.id.recyview_monikao);
            llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
            tvKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_kaoti_daan);
            tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
            tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);

            ll_zhuguan = (LinearLayout) itemView.findViewById(R.id.ll_zhuguan);
            tvNindeDaan = (TextView) itemView.findViewById(R.id.tv_ninde_daan);
            etZhuguanTi = (EditText) itemView.findViewById(R.id.tv_zhuguanti_daan);
            tvZhuaguanSave = (TextView) itemView.findViewById(R.id.tv_zhuguan_save);
            llZhengQue = (LinearLayout) itemView.findViewById(R.id.ll_zhengque);
            llCuoWu = (LinearLayout) itemView.findViewById(R.id.ll_cuowu);
            tvXuanXiangCuoWu = (TextView) itemView.findViewById(R.id.xuangxiang_pic_cuowu);
            tvXuanXiangZhengQue = (TextView) itemView.findViewById(R.id.xuangxiang_pic_zhengque);
            tvXuanXiangNeiRongCuoWu = (TextView) itemView.findViewById(R.id.tv_monikao_ti_pic_zhengque);
            tvXuanXiangNeiRongZhengQue = (TextView) itemView.findViewById(R.id.tv_monikao_ti_pic_cuowu);
            ivXuanXiangNeiRongCuoWu = (ImageView) itemView.findViewById(R.id.iv_monikao_ti_pic_zhengque);
            ivXuanXiangNeiRongZhengQue = (ImageView) itemView.findViewById(R.id.iv_monikao_ti_pic_cuowu);
            tv_answer_title = (TextView) itemView.findViewById(R.id.tv_answer_title);
            iv_jiexi = (ImageView) itemView.findViewById(R.id.iv_jiexi);
        }
    }

    /**
     * Returns the characters of str sorted by char value and then trimmed. "CA" gives "AC", " BA"
     * gives "AB", and "" gives "". A null str would throw, so the caller checks the stored answer
     * for null before calling.
     */
    public static String ASCIISort(String str) {
        char[] chars = new char[str.length()];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            chars[i] = str.charAt(i);
        }
        // Sorting by UTF-16 code unit puts uppercase letters in alphabetical order, with any
        // lowercase letters after all the uppercase ones.
        Arrays.sort(chars); //利用Arrays.sort方法进行排序
        for (int i = 0; i < chars.length; i++) {
            sb.append(chars[i]);
        }
        // Whitespace and control characters sort before letters, so after sorting they sit at the
        // front, where trim() removes them.
        return sb.toString().trim();
    }
}
