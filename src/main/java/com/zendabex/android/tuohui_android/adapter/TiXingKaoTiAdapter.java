/*
 * Shows one page of exam questions in a RecyclerView and writes the user's answers back into the
 * shared list of question beans. Each bound item branches on its question-type id: 1 and 2 build
 * an inner option list (one pick or several), 3 and 4 take free text, and 5 is a two-row
 * true/false choice. The `type` field set by the constructor, setDataList or setDataType decides
 * which layout is inflated and which views ChannelHolder looks up, and binding then rewrites that
 * field from each item. Answer actions mutate the bean, may post the question id through
 * addCuoTiJiLu, then call getData to rewrite the cached JSON page kept in SPHelper.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.Ebook.JiuCuoActivity;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All per-question answer state (selected slots, answered flag, typed or tapped answer) lives in
 * the DataBean objects of dataList, not in the holders, so a rebind after notifyDataSetChanged
 * redraws from the beans. Holders only carry view references, chosen by the type in force when
 * each holder is built.
 */
public class TiXingKaoTiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate item layouts, load pictures with Glide, start JiuCuoActivity and read colour
     * resources, so it has to be a Context that can start activities and resolve this app's
     * resources.
     */
    private Context context;
    /**
     * Question-type id as a string, compared with equals against "1" to "5"; a null here would
     * throw in onCreateViewHolder and in the ChannelHolder constructor. It is written by the
     * constructor, setDataList and setDataType, and overwritten again by every onBindViewHolder
     * call.
     */
    private String type;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * The list object handed in is kept as is and mutated in place by the answer listeners
     * (setZhuanghtaiN, setZuodaTemp, setYouAnswer); getData also stores this very list into the
     * cached page, so the caller and the cache both see the edits.
     */
    private List<TiXingKaoTibean.DataBeanX.DataBean> dataList;
    /**
     * Backed by the preference file named "appSeeting"; read for the user id in addCuoTiJiLu and
     * used as the page cache in getData.
     */
    private final SPHelper spHelper;
    /**
     * First part of the preference key that getData builds, so it must match whatever key prefix
     * was used when the page JSON was first stored.
     */
    private String id;
    private int pagerNum;
    private int posion;

    /**
     * dataList must not be null: its size is read for the log right away and again by
     * getItemCount.
     */
    public TiXingKaoTiAdapter(Context context,
                              List<TiXingKaoTibean.DataBeanX.DataBean> dataList, String type, String id, int pagernum) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        this.id = id;
        this.pagerNum = pagernum;
        // One SPHelper per adapter, reused by every network and cache call below.
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出", dataList.size() + "");
    }

    /**
     * Must be called before the rows are bound, because onBindViewHolder attaches the whole-row
     * click listener only when this listener is already non-null at bind time.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Replaces the list, type, cache id and page number but does not notify, so the caller has to
     * call a notify method afterwards; the new id and type also change the cache key that later
     * getData calls rewrite.
     */
    public void setDataList(List<TiXingKaoTibean.DataBeanX.DataBean> dataList, int tixingid, String id, int pagernum) {
        this.dataList = dataList;
        this.type = String.valueOf(tixingid);
        this.id = id;
        this.pagerNum = pagernum;
    }

    /**
     * Sets the type before notifying so that holders created by the coming layout pass inflate the
     * layout for the new type. Because view types are positions, a holder already built for a
     * position can be rebound rather than recreated, and its views still follow the type it was
     * built with.
     */
    public void setDataType(List<TiXingKaoTibean.DataBeanX.DataBean> dataList, int tixingid) {
        this.type = String.valueOf(tixingid);
        this.dataList = dataList;
        Log.e("题目类型", "题目类型" + type);
        notifyDataSetChanged();
    }

    /**
     * Returning the position gives every row its own view type, so the recycled pool never hands a
     * holder built for one position to another position, and onCreateViewHolder runs once for each
     * position that has no holder yet.
     */
    @Override
    public int getItemViewType(int position) {
        return position;

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The viewType argument is ignored; the layout comes from the `type` field. Types 1 and 2
     * share the option-list layout, 3 and 4 share the free-text layout, 5 uses the true/false
     * layout. Any other value leaves view null, and RecyclerView.ViewHolder rejects a null
     * itemView with an IllegalArgumentException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (type.equals("1")) {
            view = getView(R.layout.kaoti_adapter_item);
        } else if (type.equals("2")) {
            view = getView(R.layout.kaoti_adapter_item);
        } else if (type.equals("4")) {
            view = getView(R.layout.zhuguanti_adapter_item);
        } else if (type.equals("3")) {
            view = getView(R.layout.zhuguanti_adapter_item);
        } else if (type.equals("5")) {
            view = getView(R.layout.panduan_adapter_item);
        }
        // ChannelHolder reads the same `type` field in its constructor, so the view lookups match
        // the layout chosen just above as long as nothing changes the field in between.
        return new ChannelHolder(view);
    }

    /**
     * Inflating with a null parent drops the root's layout_ attributes from the XML; the row then
     * receives the default layout params of the outer RecyclerView's layout manager.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);

    }

    /**
     * Each branch rebuilds the whole row from the bean at this position, re-creating listeners
     * that capture `position` and `channelHolder`; those captured values are used later inside
     * clicks, so they describe the row as it was when bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TiXingKaoTiAdapter.ChannelHolder) {
            final TiXingKaoTiAdapter.ChannelHolder channelHolder = (TiXingKaoTiAdapter.ChannelHolder) holder;
            // The two full-width spaces indent the question text the way the other text rows are
            // indented.
            channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
            Log.e("输出选项", "" + dataList.get(position).getOption1());
            // The field is overwritten with this item's type, so the next holder created for a new
            // position inflates the layout of the most recently bound item. Example: binding a
            // type-5 item at position 3 makes position 4's new holder use the true/false layout.
            type = String.valueOf(dataList.get(position).getItembankquestiontypeId());
            // Single choice: one selected slot at most, and the answer is judged the moment an
            // option is tapped.
            if (type.equals("1")) {    //单选
                // The analysis panel starts hidden on every bind; the slot loop below shows it
                // again only if the bean already records a chosen slot.
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                // A null or empty analysis-picture URL hides the image view instead of leaving a
                // picture from an earlier bind of this holder.
                if (dataList.get(position).getAnalysisPic() != null && !dataList.get(position).getAnalysisPic().equals("")) {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.ivJiexiDanXuan);
                } else {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.GONE);
                }
                // A fresh layout manager per bind, with WRAP_CONTENT rows and vertical scrolling
                // turned off, so the inner option list grows to its full height inside the row and
                // the outer list does the scrolling.
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {  //프리미터를 통하여 가능한 모든 빈 공간을 채워 넣음을 LayoutManager에 알린다.
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    @Override
                    public boolean canScrollVertically() {//RecyclerView 내부 자식의 스크롤 가능 여부
                        return false;
                    }
                };
                // The correct answer arrives as a JSON array string; it is used twice, parsed into
                // sbDuo for display and tested raw with contains for judging.
                String mAnswers = dataList.get(position).getAnswers();
                // sbDuo joins the array entries without separators: `["B"]` gives "B", `["A","C"]`
                // gives "AC". If the string is not a JSON array, the exception is only printed and
                // sbDuo stays empty, so the answer line shows nothing after 正确答案.
                StringBuffer sbDuo = new StringBuffer();
                try {
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbDuo.append(mAnswersList.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The button text is set here, but the button's visibility is not changed anywhere
                // in this branch.
                channelHolder.tvChakanJiexi.setText("查看解析");
                // Question picture is shown only for a non-empty URL and hidden otherwise, so a
                // rebound holder does not keep an old picture.
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                // The analysis text is cleared when absent, again so a rebind cannot leave text
                // from a previous state.
                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }
                // mList is built anew on every bind and handed to a new inner adapter, so the
                // inner list always reflects the bean's current slot flags.
                KaoShiBean.ShiTiDaAn shitiBean;
                List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();

                // Slot 1 is labelled A, slot 2 B, and so on up to slot 15 labelled O. mList gets
                // one entry per non-empty slot, so an mList index equals its slot number minus one
                // only while every earlier slot is filled; the tap handler below maps list index
                // posit to slot posit+1.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    // A true flag means this slot was the user's pick. The result is judged with
                    // contains on the raw answer string: answers `["A"]` contain "A", so picking
                    // slot 1 reads 您答对了; answers `["C"]` do not, so it reads 您答错了.
                    if (dataList.get(position).isZhuanghtai1()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("A")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "A" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "A" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }

                    mList.add(shitiBean);
                }
                // Slot 2, labelled B; same rule as slot 1: a true flag shows the panel and judges
                // "B" against the raw answer string.
                if (dataList.get(position).getOption2() != null && !dataList.get(position).getOption2().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    if (dataList.get(position).isZhuanghtai2()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("B")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "B" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "B" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Slot 3, labelled C. If several slot flags were true, each later block would
                // overwrite the answer line, so the last true slot wins; the tap handler keeps
                // only one flag true.
                if (dataList.get(position).getOption3() != null && !dataList.get(position).getOption3().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption3());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic3());
                    if (dataList.get(position).isZhuanghtai3()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("C")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "C" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "C" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "D" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "D" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Slot 5, labelled E; slots are tested in order 1 to 15, and mList order follows
                // that same slot order.
                if (dataList.get(position).getOption5() != null && !dataList.get(position).getOption5().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    if (dataList.get(position).isZhuanghtai5()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("E")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "E" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "E" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "F" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "F" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "G" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "G" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "H" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "H" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "I" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "I" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Slot 10, labelled J; this block and the ones after it match the first block
                // apart from the slot number and its letter.
                if (dataList.get(position).getOption10() != null && !dataList.get(position).getOption10().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption10());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic10());
                    if (dataList.get(position).isZhuanghtai10()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("J")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "J" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "J" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "K" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "K" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "L" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "L" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "M" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "M" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "N" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "N" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Slot 15, labelled O, is the last slot; the tap switch below has cases 0 to 14 to
                // match these 15 slots.
                if (dataList.get(position).getOption15() != null && !dataList.get(position).getOption15().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).isZhuanghtai15()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("O")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "O" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + "O" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Auto-measure lets the inner RecyclerView size itself to its rows, fixed size
                // skips relayout of the outer row on inner adapter changes, and nested scrolling
                // off keeps flings going to the outer list.
                llCengci.setSmoothScrollbarEnabled(true);
                llCengci.setAutoMeasureEnabled(true);
                channelHolder.recyView.setHasFixedSize(true);
                channelHolder.recyView.setNestedScrollingEnabled(false);
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);
                // The inner adapter receives the option list, the raw answer string and whether
                // the question was already answered; how it draws rows from them is decided inside
                // that adapter.
                final KaoTiiXuanXiangAdapter adapterKaoTi = new KaoTiiXuanXiangAdapter(context, mList, mAnswers, dataList.get(position).isZuodaTemp());
                channelHolder.recyView.setAdapter(adapterKaoTi);
                // The correction link passes the question id as the Intent's type string and puts
                // titleType "5" into a Bundle stored under the extra key "bundle"; every branch
                // sets up this same link.
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });
                // The tap listener is attached only while the question is unanswered. Since a new
                // inner adapter is made on every bind, a rebind after answering leaves the options
                // with no tap listener from this adapter.
                if (dataList.get(position).isZuodaTemp() == false) {
                    adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int posit) {
                            // The clicked row's own label view supplies the text that is judged,
                            // so the comparison depends on what the inner adapter puts into
                            // R.id.xuangxiang.
                            TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                            String daanTemp = tvXuangXiang.getText().toString();
                            // The answered flag is set before notifyDataSetChanged so the coming
                            // rebind skips attaching this listener again.
                            dataList.get(position).setZuodaTemp(true);
                            // The loop leaves exactly one entry of mList with stateTemp true, the
                            // tapped one, which is what makes this a single choice.
                            for (int i = 0; i < mList.size(); i++) {
                                if (i == posit) {
                                    mList.get(posit).setStateTemp(true);
                                    // List index posit maps to slot posit+1 (case 0 sets slot 1,
                                    // case 14 sets slot 15), and each case clears the other
                                    // fourteen flags. A posit of 15 or more matches no case and
                                    // changes no bean flag.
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
                            // notifyDataSetChanged only schedules a rebind of the outer rows; the
                            // code below still runs against the views of this holder as they are
                            // right now.
                            notifyDataSetChanged();
                            // The panel is still in the state this bind left it in: hidden unless
                            // a stored slot flag showed it, and with the listener only attached
                            // while unanswered it is normally hidden here, so the answer is judged
                            // once.
                            if (channelHolder.llTiMuJieXi.getVisibility() != View.VISIBLE) {
                                // Example: answers `["C"]` with label "C" is judged right, label
                                // "A" wrong. Since every string contains the empty string, an
                                // empty label is judged right.
                                if (mAnswers.contains(daanTemp)) {
                                    // The second argument passes "1" after a right pick and "2"
                                    // after a wrong pick; the inner adapter decides how that flag
                                    // shows on the tapped row.
                                    adapterKaoTi.setPosion(posit, "1");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析", "争取答案" + daanTemp);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + daanTemp + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                } else {
                                    adapterKaoTi.setPosion(posit, "2");
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + daanTemp + "   您答错了");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析sssssssssssssssss", "错误答案" + tvXuangXiang.getText().toString());
                                    // Only a wrong pick is posted to the server's wrong-question
                                    // list; a right pick sends nothing.
                                    addCuoTiJiLu(dataList.get(position).getId());
                                }
                            }
                            // The state flag is raised on the inner adapter, which is then
                            // refreshed so the option rows redraw with it.
                            adapterKaoTi.setState(1);
                            adapterKaoTi.notifyDataSetChanged();
                            // Persists the changed bean into the cached page; the page is found
                            // from this item's question number, and the type id comes from the
                            // item itself, not from the `type` field.
                            getData(dataList.get(position).getItembankquestiontypeId(), position);
                        }

                        // Long presses on options are ignored.
                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            } else if (type.equals("2")) {
                // Multiple choice: taps only toggle options, and judging waits for the confirm
                // button.
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {  //프리미터를 통하여 가능한 모든 빈 공간을 채워 넣음을 LayoutManager에 알린다.
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    @Override
                    public boolean canScrollVertically() {//RecyclerView 내부 자식의 스크롤 가능 여부
                        return false;
                    }
                };
                // 确认 is the confirm button for this type; it stays visible until the question is
                // judged.
                channelHolder.tvChakanJiexi.setText("确认");
                if (dataList.get(position).getAnalysisPic() != null && !dataList.get(position).getAnalysisPic().equals("")) {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.ivJiexiDanXuan);
                } else {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.GONE);
                }
                // Same answer parsing as the single-choice branch: sbDuo becomes the letters
                // joined in array order, or stays empty if parsing fails.
                String mAnswers = dataList.get(position).getAnswers();
                StringBuffer sbDuo = new StringBuffer();
                try {
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbDuo.append(mAnswersList.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }
                KaoShiBean.ShiTiDaAn shitiBean;
                List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();

                // For multiple choice any true slot flag hides the confirm button and shows the
                // panel; the result text itself is set later by the answered check, not inside
                // these slot blocks.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    if (dataList.get(position).isZhuanghtai1()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);
                        Log.e("记录状态", position + "状态为true");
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

                // recyView is looked up only for holders built as type 1 or 2, so a holder built
                // for another type would have it null; these checks skip the inner list in that
                // case.
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                if (channelHolder.recyView != null) {
                    channelHolder.recyView.setLayoutManager(llCengci);
                }
                // The multiple-choice inner adapter is given the option list, the raw answer
                // string and a fixed "0" flag.
                final KaoTiDuoXuanAdapter adapterKaoTi = new KaoTiDuoXuanAdapter(context, mList, mAnswers, "0");
                if (channelHolder.recyView != null) {
                    channelHolder.recyView.setAdapter(adapterKaoTi);
                }
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });

                // sb is created once per bind and shared by every confirm click of this bind; the
                // confirm button hides itself on the first click, so normally it is filled once.
                final StringBuffer sb = new StringBuffer();
                // Confirming marks the question answered, shows the analysis and then judges the
                // set of picked slots against the answer string.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // tempDaan turns 2 as soon as one picked letter is missing from the answer
                        // string; tempZuoDa turns 2 once any option is picked at all.
                        int tempDaan = 1;
                        int tempZuoDa = 1;
                        // Marked answered before judging, so the next rebind goes straight to the
                        // answered display.
                        dataList.get(position).setZuodaTemp(true);
                        channelHolder.tvKaoTiJieXi.setText("" + dataList.get(position).getAnalysis());
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        // Letters come from the mList index (index 0 is A). Example: answers
                        // `["A","C"]`, picks at index 0 and 2 give sb "AC" and tempDaan stays 1; a
                        // pick at index 1 adds "B", which is not in the string, and sets tempDaan
                        // to 2.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).isStateTemp()) {
                                tempZuoDa = 2;
                                switch (i) {
                                    case 0:
                                        sb.append("A");
                                        if (!mAnswers.contains("A")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 1:
                                        sb.append("B");
                                        if (!mAnswers.contains("B")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 2:
                                        sb.append("C");
                                        if (!mAnswers.contains("C")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 3:
                                        sb.append("D");
                                        if (!mAnswers.contains("D")) {
                                            tempDaan = 2;
                                        }
                                        break;

                                    case 4:
                                        sb.append("E");
                                        if (!mAnswers.contains("E")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 5:
                                        sb.append("F");
                                        if (!mAnswers.contains("F")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 6:
                                        sb.append("G");
                                        if (!mAnswers.contains("G")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 7:
                                        sb.append("H");
                                        if (!mAnswers.contains("H")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 8:
                                        sb.append("I");
                                        if (!mAnswers.contains("I")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 9:
                                        sb.append("J");
                                        if (!mAnswers.contains("J")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 10:
                                        sb.append("K");
                                        if (!mAnswers.contains("K")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 11:
                                        sb.append("L");
                                        if (!mAnswers.contains("L")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 12:
                                        sb.append("M");
                                        if (!mAnswers.contains("M")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 13:
                                        sb.append("N");
                                        if (!mAnswers.contains("N")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 14:
                                        sb.append("O");
                                        if (!mAnswers.contains("O")) {
                                            tempDaan = 2;
                                        }
                                        break;
                                }
                            }
                        }
                        // Any picked letter outside the answer string makes the whole answer
                        // wrong, and the question is posted as a wrong answer.
                        if (tempDaan == 2) {
                            Log.e("答案", "错误");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + sb.toString() + " 您答错了");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            addCuoTiJiLu(dataList.get(position).getId());
                            adapterKaoTi.setCorrectTemp("1");
                        } else {

                            // With no wrong letter, the count must also match: answers `["A","C"]`
                            // split on commas gives 2 pieces, so picks "AC" (length 2) are right
                            // while "A" alone (length 1) is wrong. This relies on one character
                            // per letter and comma-separated array entries.
                            String[] listAnswer = mAnswers.split(",");
                            if (sb.toString().length() == listAnswer.length) {
                                Log.e("答案", "张雀");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + sb.toString() + " 您答对了");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                adapterKaoTi.setCorrectTemp("2");
                            } else {
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + sb.toString() + " 您答错了");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                addCuoTiJiLu(dataList.get(position).getId());
                                adapterKaoTi.setCorrectTemp("1");
                            }

                        }
                        // The picked letters are stored so the answered check on rebind can
                        // compare them with sbDuo.
                        dataList.get(position).setYouAnswer(sb.toString());
                        // Persists picks and the answered flag into the cached page.
                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                        // With nothing picked, tempDaan stays 1 and sb is empty, while splitting
                        // any string gives at least one piece, so the wrong branch above has
                        // already run and posted the question; only the answer line is replaced
                        // here.
                        if (tempZuoDa == 1) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString());
                        }
                    }
                });

                // On rebind, an answered question is judged by exact string equality: sbDuo "AC"
                // and stored "AC" read 您答对了. sb is built in option order, so an answer array
                // listed as `["C","A"]` gives sbDuo "CA", which a stored "AC" does not equal.
                if (dataList.get(position).isZuodaTemp()) {
                    if (sbDuo.toString().equals(dataList.get(position).getYouAnswer())) {
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + dataList.get(position).getYouAnswer() + " 您答对了");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    } else {
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + dataList.get(position).getYouAnswer() + " 您答错了");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Unanswered: the confirm button is shown and the panel hidden, undoing any
                    // state left from an earlier bind of this holder.
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                }
                // Unlike single choice, this listener is attached on every bind, so taps still
                // arrive after the question is answered and are handled by the first branch below.
                adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int posit) {
                        // After confirming, a tap no longer changes the picks; it only re-shows
                        // the panel with the correct answer.
                        if (dataList.get(position).isZuodaTemp()) {
                            channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString());
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        } else {
                            TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                            String daanTemp = tvXuangXiang.getText().toString();

                            // Each tap toggles one option: list index posit flips its stateTemp
                            // and the bean flag of slot posit+1, leaving the other picks alone.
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
                            // The inner adapter gets the tapped index with flag "1" and the same
                            // mList again, then redraws.
                            adapterKaoTi.setPosion(posit, "1");
                            adapterKaoTi.setDataList(mList);
                            Log.e("答案解析", "争取答案" + daanTemp);
                            adapterKaoTi.notifyDataSetChanged();
                            // Every toggle is persisted, so picks survive leaving and reloading
                            // the page before confirming.
                            getData(dataList.get(position).getItembankquestiontypeId(), position);
                        }
                    }

                    // Long presses on options are ignored.
                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            } else if (type.equals("4")) {
                // Type 4 is free text: the user types an answer, confirms, and is shown the
                // reference answer.
                channelHolder.tvChakanJiexi.setText("确认");
                // The text box is emptied first so a rebound holder never keeps typed text that
                // was not stored; a stored answer is put back below.
                channelHolder.etZhuguanTi.setText("");
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });
                // The separate save button is hidden; it exists only in the free-text layout,
                // hence the null check.
                if (channelHolder.tvZhuaguanSave != null) {
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                }
                channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }

                // A stored answer counts only if it is non-empty and not the placeholder text
                // 点击输入答案并保存; the placeholder is treated the same as no answer.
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

                // Confirming always reveals the reference answer, even with nothing typed; an
                // empty or placeholder entry is stored as "", so the next rebind shows the confirm
                // button and hides the panel again.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        //判断当前用户是否输入了答案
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
                // For free-text questions the analysis view shows the reference answer instead:
                // `["some text"]` is shown as some text, and an unparsable string shows nothing.
                String mAnswers = dataList.get(position).getAnswers();
                StringBuffer sbdan = new StringBuffer();
                try {
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbdan.append(mAnswersList.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                channelHolder.tvKaoTiJieXi.setText("" + sbdan.toString());
                channelHolder.tv_zhuguan_jiexi_title.setText("正确答案");
                // The picture under the reference answer comes from the answer-picture URL, not
                // the analysis picture used by the choice types.
                if (dataList.get(position).getAnswersPic() != null && !dataList.get(position).getAnswersPic().equals("")) {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnswersPic()).into(channelHolder.ivJiexiDanXuan);
                } else {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.GONE);
                }
                channelHolder.tv_zhuguan_jiexi_title.setText("正确答案");
            } else if (type.equals("3")) {
                // Type 3 repeats the type-4 steps with only the statement order changed, so a
                // change to either branch usually has to be made in both.
                channelHolder.tvChakanJiexi.setText("确认");
                channelHolder.etZhuguanTi.setText("");
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });

                // Same guard as type 4: the save button exists only in the free-text layout.
                if (channelHolder.tvZhuaguanSave != null) {
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                }
                channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }

                // Same answered rule as type 4: a non-empty, non-placeholder stored answer
                // restores the text and shows the reference answer.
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
                // The reference answer is parsed and shown the same way as for type 4.
                String mAnswers = dataList.get(position).getAnswers();
                StringBuffer sbdan = new StringBuffer();
                try {
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbdan.append(mAnswersList.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                channelHolder.tvKaoTiJieXi.setText("" + sbdan.toString());

                if (dataList.get(position).getAnswersPic() != null && !dataList.get(position).getAnswersPic().equals("")) {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnswersPic()).into(channelHolder.ivJiexiDanXuan);
                } else {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.GONE);
                }
                // Same confirm behaviour as type 4: reveal, store the text or "", then persist.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                        //判断当前用户是否输入了答案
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
                if (dataList.get(position).getAnswersPic() != null && !dataList.get(position).getAnswersPic().equals("")) {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnswersPic()).into(channelHolder.ivJiexiDanXuan);
                } else {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.GONE);
                }
                // The panel title is set to 正确答案 (correct answer) because this view holds the
                // reference answer rather than an analysis.
                channelHolder.tv_zhuguan_jiexi_title.setText("正确答案");
            } else if (type.equals("5")) {   //判断题
                // True/false questions have no confirm step; tapping a row judges at once, so the
                // button stays hidden.
                channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                String mAnswers = dataList.get(position).getAnswers();
                channelHolder.tvChakanJiexi.setText("查看解析");
                // Enabled state, backgrounds, icons and text colours of both rows are reset on
                // every bind, because notifyDataSetChanged rebinds the same holder and it would
                // otherwise keep the highlight of the earlier state.
                channelHolder.llCuoWu.setEnabled(true);
                channelHolder.llZhengQue.setEnabled(true);
                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.hui);
                channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.text_333));
                channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.hui);
                channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.text_333));
                // A stored answer of "0" means the 正确 row was tapped and "1" the 错误 row; both rows
                // are disabled so the answer cannot change.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.llZhengQue.setEnabled(false);
                    channelHolder.llCuoWu.setEnabled(false);
                    // Example: stored "0" with answers `["0"]` highlights the 正确 row with the
                    // right-answer style and reads 您答对了; with answers `["1"]` it gets the
                    // wrong-answer style and reads 您答错了.
                    if (dataList.get(position).getYouAnswer().equals("0")) {
                        // "0" is tested before "1", so an answer string containing both digits is
                        // judged as if the correct answer were 正确.
                        if (mAnswers.contains("0")) {
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.zhengque);
                            channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.white));
                            channelHolder.tvKaoTiDaAn.setText("正确答案：正确" + "   您答对了");
                        } else if (mAnswers.contains("1")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：正确" + "   您答错了");
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.cuowu);
                            channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.text_333));
                        }
                    } else if (dataList.get(position).getYouAnswer().contains("1")) {
                        if (mAnswers.contains("0")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：正确" + "   您答错了");
                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.cuowu);
                            channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.text_333));
                        } else if (mAnswers.contains("1")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：错误" + "   您答对了");
                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.zhengque);
                            channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    }
                } else {
                    // Unanswered: both rows enabled, panel hidden, and a tap listener attached to
                    // each row.
                    channelHolder.llZhengQue.setEnabled(true);
                    channelHolder.llCuoWu.setEnabled(true);
                    if (channelHolder.llTiMuJieXi != null) {
                        channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                    }
                    // Tapping 错误 is wrong when the answer string contains "0" (the question is
                    // true), which also posts the question; otherwise it is right.
                    channelHolder.llCuoWu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.e("答案解析qqqqqqqq", "***11111111111111111111");
                            if (mAnswers.contains("0")) {
                                channelHolder.tvKaoTiDaAn.setText("正确答案：正确" + "   您答错了");
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.cuowu);
                                channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.text_333));
                                addCuoTiJiLu(dataList.get(position).getId());
                            } else {
                                channelHolder.tvKaoTiDaAn.setText("正确答案：错误" + "   您答对了");
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.zhengque);
                                channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.white));
                            }
                            // Stores "1", reveals the panel, persists, then notifies so the rebind
                            // takes the answered branch and disables both rows.
                            dataList.get(position).setYouAnswer("1");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                            getData(dataList.get(position).getItembankquestiontypeId(), position);
                            notifyDataSetChanged();
                        }
                    });
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    // Tapping 正确 is right when the answer string contains "0", wrong (and posted)
                    // when it contains only "1"; with neither digit no style or text changes, but
                    // "0" is still stored.
                    channelHolder.llZhengQue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mAnswers.contains("0")) {
                                channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.zhengque);
                                channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.white));
                                channelHolder.tvKaoTiDaAn.setText("正确答案：正确" + "   您答对了");
                            } else if (mAnswers.contains("1")) {
                                channelHolder.tvKaoTiDaAn.setText("正确答案：正确" + "   您答错了");
                                channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.cuowu);
                                channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.text_333));
                                addCuoTiJiLu(dataList.get(position).getId());
                            }
                            // Stores "0" before persisting and rebinding, mirroring the 错误 row.
                            dataList.get(position).setYouAnswer("0");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                            getData(dataList.get(position).getItembankquestiontypeId(), position);
                            notifyDataSetChanged();
                        }
                    });
                }

                // Question picture is shown only for a non-empty URL.
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                // The analysis text is cleared when absent so a rebound holder keeps none from
                // before.
                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }

                List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                // This runs after the answered branch above on every bind, so the answer line ends
                // up showing only the correct answer (正确 for "0", 错误 for "1") and the 您答对了/您答错了
                // text set earlier is replaced; after a tap, the notifyDataSetChanged rebind
                // replaces it as well.
                if (mAnswers.contains("0")) {
                    channelHolder.tvKaoTiDaAn.setText("正确答案：正确");
                } else if (mAnswers.contains("1")) {
                    channelHolder.tvKaoTiDaAn.setText("正确答案：错误");
                }
                // The correction link is set again here, the same as in the other branches.
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });
                // Reveals the analysis text and persists; this branch keeps the button hidden, so
                // it only fires if the button is shown some other way.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("答案解析", "***" + dataList.get(position).getAnalysis());
                        channelHolder.tvKaoTiJieXi.setText("" + dataList.get(position).getAnalysis());
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        getData(dataList.get(position).getItembankquestiontypeId(), position);

                    }
                });
                if (dataList.get(position).getAnalysisPic() != null && !dataList.get(position).getAnalysisPic().equals("")) {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.ivJiexiDanXuan);
                } else {
                    channelHolder.ivJiexiDanXuan.setVisibility(View.GONE);
                }
            }

            // The whole-row click reads getAdapterPosition when clicked rather than the bound
            // position, so it reports the row's current place; it can be RecyclerView.NO_POSITION
            // while the data is changing.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    //添加错误记录
    private void addCuoTiJiLu(int questionId) {
        // Sends the question id and the user id to Urls.addItembankQuestionWrongs through
        // NetUtils; it is called only from the wrong-answer paths above.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("questionId", "" + questionId);
        // The user id is read from preferences under Key.userid, with 1 as the default when none
        // is stored, and sent as a string.
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        NetUtils.getInstance().postDataAsynToNet(Urls.addItembankQuestionWrongs, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The reply's message and state are read but only logged; a malformed JSON reply
                // is swallowed, so callers never learn whether the record was saved.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String errMsg = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("添加错题", res);

                } catch (JSONException e) {

                }
            }

            // Network failures are ignored as well; the question stays unrecorded and nothing
            // retries.
            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Finds the cached page that holds this question and rewrites it with the current list. Pages
     * hold ten questions each: question number 7 gives page 1, 20 gives 2, 21 gives 3, and 0 gives
     * 1.
     */
    private void getData(int tixingid, int posion) {
        int pagerNums = 1;
        int tihao = dataList.get(posion).getTihao();
        // The test for tihao > 0 keeps question 0 out of the exact-multiple case, where 0 / 10
        // would give page 0.
        if (tihao > 0 && tihao % 10 == 0) {
            pagerNums = tihao / 10;

        } else {
            pagerNums = tihao / 10 + 1;
        }
        // The key is plain string concatenation: id "12", type id 1 and page 3 give "1213". If
        // nothing is stored under that key nothing is written, so the page must already have been
        // cached by whoever loaded it.
        String json = (String) spHelper.getSharedPreference(id + tixingid + pagerNums, "");
        if (json != null && !json.equals("")) {
            Gson userGson = new Gson();
            TiXingKaoTibean jiangyiBean = userGson.fromJson(json, new TypeToken<TiXingKaoTibean>() {
            }.getType());
            // The stored bean's inner list is replaced with the adapter's whole dataList, so the
            // page entry ends up with every question shown, including its answer flags.
            if (jiangyiBean.getData() != null) {
                jiangyiBean.getData().setData(dataList);
            }
            Gson userGsons = new Gson();
            // The updated bean is serialized back under the same key, overwriting the earlier
            // JSON.
            spHelper.put(id + tixingid + pagerNums, userGsons.toJson(jiangyiBean));
        }
    }

    /**
     * Inner class, so its constructor can read the adapter's current `type`; which fields get
     * filled depends on that value at construction time, and the ones not looked up stay null.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        //单选 多选
        private TextView tvZhuanyeName;//模拟卷题目名称
        private ImageView ivMoNiKao;   //模拟卷题目图片
        private MrecyView recyView;  //模拟卷选项
        private LinearLayout llTiMuJieXi;  //查看解析显示
        private TextView tvKaoTiDaAn;    //考题答案
        private TextView tvKaoTiJieXi;//题目解析
        private TextView tvTiMuJiuCuo;//题目纠错
        private TextView tvChakanJiexi;//查看解析
        private ImageView ivJiexiDanXuan; //查看解析图片
        /**
         * Looked up only for type 1 holders.
         */
        private ScrollView scroll;

        //判断题
        private LinearLayout llZhengQue;
        /**
         * The 错误 (false) row; its tap stores "1".
         */
        private LinearLayout llCuoWu;
        private TextView tvXuanXiangCuoWu;
        private TextView tvXuanXiangZhengQue;
        private TextView tvXuanXiangNeiRongCuoWu;
        private TextView tvXuanXiangNeiRongZhengQue;
        private ImageView ivXuanXiangNeiRongCuoWu;
        private ImageView ivXuanXiangNeiRongZhengQue;

        //主观题
        private EditText etZhuguanTi;
        /**
         * Hidden on every bind of the free-text branches.
         */
        private TextView tvZhuaguanSave;
        private TextView tvNindeDaan;
        /**
         * Title above the reference answer in the free-text layout.
         */
        private TextView tv_zhuguan_jiexi_title;

        /**
         * Types 1 and 2 get the option-list views, 3 and 4 the free-text views, 5 the true/false
         * views. Fields outside that set stay null, so onBindViewHolder must run the branch for
         * the type this holder was built with; for example a type-3 holder has no tvKaoTiDaAn.
         */
        public ChannelHolder(View itemView) {
            super(itemView);
            if (type.equals("1")) {
                tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
                recyView = (MrecyView) itemView.findViewById(R.id.recyview_monikao);
                llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_kaoti_daan);
                tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
                tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
                ivJiexiDanXuan = (ImageView) itemView.findViewById(R.id.iv_jiexi);
                scroll = (ScrollView) itemView.findViewById(R.id.scroll);
            } else if (type.equals("2")) {
                tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
                recyView = (MrecyView) itemView.findViewById(R.id.recyview_monikao);
                llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_kaoti_daan);
                tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
                tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
                ivJiexiDanXuan = (ImageView) itemView.findViewById(R.id.iv_jiexi);
            } else if (type.equals("4") | type.equals("3")) {  //主观题
                tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
                etZhuguanTi = (EditText) itemView.findViewById(R.id.tv_zhuguanti_daan);
                tvZhuaguanSave = (TextView) itemView.findViewById(R.id.tv_zhuguan_save);
                tvNindeDaan = (TextView) itemView.findViewById(R.id.tv_ninde_daan);
                tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
                ivJiexiDanXuan = (ImageView) itemView.findViewById(R.id.iv_jiexi);
                tv_zhuguan_jiexi_title = (TextView) itemView.findViewById(R.id.tv_zhuguan_jiexi_title);

                llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            }

            // A separate if rather than an else-if; type "5" matches none of the earlier
            // conditions, so exactly one block runs for each of the five known types.
            if (type.equals("5")) {
                llZhengQue = (LinearLayout) itemView.findViewById(R.id.ll_zhengque);
                llCuoWu = (LinearLayout) itemView.findViewById(R.id.ll_cuowu);
                ivJiexiDanXuan = (ImageView) itemView.findViewById(R.id.iv_jiexi);
                tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
                llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_kaoti_daan);
                tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
                tvXuanXiangCuoWu = (TextView) itemView.findViewById(R.id.xuangxiang_pic_cuowu);
                tvXuanXiangZhengQue = (TextView) itemView.findViewById(R.id.xuangxiang_pic_zhengque);
                tvXuanXiangNeiRongCuoWu = (TextView) itemView.findViewById(R.id.tv_monikao_ti_pic_zhengque);
                tvXuanXiangNeiRongZhengQue = (TextView) itemView.findViewById(R.id.tv_monikao_ti_pic_cuowu);
                ivXuanXiangNeiRongCuoWu = (ImageView) itemView.findViewById(R.id.iv_monikao_ti_pic_zhengque);
                ivXuanXiangNeiRongZhengQue = (ImageView) itemView.findViewById(R.id.iv_monikao_ti_pic_cuowu);
                tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
            }

        }
    }


}
