/*
 * Binds a list of question beans to rows of one layout, choosing the controls for each row from
 * the question's own type code. Code 1 grades a single tapped option at once, code 2 grades a set
 * of ticked options when the confirm button is pressed, codes 3 and 4 take free text and then
 * reveal the key, and code 5 grades a tap on one of two fixed choice rows. Every answer is written
 * back into the shared beans as pick flags, the answered flag and the saved answer, so a later
 * bind redraws the verdict from the beans alone. A wrong answer is posted to the server by
 * addCuoTiJiLu, and after each answer getData rewrites the cached question page in SPHelper with
 * the whole current list.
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
 * Row state lives in the beans of dataList rather than in the holders. Each bind rebuilds the
 * option list and the inner option adapter from those beans, so a holder carries nothing from one
 * bind to the next except view contents that the branches reset.
 */
public class KaoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used to inflate rows, to load images with Glide, to read colors, to reach the input
     * method service and to start the correction screen through startActivity.
     */
    private Context context;
    /**
     * The beans shown, one per row. The list is held by reference, not copied. The click handlers
     * write pick flags, the answered flag and the saved answer into its beans, so the caller's
     * list sees each answer. getData serializes this whole list into the cached page.
     */
    private List<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> dataList;
    /**
     * Type code of the question being bound. setDataList and setDataType store the code they are
     * given, but onBindViewHolder overwrites it from each row's own question before choosing a
     * branch, so the row's question decides its layout.
     */
    private String type;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;
    /**
     * First part of the cache key that getData reads and writes. The type code and a page number
     * are appended to it as text.
     */
    private String id;
    private int pagerNum;
    /**
     * Preferences store opened under the name "appSeeting". It supplies the user id for
     * wrong-answer posts and holds the cached question pages that getData rewrites.
     */
    private final SPHelper spHelper;


    /**
     * Keeps the list by reference and binds nothing yet; rows are filled only when RecyclerView
     * asks for them. The list must not be null, because getItemCount reads its size.
     */
    public KaoItemAdapter(Context context, List<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> dataList, String type, String id, int pagernum) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        this.id = id;
        this.pagerNum = pagernum;
        spHelper = new SPHelper(context, "appSeeting");

    }

    /**
     * The listener is checked for null when a row is bound, and it is read again when the row is
     * tapped. A row gets a click handler on its whole item view only if a listener was set at bind
     * time.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Replaces the list and the cache key parts used by getData, then redraws every row. The
     * tixingid value is kept as text, so 2 becomes "2" to match the codes compared in
     * onBindViewHolder. Each bind still replaces this value with the row's own code.
     */
    public void setDataList(List<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> dataList, int tixingid, String id, int pagernum) {
        this.dataList = dataList;
        this.type = tixingid + "";
        this.id = id;
        this.pagerNum = pagernum;
        notifyDataSetChanged();
    }

    /**
     * Works like setDataList but keeps the existing cache id and page number, so later getData
     * calls still write under the id given earlier.
     */
    public void setDataType(List<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> dataList, int tixingid) {
        this.type = tixingid + "";
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Each position reports its own view type, so RecyclerView pools holders separately for each
     * position. A holder bound to one question is reused only for that same position.
     * onCreateViewHolder ignores the value and inflates the same layout every time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the current list. A null list would throw here.
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化 view 获得 ViewHolder
        View view = getView(R.layout.kaoti_lianxi_item);
        // Each holder looks up all of the row's views once. The bind branches then only switch
        // visibility and fill content.
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        // Inflates the layout without a parent, so the row is not attached here; RecyclerView adds
        // it when the holder is laid out.
        return View.inflate(context, layout, null);
    }


    // 绑定 ViewHolder
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only ChannelHolder is ever created by this adapter, so this check passes for every
        // holder it receives.
        if (holder instanceof KaoItemAdapter.ChannelHolder) {
            final KaoItemAdapter.ChannelHolder channelHolder = (KaoItemAdapter.ChannelHolder) holder;
            //赋值
            channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
            // The branch is chosen from the bound question's own type id turned into text, for
            // example 2 becomes "2". A code other than 1 to 5 matches no branch. That leaves the
            // row with the question text set above and whatever visibility the holder already had.
            type = String.valueOf(dataList.get(position).getItembankquestiontypeId());
            // Code 1: an option list where one tap picks and grades a single option. The analysis
            // panel and the button start hidden. A pick recorded on an earlier tap reopens the
            // panel in the option blocks below, and a fresh tap opens it in the tap handler.
            if (type.equals("1")) {
                channelHolder.tv_answer_title.setText("题目解析");
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                // Vertical layout manager that gives each option row full width and wrap-content
                // height and refuses vertical scrolling. The nested option list is therefore
                // measured to its full content, and only the outer list scrolls.
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // The key arrives as a JSON array string. Its elements are joined without
                // separators, so ["A","C"] gives "AC". If parsing fails, the stack trace is
                // printed and the joined key stays empty, so the verdict text then shows an empty
                // key.
                String mAnswers = dataList.get(position).getAnswers();
                StringBuffer sbdan = new StringBuffer();

                try {
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbdan.append(mAnswersList.get(i));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String sdan = sbdan.toString();

                // The question picture is shown only for a non-empty URL. Otherwise the image view
                // is hidden so that a picture from an earlier bind does not remain.
                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    // Glide loads the URL asynchronously into the view. The view is made visible
                    // first so that the picture can show once it arrives.
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);  //加载网络图片
                }

                if (dataList.get(position).getAnalysis() == null || dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText("");
                } else {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                }

                // Each non-empty option slot, read in slot order 1 to 15, becomes one ShiTiDaAn
                // entry with its text, picture and ticked state. Empty slots are skipped. The list
                // index therefore equals the slot number minus one only while the filled slots
                // start at 1 with no gaps, and the tap handler below maps index i to flag i+1.
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                KaoShiBean.ShiTiDaAn shitiBean;
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    // A set flag means this option was picked on an earlier tap. The entry is
                    // marked ticked, the analysis panel opens and the verdict line names letter A
                    // as the user's answer. Right or wrong depends on whether the raw answers
                    // string contains the letter; a key of ["A"] contains "A", so the line ends
                    // with the right-answer text.
                    if (dataList.get(position).isZhuanghtai1()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);

                        if (mAnswers.contains("A")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：A" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：A" + "   您答错了");
                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                // Slot 2 is handled like slot 1 with letter B. The blocks that follow use the same
                // pattern through slot 15, each slot's letter being A plus the slot number minus
                // one.
                if (dataList.get(position).getOption2() != null && !dataList.get(position).getOption2().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    if (dataList.get(position).isZhuanghtai2()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);

                        if (mAnswers.contains("B")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：B" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：B" + "   您答错了");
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

                        if (mAnswers.contains("C")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：C" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：C" + "   您答错了");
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

                        if (mAnswers.contains("D")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：D" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：D" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：E" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：E" + "   您答错了");
                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position).getOption6() != null && !dataList.get(position).getOption6().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption6());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic6());
                    if (dataList.get(position).isZhuanghtai6()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);

                        if (mAnswers.contains("F")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：F" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：F" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：G" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：G" + "   您答错了");
                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                // Slot 8 uses letter H. The tap handler clears every other flag whenever it sets
                // one, so after a tap in this branch only one of these blocks finds its flag set
                // and writes the verdict line.
                if (dataList.get(position).getOption8() != null && !dataList.get(position).getOption8().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption8());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic8());
                    if (dataList.get(position).isZhuanghtai8()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);

                        if (mAnswers.contains("H")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：H" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：H" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：I" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：I" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：J" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：J" + "   您答错了");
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

                        if (mAnswers.contains("K")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：K" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：K" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：L" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：L" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：M" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：M" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：N" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：N" + "   您答错了");
                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                // Slot 15, letter O, is the last slot this branch reads.
                if (dataList.get(position).getOption15() != null && !dataList.get(position).getOption15().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).isZhuanghtai15()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);

                        if (mAnswers.contains("O")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：O" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：O" + "   您答错了");
                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                // A new layout manager and a new option adapter are attached on each bind, so the
                // option rows match the entries just built from the flags.
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);
                channelHolder.tvChakanJiexi.setText("查看解析");
                // The option adapter receives the tick list, the raw key string and the answered
                // flag. mList is final because the tap handler below edits its entries in place.
                final KaoTiiXuanXiangAdapter adapterKaoTi = new KaoTiiXuanXiangAdapter(context, mList, mAnswers, dataList.get(position).isZuodaTemp());
                channelHolder.recyView.setAdapter(adapterKaoTi);

                // Opens the correction screen for this question. The question id is passed as the
                // intent's type string, and the bundle carries titleType "5". Setting the listener
                // on each bind replaces any listener left on this view by an earlier bind.
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });

                // The tap handler is attached only while the question is unanswered. Once a pick
                // has been recorded, no handler is set here on later binds, and the stored pick
                // stays fixed.
                if (!dataList.get(position).isZuodaTemp()) {
                    adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int posit) {
                            // Reads the letter shown in the tapped option row from its xuangxiang
                            // text view; it is compared with the joined key further down.
                            TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                            String daanTemp = tvXuangXiang.getText().toString();
                            // Marking the question answered before the redraw below makes the next
                            // bind skip attaching this handler.
                            dataList.get(position).setZuodaTemp(true);
                            // The tapped entry is ticked and every other entry is unticked, which
                            // leaves exactly one tick in the option list.
                            for (int i = 0; i < mList.size(); i++) {
                                if (i == posit) {
                                    Log.e("选项信息", posit + "****ssssssss");
                                    mList.get(posit).setStateTemp(true);
                                    // Stores the pick in the bean by setting the flag for the
                                    // tapped index and clearing the other fourteen. For example,
                                    // posit 2 sets flag 3, so on the next bind the slot 3 block
                                    // reopens the analysis and reports letter C.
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

                            // Asks RecyclerView to redraw every row from the beans, which rebinds
                            // this row with the new flags. The steps below still write directly to
                            // this holder's views.
                            notifyDataSetChanged();

                            // Grades the tap only while the analysis panel is still hidden. If the
                            // panel is already open, the existing verdict text is kept.
                            if (channelHolder.llTiMuJieXi.getVisibility() != View.VISIBLE) {
                                // The tapped letter counts as right when the joined key contains
                                // it. With key "B", a tap on the row showing "B" is right. A tap
                                // on the row showing "A" is wrong, and it also posts the question
                                // to the wrong-answer record.
                                if (sdan.contains(daanTemp)) {
                                    // The option adapter receives the tapped index with code "1"
                                    // on a match or "2" otherwise, and is then redrawn.
                                    adapterKaoTi.setPosion(posit, "1");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析", "争取答案" + daanTemp);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：" + daanTemp + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                } else {
                                    adapterKaoTi.setPosion(posit, "2");
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  " + "您的答案：" + daanTemp + "   您答错了");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析", "错误答案" + tvXuangXiang.getText().toString());
                                    // Only a wrong tap is posted to the wrong-answer record; a
                                    // right tap posts nothing.
                                    addCuoTiJiLu(dataList.get(position).getId());
                                }

                            }

                            // After grading, the option adapter is set to state 1, and getData
                            // writes the updated beans into the cached page.
                            adapterKaoTi.setState(1);

                            getData(dataList.get(position).getItembankquestiontypeId(), position);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }


                // Shows the analysis picture when its URL is non-empty. Otherwise the view is
                // hidden so that a picture from an earlier bind does not remain.
                if (dataList.get(position).getAnalysisPic() == null || dataList.get(position).getAnalysisPic().equals("")) {
                    channelHolder.ivJiexi.setVisibility(View.GONE);
                } else {
                    channelHolder.ivJiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.ivJiexi);  //加载网络图片
                }

                channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());

                // At the end of this branch the option list is visible and the text-answer area is
                // hidden, whatever the earlier steps set.
                channelHolder.recyView.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);

            } else if (type.equals("2")) {
                // Code 2: options the user ticks and unticks freely, graded together when the
                // confirm button is pressed. Whether the button is visible at the end is decided
                // by the answered check further down, not by these first lines.
                channelHolder.tv_answer_title.setText("题目解析");
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                String mAnswers = dataList.get(position).getAnswers();
                // sb holds the joined key, and sbuser collects the picked letters on confirm. Both
                // are final because the confirm listener reads them. Each bind creates new
                // buffers, so letters from an earlier confirm are not carried into this one.
                final StringBuffer sb = new StringBuffer();
                final StringBuffer sbuser = new StringBuffer();


                try {
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sb.append(mAnswersList.get(i));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                channelHolder.tvChakanJiexi.setText("确认");

                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);  //加载网络图片
                }

                if (dataList.get(position).getAnalysis() == null || dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText("");
                } else {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                }

                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                KaoShiBean.ShiTiDaAn shitiBean;
                // Builds the tick list from the non-empty slots as code 1 does. A set flag ticks
                // the entry, opens the analysis and hides the button. The unanswered check and the
                // button line after the loop override those two views, so ticks made before
                // confirm do not reveal the analysis.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    shitiBean.setStateTemp(false);
                    if (dataList.get(position).isZhuanghtai1()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }

                    mList.add(shitiBean);
                }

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

                // A question that has ticks but has not been confirmed keeps its analysis hidden.
                if (!dataList.get(position).isZuodaTemp()) {
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                }

                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                // The option list is set up only when the holder found the view.
                if (channelHolder.recyView != null) {
                    channelHolder.recyView.setLayoutManager(llCengci);
                }

                // The option adapter receives the tick list, the raw key string and "0". The tap
                // handler below edits the mList entries and passes the same list back through
                // setDataList.
                final KaoTiDuoXuanAdapter adapterKaoTi = new KaoTiDuoXuanAdapter(context, mList, mAnswers, "0");
                if (channelHolder.recyView != null) {
                    channelHolder.recyView.setAdapter(adapterKaoTi);
                }
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });
                // The button is shown here on every bind of this type. It is hidden again below
                // when the question has already been answered.
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                // Confirm grades all ticks at once, marks the question answered, opens the
                // analysis and hides the button, so the button cannot be pressed a second time
                // during this bind.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tempZuoDa stays 1 when nothing is ticked and becomes 2 on any tick.
                        // tempDaan stays 1 while every ticked letter is in the key and becomes 2
                        // at the first letter that is not.
                        int tempZuoDa = 1;
                        int tempDaan = 1;
                        // The answered flag is set first, so any tap after this only keeps the
                        // panel open, and the next bind shows the saved verdict.
                        dataList.get(position).setZuodaTemp(true);

                        channelHolder.tvKaoTiDaAn.setVisibility(View.VISIBLE);
                        channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis() + "");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                        // Walks the tick list in index order, so the picked letters come out
                        // alphabetically, with index 0 giving A. For example, ticks at 0 and 2
                        // give "AC". Each ticked index appends its letter and checks that the
                        // joined key contains it.
                        for (int i = 0; i < mList.size(); i++) {

                            if (mList.get(i).isStateTemp()) {
                                tempZuoDa = 2;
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

                        // Any ticked letter outside the key makes the answer wrong at once. The
                        // question is posted to the wrong-answer record.
                        if (tempDaan == 2) {
                            Log.e("答案", "错误");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  " + "您的答案：" + sbuser.toString() + " 您答错了");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);

                            addCuoTiJiLu(dataList.get(position).getId());
                            // The option adapter is told the outcome with code "1" for wrong and
                            // "2" for right.
                            adapterKaoTi.setCorrectTemp("1");

                        } else {
                            Log.e("答案", "争取");
                            // With no stray letter, the answer is right only if as many letters
                            // were ticked as the key has. For key "AC", ticking A and C gives
                            // length 2 and is right. Ticking only A gives length 1, which is wrong
                            // and is also recorded.
                            if (sb.toString().length() == sbuser.toString().length()) {
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  " + "您的答案：" + sbuser.toString() + " 您答对了");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                adapterKaoTi.setCorrectTemp("2");
                            } else {
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  " + "您的答案：" + sbuser.toString() + " 您答错了");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                addCuoTiJiLu(dataList.get(position).getId());
                                adapterKaoTi.setCorrectTemp("1");
                            }
                        }

                        // The pick is saved as the joined letters. Its sorted letters are
                        // compared with the correct answer when the row is bound again.
                        dataList.get(position).setYouAnswer(sbuser.toString());

                        // With nothing ticked and a non-empty key, the length check above has
                        // already reported a wrong answer and posted it. This line then replaces
                        // the verdict with only the correct-answer label and the key.
                        if (tempZuoDa == 1) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString());
                        }

                        // Writes the answered flag, the ticks and the saved letters into the
                        // cached page.
                        getData(dataList.get(position).getItembankquestiontypeId(), position);

                    }
                });

//判断是否已经作答
                if (dataList.get(position).isZuodaTemp()) {
                    Log.e("已作答", "*****已作答");
                    // The letters are compared sorted, so the order in which the key lists them
                    // does not matter. For example, key "CA" matches "AC", but "A" does not.
                    if (dataList.get(position).getYouAnswer() != null && ASCIISort(sb.toString()).equals(ASCIISort(dataList.get(position).getYouAnswer()))) {
                        // Both outcomes hide the button and open the analysis; only the verdict
                        // text differs. A null saved answer fails the check and always takes the
                        // wrong-answer text.
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  " + "您的答案：" + dataList.get(position).getYouAnswer() + " 您答对了");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    } else {
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  " + "您的答案：" + dataList.get(position).getYouAnswer() + " 您答错了");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    }
                }

                // The analysis picture follows the same non-empty URL rule as in the code 1
                // branch.
                if (dataList.get(position).getAnalysisPic() == null || dataList.get(position).getAnalysisPic().equals("")) {
                    channelHolder.ivJiexi.setVisibility(View.GONE);
                } else {
                    channelHolder.ivJiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.ivJiexi);  //加载网络图片
                }

                channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());

                // Option taps are handled on every bind. For an answered question, a tap only
                // keeps the button hidden and the analysis open. For an unanswered question, a tap
                // toggles the tapped tick.
                adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {

                    @Override
                    public void onItemClick(View view, int posit) {

                        if (dataList.get(position).isZuodaTemp()) {
                            channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                            if (channelHolder.tvKaoTiDaAn != null) {
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The tapped letter text is read only for the log line below.
                            TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                            String daanTemp = tvXuangXiang.getText().toString();
                            // A tap toggles the option. A ticked option clears its state and flag
                            // and an unticked one sets them. Grading waits for the confirm button.
                            if (mList.get(posit).isStateTemp()) {
                                mList.get(posit).setStateTemp(false);
                                // Clears the bean flag for the tapped index, where index 0 clears
                                // flag 1, so the untick survives a rebind.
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
                                // Sets the bean flag for the tapped index so that the tick is
                                // rebuilt on the next bind. The other flags are left as they are,
                                // which lets several options stay ticked.
                                switch (posit) {
                                    case 0:
                                        dataList.get(position).setZhuanghtai1(true);
                                        Log.e("信息输出alllllll", "dddd" + dataList.get(position).isZhuanghtai1());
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
                            // Passes the tapped index with code "1" and hands the edited list
                            // back, so the option adapter redraws its ticks.
                            adapterKaoTi.setPosion(posit, "1");
                            adapterKaoTi.setDataList(mList);
                            Log.e("答案解析", "争取答案" + daanTemp);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });


            } else if (type.equals("4")) {
                // Code 4: a free-text answer. No grading is done. Confirm stores the text and
                // reveals the joined key as the body of the answer panel, under the correct-answer
                // title.
                channelHolder.tv_answer_title.setText("正确答案");
                channelHolder.tvChakanJiexi.setText("确认");
                // The input is cleared before any saved answer is restored, so text typed during
                // an earlier bind of this holder does not show on an unanswered question.
                channelHolder.etZhuguanTi.setText("");
                // The text-answer area is hidden along with the other answer areas and then shown,
                // which leaves it as the only visible one of the three.
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.GONE);
                channelHolder.ll_zhuguan.setVisibility(View.VISIBLE);
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });

                // The separate save button is hidden when the layout has one; confirm does the
                // saving.
                if (channelHolder.tvZhuaguanSave != null) {
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                }
                // The key array is joined as in the other branches and shown below the
                // correct-answer title, so ["x","y"] shows as "xy".
                String mAnswers = dataList.get(position).getAnswers();
                final StringBuffer sbdan = new StringBuffer();

                try {
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbdan.append(mAnswersList.get(i));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                // The question text is set again here, as at the top of the bind.
                channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());

                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);  //加载网络图片
                }

                // An answer counts as given when it is non-empty and is not the input prompt text.
                // A given answer is put back into the field, the button is hidden and the key
                // panel is shown. Otherwise the button is shown and the panel stays hidden.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    channelHolder.etZhuguanTi.setText(dataList.get(position).getYouAnswer());
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                } else {
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                }


                // This branch shows the answer picture rather than the analysis picture.
                if (dataList.get(position).getAnswersPic() == null || dataList.get(position).getAnswersPic().equals("")) {
                    channelHolder.ivJiexi.setVisibility(View.GONE);
                } else {
                    channelHolder.ivJiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnswersPic()).into(channelHolder.ivJiexi);  //加载网络图片
                }

                channelHolder.tvKaoTiJieXi.setText(sbdan.toString() + "");
                // Confirm hides the verdict line, since free text is not graded, reveals the key
                // and stores the typed text. Empty input or the prompt text is stored as an empty
                // answer, so the next bind shows this question as unanswered again.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        channelHolder.tvKaoTiDaAn.setVisibility(View.GONE);
                        channelHolder.tvKaoTiJieXi.setText(sbdan.toString() + "");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        if (channelHolder.etZhuguanTi.getText().toString().equals("") || channelHolder.etZhuguanTi.getText().toString().equals("点击输入答案并保存")) {
                            dataList.get(position).setYouAnswer("");
                        } else {
                            dataList.get(position).setYouAnswer(channelHolder.etZhuguanTi.getText().toString());
                        }

                        // The stored answer is then written into the cached page.
                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                    }
                });
            } else if (type.equals("3")) {
                // Code 3: handled like code 4, with extra focus handling for the input field and a
                // null check on the field before its text is saved.
                channelHolder.tv_answer_title.setText("正确答案");
                channelHolder.tvChakanJiexi.setText("确认");
                channelHolder.etZhuguanTi.setText("");
                // Focus and the soft keyboard are requested on a bind of this question type only
                // when the field already has focus, so other rows keep theirs.
                if (channelHolder.etZhuguanTi.hasFocus()) {
                    channelHolder.etZhuguanTi.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(channelHolder.etZhuguanTi, 0);
                }
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.GONE);
                channelHolder.ll_zhuguan.setVisibility(View.VISIBLE);
                // The field is made focusable on each bind, and a tap on it requests focus again.
                channelHolder.etZhuguanTi.setFocusable(true);
                channelHolder.etZhuguanTi.setFocusableInTouchMode(true);
                channelHolder.etZhuguanTi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        channelHolder.etZhuguanTi.setFocusable(true);
                        channelHolder.etZhuguanTi.setFocusableInTouchMode(true);
                        channelHolder.etZhuguanTi.requestFocus();
                    }
                });
                // The key is joined as in code 4 and later shown as the text of the answer panel.
                String mAnswers = dataList.get(position).getAnswers();
                final StringBuffer sbdan = new StringBuffer();

                try {
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbdan.append(mAnswersList.get(i));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });
                if (channelHolder.tvZhuaguanSave != null) {
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                }

                channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());

                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);  //加载网络图片
                }

                // The given-answer rule is the same as for code 4: non-empty and not the prompt
                // text.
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

                // As in code 4, the answer picture is shown, not the analysis picture.
                if (dataList.get(position).getAnswersPic() == null || dataList.get(position).getAnswersPic().equals("")) {
                    channelHolder.ivJiexi.setVisibility(View.GONE);
                } else {
                    channelHolder.ivJiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnswersPic()).into(channelHolder.ivJiexi);  //加载网络图片
                }

                channelHolder.tvKaoTiJieXi.setText(sbdan.toString() + "");

                // Confirm hides the verdict line, reveals the key and stores the typed text. Empty
                // input or the prompt text is stored as an empty answer.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        channelHolder.tvKaoTiDaAn.setVisibility(View.GONE);
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        // The field is checked for null before its text is read and stored.
                        if (channelHolder.etZhuguanTi != null) {
                            if (channelHolder.etZhuguanTi.getText().toString().equals("") || channelHolder.etZhuguanTi.getText().toString().equals("点击输入答案并保存")) {
                                dataList.get(position).setYouAnswer("");
                            } else {
                                dataList.get(position).setYouAnswer(channelHolder.etZhuguanTi.getText().toString());
                            }
                        }

                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                    }
                });
            } else if (type.equals("5")) {
                // Code 5: two fixed choice rows. Tapping the llZhengQue row stores "0", and
                // tapping the llCuoWu row stores "1". The llZhengQue choice is taken as the key
                // when the raw answers string contains "0". Grading happens on the tap, and the
                // button stays hidden after the bind.
                channelHolder.tvChakanJiexi.setText("查看解析");
                channelHolder.ll_panduan.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.GONE);
                String mAnswers = dataList.get(position).getAnswers();
                channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                // An answered question shows its verdict and row colors and disables both rows, so
                // the stored choice cannot be changed.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    Log.e("判断题作答", "lllllllllllll");
                    channelHolder.llCuoWu.setEnabled(false);
                    channelHolder.llZhengQue.setEnabled(false);
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    // A stored "0" is right when the key contains "0", and the llZhengQue row gets
                    // the right-answer look. Otherwise the same row gets the wrong-answer look,
                    // and the verdict names the other choice as correct.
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
                        // A stored "1" is wrong when the key contains "0" and right otherwise; the
                        // llCuoWu row gets the matching look.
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
                    // An unanswered question enables both rows and waits for a tap on one of them.
                    Log.e("判断题作答", "ssssss");
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                    channelHolder.llCuoWu.setEnabled(true);
                    channelHolder.llZhengQue.setEnabled(true);

                    // Tapping llCuoWu resets the other row to its plain look, stores "1", opens
                    // the analysis and grades at once. A key containing "0" makes the answer wrong
                    // and posts the question to the wrong-answer record. The cache is then updated
                    // and all rows are redrawn, so the rebind takes the answered path and disables
                    // both rows.
                    channelHolder.llCuoWu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.drawable.xuanxiang_hui);
                            channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.black));
                            // The choice is stored before grading, so the cache write and the
                            // rebind that follow see the question as answered.
                            dataList.get(position).setYouAnswer("1");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvChakanJiexi.setVisibility(View.GONE);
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

                            getData(dataList.get(position).getItembankquestiontypeId(), position);
                            notifyDataSetChanged();
                        }
                    });

                    // The button is hidden again after the unanswered path showed it, so this type
                    // is answered only by tapping a choice row.
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    // Tapping llZhengQue mirrors the llCuoWu handler. It stores "0" and is right
                    // when the key contains "0". Otherwise it posts the question as wrong, resets
                    // llCuoWu to its plain look and gives llZhengQue the wrong-answer look.
                    channelHolder.llZhengQue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.drawable.xuanxiang_hui);
                            channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.black));
                            dataList.get(position).setYouAnswer("0");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvChakanJiexi.setVisibility(View.GONE);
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

                            getData(dataList.get(position).getItembankquestiontypeId(), position);
                            notifyDataSetChanged();
                        }
                    });
                }

                // The question picture, analysis text and analysis picture follow the same
                // empty-value rules as in the other branches.
                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);  //加载网络图片
                }

                if (dataList.get(position).getAnalysis() == null || dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText("");
                } else {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                }

                if (dataList.get(position).getAnalysisPic() == null || dataList.get(position).getAnalysisPic().equals("")) {
                    channelHolder.ivJiexi.setVisibility(View.GONE);
                } else {
                    channelHolder.ivJiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.ivJiexi);  //加载网络图片
                }

                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();

                // This runs after the answered branch above on every bind. An answered question
                // keeps the verdict set there; otherwise the answer line shows the correct value.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    // The verdict set above stays.
                } else if (mAnswers.contains("0")) {
                    channelHolder.tvKaoTiDaAn.setText("正确答案：正确");
                } else {
                    channelHolder.tvKaoTiDaAn.setText("正确答案：错误");
                }
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });

                // When the button is pressed, this reveals the analysis and the verdict line and
                // saves the beans. The lines above leave the button hidden after each bind of this
                // type.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("答案解析", "***" + dataList.get(position).getAnalysis());
                        channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis() + "");
                        channelHolder.tvKaoTiDaAn.setVisibility(View.VISIBLE);
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                    }
                });

                // The answer panel title is set last for this type.
                channelHolder.tv_answer_title.setText("题目解析");
            }

            // 如果设置了回调，则设置点击事件
            if (mOnItemClickLitener != null) {
                // Wires the whole row to the outer listener. The position is read from the holder
                // at tap time, so it follows later inserts or moves, unlike the bind-time position
                // that the inner handlers capture.
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });

            }
        }
    }

    /**
     * Holds the views of the row layout. Every row contains all of the answer areas, and the bind
     * branches show only the one that fits the question's type.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private TextView tvZhuanyeName;//问题
        private ImageView ivMoNiKao;//问题图片
        private MrecyView recyView;
        private final LinearLayout ll_panduan;
        private final TextView tv_answer_title;


        private LinearLayout llTiMuJieXi;//题目解析，默认是不显示，可做设置flase->true 点击查看答案
        private TextView tvKaoTiDaAn;//题目答案
        private TextView tvKaoTiJieXi;//题目解析
        private TextView tvTiMuJiuCuo;//题目纠错
        private TextView tvChakanJiexi;
        private LinearLayout ll_zhuguan;
        private TextView tvNindeDaan;
        private EditText etZhuguanTi;
        private TextView tvZhuaguanSave;
        private LinearLayout llZhengQue;
        private LinearLayout llCuoWu;
        private TextView tvXuanXiangCuoWu;
        private TextView tvXuanXiangZhengQue;
        private TextView tvXuanXiangNeiRongCuoWu;
        private TextView tvXuanXiangNeiRongZhengQue;
        private ImageView ivXuanXiangNeiRongCuoWu;
        private ImageView ivXuanXiangNeiRongZhengQue;
        private final ImageView ivJiexi;


        public ChannelHolder(View itemView) {
            super(itemView);

            //获得view的控件
            ll_panduan = (LinearLayout) itemView.findViewById(R.id.ll_panduan);
            // All lookups run once per holder. A view missing from the layout comes back null,
            // which the bind code checks for the input field, the save button and the option list.
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            tv_answer_title = (TextView) itemView.findViewById(R.id.tv_answer_title);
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
            ivJiexi = (ImageView) itemView.findViewById(R.id.iv_jiexi);

        }
    }

    /**
     * Posts the question id and the current user id to the wrong-answer endpoint without waiting
     * for the reply. The user id is read from the store with 1 passed as the default. The reply is
     * parsed as JSON and only logged; invalid JSON and a failed request are both ignored, so the
     * row's verdict never depends on this call.
     */
    private void addCuoTiJiLu(int questionId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("questionId", questionId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.addItembankQuestionWrongs, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // An OkHttp response body can be read only once, so it is kept in res for parsing
                // and for the log line.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    json.getString("message");
                    // Reading message and state throws when either field is missing; the exception
                    // lands in the empty catch, and nothing is logged.
                    json.getInt("state");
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
     * Writes the current beans back into the cached question page. Pages hold ten questions by
     * number: tihao 10 gives 10 / 10 = 1, and tihao 11 gives 11 / 10 + 1 = 2. A tihao of 0 takes
     * the else branch and gives page 1.
     */
    private void getData(int tixingid, int posion) {
        int pagerNums;
        int tihao = dataList.get(posion).getTihao();
        if (tihao > 0 && tihao % 10 == 0) {
            pagerNums = tihao / 10;
        } else {
            pagerNums = (tihao / 10) + 1;
        }

        // The key is the id, the type code and the page joined as text; id "7", type 2 and page 3
        // give "723". An empty or missing entry means no cached page exists, and nothing is
        // written.
        final String json = (String) spHelper.getSharedPreference(id + tixingid + pagerNums, "");
        if (json == null || json.equals("")) {
        } else {

            // The cached page is parsed with Gson into the page bean. Its question list is
            // replaced by the whole current list held by the adapter, and the result is serialized
            // back under the same key, so answers, flags and saved texts persist for later loads.
            Gson userGson = new Gson();
            KaoTiLianXiBean jiangyiBean = userGson.fromJson(json, new TypeToken<KaoTiLianXiBean>() {
            }.getType());
            jiangyiBean.getData().getItembanks().setData(dataList);

            Gson userGsons = new Gson();
            String mjson = userGsons.toJson(jiangyiBean);
            spHelper.put(id + tixingid + pagerNums, mjson);


        }


    }

    /**
     * 按字符的前后进行排序
     *
     * @param input
     * @return
     */
    public static String ASCIISort(String input) {
        // Copies the characters, sorts them by char value, joins them and trims the result. Spaces
        // sort before letters, so "C A" becomes " AC" and then "AC". The input must not be null;
        // the bind code checks the saved answer for null before calling this.
        char[] chars = new char[input.length()];
        StringBuilder sb = new StringBuilder();
        int i;
        for (i = 0; i < input.length(); i++) {
            chars[i] = input.charAt(i);
        }
        Arrays.sort(chars);//排序
        for (i = 0; i < chars.length; i++) {
            sb.append(chars[i]);
        }
        return sb.toString().trim();
    }
}
