/*
 * Renders a list of exam questions in a RecyclerView, one row per question. By each question's
 * class number, a row becomes either a choice question, whose options go to a nested
 * OtherKoashiXuanXiangAdapter, or a fill-in question with a text box. Answers are kept on the
 * question beans in dataList (the Zhuanghtai flags, YouAnswer, ZuodaTemp, TrueTemp) and copied
 * into the listanswer entry at the same index. After a tap, the whole list is refreshed, so each
 * row is rebuilt from those beans. A stored commitTemp preference, read again on every bind,
 * decides whether rows can be edited or show their analysis read-only.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.EventSaveBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.Ebook.JiuCuoActivity;
import com.zendabex.android.tuohui_android.bean.AnswersBean;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;
import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.MrecyView;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Adapter whose rows are all ChannelHolder instances inflated from one layout. The question beans
 * act both as the data source and as the store for the user's choices. That is why a row can be
 * rebuilt from scratch on any bind and still show what was picked or typed.
 */
public class EngMoniKaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts at -1 and changes only through setPosion.
     */
    private int posion = -1;
    /**
     * A per-bind marker kept as a field. Each choice-question bind resets it to 1 and raises it to
     * 2 when any option is marked chosen. The committed branch reads it right afterwards to decide
     * whether the answer line shows only the correct answer.
     */
    private int mTemp = 1;
    /**
     * Letter A to O of the last chosen option found while building a choice row. As a field it is
     * not cleared between binds, so a row with no chosen option leaves it as an earlier bind set
     * it.
     */
    private String userAnswer;
    private final SPHelper spHelper;
    /**
     * Copy of the stored Key.commitTemp preference, refreshed at the start of every bind. Changing
     * the preference and then calling notifyDataSetChanged switches every row between its editable
     * and its read-only form.
     */
    private boolean commitTemp;
    /**
     * Optional row-click callback. It is attached to itemView only by binds that run after it has
     * been set.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Runs parallel to dataList by index. A tap or save at position p replaces listanswer.get(p)'s
     * answers with a one-element list, so listanswer must hold at least as many entries as
     * dataList.
     */
    List<AnswersBean> listanswer;
    /**
     * Supplies every row and also holds each question's answer state, which the bind code both
     * writes and reads back.
     */
    private List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> dataList;

    /**
     * Stores the caller's list references as given, so answers written here show up in the
     * caller's lists. dataList must be non-null, because its size is logged right away.
     */
    public EngMoniKaoAdapter(Context context, List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> dataList, List<AnswersBean> listanswer) {
        this.context = context;
        this.dataList = dataList;
        this.listanswer = listanswer;
        // Preferences come from the "appSeeting" store through SPHelper. This adapter only reads
        // Key.commitTemp from it.
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出", "" + dataList.size());
    }


    /**
     * Binds made before this call get no row-click listener, so rows already on screen only
     * respond after they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Replaces the question list and rebinds every row. listanswer is left as it is, so the caller
     * must keep its indices aligned with the new list.
     */
    public void setDataList(List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView then reuses a holder
     * only for the position it was created at, and each holder keeps its own views and typed text
     * between binds.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The row count comes only from dataList; listanswer is never checked for size.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The viewType is ignored. Every row inflates the same combined layout, and onBindViewHolder
     * shows the section that fits the question.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.monikao_adapter_item);
        return new ChannelHolder(view);
    }

    /**
     * Inflating with a null parent means the root's XML layout params are not applied. The
     * RecyclerView's layout manager gives the row default params instead.
     */
    private View getView(int layoutId) {
        return View.inflate(context, layoutId, null);
    }


    /**
     * Rebuilds a whole row from its question bean: it picks the section by getQuestionclass(),
     * fills text and pictures, creates a new nested option adapter with its tap handling, and
     * applies the committed or editable state. Classes 1 to 5 take the choice path and 6 and 7 the
     * fill-in path. For any other value neither branch runs, and the sections keep the visibility
     * they were inflated with.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = ((ChannelHolder) holder);
            // The cast expects the stored value to be a Boolean, and false is used when nothing
            // has been saved. Reading it here rather than once lets a commit made elsewhere take
            // effect on the next refresh.
            commitTemp = (Boolean) spHelper.getSharedPreference(Key.commitTemp, false);
            Log.e("信息输出平台数据", position + "***::" + dataList.get(position).getQuestionclass() + "***:" + dataList.get(position).getId());

            //选择题
            if (dataList.get(position).getQuestionclass() == 1 || dataList.get(position).getQuestionclass() == 2 || dataList.get(position).getQuestionclass() == 3 || dataList.get(position).getQuestionclass() == 4 || dataList.get(position).getQuestionclass() == 5) {
                // Choice questions show only the choice section. The two full-width spaces in
                // front of the article and question text act as a first-line indent.
                channelHolder.ll_danxuan.setVisibility(View.VISIBLE);
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_tiankong.setVisibility(View.GONE);
                channelHolder.tvDanXuanWenZhang.setText("　　" + dataList.get(position).getArticle());
                channelHolder.tvXuanZeQuestion.setText("　　问题：" + dataList.get(position).getQuestion());
                // The picture starts hidden and is shown only inside the try below. Any string
                // that fails URL parsing therefore leaves it hidden.
                channelHolder.ivDanXuanMoNiKao.setVisibility(View.GONE);
                try {
                    // The URL and the URI built from its parts are used only as a check, and both
                    // results are thrown away. A string without a protocol, such as "0", throws
                    // MalformedURLException here and goes straight to the catch.
                    URL url = new URL(dataList.get(position).getPic());
                    new URI(url.getProtocol(), url.getHost(), url.getPath(), url.getQuery(), null);
                    // Once the parse succeeds, the picture is still rejected when it is null,
                    // empty or "0". Otherwise Glide loads it into the choice image, which is made
                    // visible first.
                    if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("") && !dataList.get(position).getPic().equals("0")) {
                        channelHolder.ivDanXuanMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivDanXuanMoNiKao);
                    } else {
                        channelHolder.ivDanXuanMoNiKao.setVisibility(View.GONE);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                // Each bind gives the nested list a new vertical LinearLayoutManager. Overriding
                // generateDefaultLayoutParams makes option rows without their own params fill the
                // width and wrap their height.
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };

                //设置垂直设置
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);

                channelHolder.recyView.setLayoutManager(llCengci);

                // The analysis is cleared when it is missing, so the holder never keeps text from
                // an earlier bind of the same row.
                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvDanXuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvDanXuanKaoTiJieXi.setText("");
                }
                // Raw correct-answer text, expected to be a JSON array. Every later correctness
                // check runs contains() on this raw string, not on the parsed elements.
                String mAnswers = dataList.get(position).getAnswers();
                // Display form of the correct answer. The array elements are joined with no
                // separator, so ["A","C"] becomes "AC".
                final StringBuffer sb = new StringBuffer();


                // Each element is added through its string form, so non-string elements are
                // appended as their JSON value text.
                try {
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sb.append(mAnswersList.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Option list for the nested adapter, rebuilt from the bean on every bind. It is
                // final so the tap handler below can change which entry is marked.
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                KaoShiBean.ShiTiDaAn shitiBean;

                // The fifteen blocks that follow share one pattern. Each option with non-empty
                // text becomes a ShiTiDaAn carrying its text and picture, and its stateTemp copies
                // the bean's matching Zhuanghtai flag. Options whose text is null or empty are
                // skipped, so mList holds only the filled options, in order from option 1 to 15.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    // A chosen option stores its letter (option 1 is A, and so on up to option 15
                    // as O) and writes the answer line at once. When several flags are true, the
                    // later option's text overwrites the earlier one.
                    if (dataList.get(position).isZhuanghtai1()) {
                        userAnswer = "A";
                        shitiBean.setStateTemp(true);
                        // Substring test on the raw answers. With mAnswers ["A"] and option 1
                        // chosen, contains("A") is true and the line ends in 您答对了 ("you got it
                        // right"); otherwise it ends in 您答错了 ("you got it wrong").
                        if (mAnswers.contains("A")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Option 2, letter B. The remaining blocks repeat this with the next letter each
                // time.
                if (dataList.get(position).getOption2() != null && !dataList.get(position).getOption2().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    if (dataList.get(position).isZhuanghtai2()) {
                        userAnswer = "B";
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("B")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Option 3, letter C. Here stateTemp is set before userAnswer, which makes no
                // difference to the result.
                if (dataList.get(position).getOption3() != null && !dataList.get(position).getOption3().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption3());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic3());
                    if (dataList.get(position).isZhuanghtai3()) {
                        shitiBean.setStateTemp(true);
                        userAnswer = "C";
                        if (mAnswers.contains("C")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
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
                        shitiBean.setStateTemp(true);
                        userAnswer = "D";
                        if (mAnswers.contains("D")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Option 5, letter E. From here on, the text comes from getOption5 and its picture
                // from getPic5, and so on.
                if (dataList.get(position).getOption5() != null && !dataList.get(position).getOption5().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    if (dataList.get(position).isZhuanghtai5()) {
                        shitiBean.setStateTemp(true);
                        userAnswer = "E";
                        if (mAnswers.contains("E")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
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
                        shitiBean.setStateTemp(true);
                        userAnswer = "F";
                        if (mAnswers.contains("F")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Option 7, letter G.
                if (dataList.get(position).getOption7() != null && !dataList.get(position).getOption7().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption7());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic7());
                    if (dataList.get(position).isZhuanghtai7()) {
                        shitiBean.setStateTemp(true);
                        userAnswer = "G";
                        if (mAnswers.contains("G")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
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
                        shitiBean.setStateTemp(true);
                        userAnswer = "H";
                        if (mAnswers.contains("H")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Option 9, letter I.
                if (dataList.get(position).getOption9() != null && !dataList.get(position).getOption9().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption9());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic9());
                    if (dataList.get(position).isZhuanghtai9()) {
                        shitiBean.setStateTemp(true);
                        userAnswer = "I";
                        if (mAnswers.contains("I")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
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
                        shitiBean.setStateTemp(true);
                        userAnswer = "J";
                        if (mAnswers.contains("J")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Option 11, letter K.
                if (dataList.get(position).getOption11() != null && !dataList.get(position).getOption11().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption11());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic11());
                    if (dataList.get(position).isZhuanghtai11()) {
                        shitiBean.setStateTemp(true);
                        userAnswer = "K";
                        if (mAnswers.contains("K")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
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
                        shitiBean.setStateTemp(true);
                        userAnswer = "L";
                        if (mAnswers.contains("L")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Option 13, letter M.
                if (dataList.get(position).getOption13() != null && !dataList.get(position).getOption13().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption13());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic13());
                    if (dataList.get(position).isZhuanghtai13()) {
                        shitiBean.setStateTemp(true);
                        userAnswer = "M";
                        if (mAnswers.contains("M")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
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
                        shitiBean.setStateTemp(true);
                        userAnswer = "N";
                        if (mAnswers.contains("N")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Option 15 is the last option field read and maps to letter O.
                if (dataList.get(position).getOption15() != null && !dataList.get(position).getOption15().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).isZhuanghtai15()) {
                        shitiBean.setStateTemp(true);
                        userAnswer = "O";
                        if (mAnswers.contains("O")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "  您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + "您的答案：" + userAnswer + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                // The error-report link opens JiuCuoActivity for this question. The id travels as
                // the intent's type string, and a Bundle stored under "bundle" carries titleType
                // "7". The fill-in branch sets up its own link the same way.
                channelHolder.tv_danxuan_kaoti_lianxi_jiucuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("单选题型", "单选题型越多越好");
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        // The id is sent through setType, so the receiving activity has to read it
                        // back with getType. position is the final value captured by this bind.
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundles = new Bundle();
                        bundles.putString("titleType", "7");
                        intent.putExtra("bundle", bundles);
                        context.startActivity(intent);
                    }
                });

                Log.e("aaaaaaaaa", "正确答案:" + sb.toString());
                // The nested adapter gets the option list and the joined correct answer, for
                // example "AC". How it draws chosen and correct options is decided inside that
                // adapter.
                final OtherKoashiXuanXiangAdapter adapterKaoTi = new OtherKoashiXuanXiangAdapter(context, mList, sb.toString());
                channelHolder.recyView.setAdapter(adapterKaoTi);
                // Resets the marker for this question. If it stays at 1 after the loop, no entry
                // of mList has stateTemp set.
                mTemp = 1;
                // Second pass that records the result on the bean. For a chosen entry at index i,
                // the letter for that index (0 is A, up to 14 as O) is tested against mAnswers.
                // The answer line is rewritten using userAnswer, with a space before 您的答案 ("your
                // answer") that the first pass did not add.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isStateTemp()) {
                        mTemp = 2;
                        // Every case follows the same pattern. A match sets TrueTemp to false and
                        // a non-match sets it to true, and the nested adapter is told to redraw
                        // either way.
                        switch (i) {
                            case 0:
                                // Index 0 maps to letter A. With mAnswers ["A","C"], choosing the
                                // first option gives a match here.
                                if (mAnswers.contains("A")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    // Redrawing the nested adapter makes it show the current
                                    // stateTemp values of mList.
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 1:
                                if (mAnswers.contains("B")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 2:
                                if (mAnswers.contains("C")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 3:
                                if (mAnswers.contains("D")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 4:
                                if (mAnswers.contains("E")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 5:
                                if (mAnswers.contains("F")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 6:
                                if (mAnswers.contains("G")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 7:
                                if (mAnswers.contains("H")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 8:
                                if (mAnswers.contains("I")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 9:
                                if (mAnswers.contains("J")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            // Index 10 maps to letter K; indexes 11 to 14 continue with L, M, N
                            // and O.
                            case 10:
                                if (mAnswers.contains("K")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 11:
                                if (mAnswers.contains("L")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 12:
                                if (mAnswers.contains("M")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 13:
                                if (mAnswers.contains("N")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 14:
                                if (mAnswers.contains("O")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString() + " 您的答案：" + userAnswer + "   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;

                        }

                    }
                }
                Log.e("aaaaaaaaa", "正确答案:" + sb.toString());

                //已提交：显示解析
                if (commitTemp) {

                    // Committed: the analysis block is shown and no tap handler is given to this
                    // bind's nested adapter, so the options can no longer be changed.
                    channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
                    // With no chosen option, no answer line was written above, so only the correct
                    // answer is shown, for example 正确答案：AC ("correct answer: AC").
                    if (mTemp == 1) {
                        channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sb.toString());
                        Log.e("aaaaaaaaa", "正确答案:" + sb.toString());
                    }
                } else {
                    //未提交：可作答
                    channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.GONE);
                    // Not committed: the analysis stays hidden and option taps are handled here.
                    // The handler writes the choice into the bean and listanswer, marks only the
                    // tapped entry in mList, shows the verdict, and then refreshes the outer list
                    // so this row is rebuilt from the updated flags.
                    adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int posi) {
                            // Marks the question as answered on the bean as soon as any option is
                            // tapped.
                            dataList.get(position).setZuodaTemp(true);
                            // The recorded answer is the text of the tapped row's R.id.xuangxiang
                            // view, whatever the nested adapter shows there. It is stored as a
                            // one-element list in listanswer at this row's position, replacing any
                            // earlier answer.
                            TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                            String daanTemp = tvXuangXiang.getText().toString();
                            ArrayList<String> arrayList = new ArrayList<String>();
                            arrayList.add(daanTemp);
                            listanswer.get(position).setAnswers(arrayList);
                            // After this loop only the tapped index posi has stateTemp true; every
                            // other entry is cleared in the else branch.
                            for (int i = 0; i < mList.size(); i++) {
                                if (i == posi) {//点击的哪一个设置色湖浪状态为true，其它为false
                                    Log.e("选项信息", posi + "****ssssssss");
                                    mList.get(posi).setStateTemp(true);
                                    // Index posi maps to flag posi + 1. Tapping index 2 sets
                                    // Zhuanghtai3 true and clears the other fourteen, so for posi
                                    // 0 to 14 exactly one flag is true afterwards. The next bind
                                    // reads these flags to decide which option is chosen.
                                    switch (posi) {
                                        case 0:
                                            // Writing all fifteen flags, and not just the new one,
                                            // clears the previous choice, so a second tap moves
                                            // the selection instead of adding to it.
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
                                        // Index 14 is the last case; a posi above 14 would change
                                        // no flag.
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
                                    //其它未点击的选项 为false
                                    Log.e("选项信息", posi + "****eeeeeee");
                                    mList.get(i).setStateTemp(false);
                                }

                            }
                            for (int i = 0; i < mList.size(); i++) {
                                Log.e("选项信息mmmmmm", mList.get(i).isStateTemp() + "****eeeeeee");
                            }
                            // Passes the tapped index and "1" to the nested adapter before it
                            // redraws; what it does with them is defined in that adapter.
                            adapterKaoTi.setPosion(posi, "1");
                            adapterKaoTi.notifyDataSetChanged();

                            //点击了选项的同时显示答案
                            if (!daanTemp.equals("")) {
                                //答对了 显示为正确答案
                                if (mAnswers.contains(daanTemp)) {
                                    // The match is again a substring test on the raw answers. With
                                    // mAnswers ["B"] and tapped text "B", the line reads
                                    // 正确答案：["B"]   您答对了 ("correct answer: ["B"], you got it
                                    // right"). Unlike the bind-time text, this shows the raw
                                    // mAnswers string rather than sb.
                                    channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.GONE);
                                    Log.e("答案解析", "争取答案" + daanTemp);
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + mAnswers + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    // No match: the analysis stays hidden, the line ends in 您答错了
                                    // ("you got it wrong") and TrueTemp becomes true.
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.GONE);
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + mAnswers + "   您答错了");
                                    channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.GONE);
                                    Log.e("答案解析", "错误答案" + tvXuangXiang.getText().toString());
                                    dataList.get(position).setTrueTemp(true);
                                }
                            }
                            // Refreshing the outer adapter runs onBindViewHolder again for every
                            // row. This row's mList and answer line are then rebuilt from the
                            // flags just written, replacing the text set a moment ago.
                            notifyDataSetChanged();

                        }

                        // Long presses on options are ignored.
                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });

                }
            } else {
                //填空题
                if (dataList.get(position).getQuestionclass() == 6 || dataList.get(position).getQuestionclass() == 7) {
                    // Fill-in questions (class 6 or 7) show only the fill-in section, with the
                    // same full-width indent on the article and question.
                    channelHolder.ll_danxuan.setVisibility(View.GONE);
                    channelHolder.ll_panduan.setVisibility(View.GONE);
                    channelHolder.ll_tiankong.setVisibility(View.VISIBLE);
                    channelHolder.tv_eng_wenzhang.setText("　　" + dataList.get(position).getArticle());
                    channelHolder.tvZhuanyeName.setText("　　问题：" + dataList.get(position).getQuestion());
                    // Here the picture string is not URL-parsed and "0" is not excluded. Any
                    // non-empty value is passed to Glide, and null or empty hides the image.
                    if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }

                    // The analysis is cleared when missing, as in the choice branch.
                    if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                        channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                    } else {
                        channelHolder.tvKaoTiJieXi.setText("");
                    }
                    if (commitTemp) {
                        //已提交：只读并显示解析
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        // Committed: the analysis is shown, the text box is disabled and cannot
                        // take focus, and the save button is hidden, so the answer becomes
                        // read-only.
                        channelHolder.ll_tian_TiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.etZhuguanTi.setEnabled(false);
                        channelHolder.etZhuguanTi.setFocusable(false);
                        channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                        // A null or empty YouAnswer leaves the box untouched, so it keeps whatever
                        // text this holder already had.
                        if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("")) {
                            channelHolder.etZhuguanTi.setText(dataList.get(position).getYouAnswer());
                        }
                    } else {
                        //未提交：可作答
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        // Editable: the analysis stays hidden and the save button is shown.
                        // tvChakanJiexi is hidden in both states.
                        channelHolder.ll_tian_TiMuJieXi.setVisibility(View.GONE);
                        channelHolder.tvZhuaguanSave.setVisibility(View.VISIBLE);
                        channelHolder.etZhuguanTi.setEnabled(true);
                        channelHolder.etZhuguanTi.setFocusable(true);

                        // A saved answer is filled back in so it stays visible after each rebind.
                        if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("")) {
                            channelHolder.etZhuguanTi.setText(dataList.get(position).getYouAnswer());
                        }

                    }
                    // Error-report link for fill-in rows, launched with the same id-as-type and
                    // titleType "7" as the choice branch.
                    channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, JiuCuoActivity.class);
                            intent.setType("" + dataList.get(position).getId());
                            Bundle bundles = new Bundle();
                            bundles.putString("titleType", "7");
                            intent.putExtra("bundle", bundles);
                            context.startActivity(intent);
                        }
                    });
                    // Typed text is stored only when save is tapped, not while typing. The bean
                    // gets ZuodaTemp true and the text as YouAnswer, listanswer gets a one-element
                    // list with the same text, and an EventSaveBean is posted on the default
                    // EventBus for its subscribers.
                    channelHolder.tvZhuaguanSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.e("答案保存了吗", "答案保存了有");
                            dataList.get(position).setZuodaTemp(true);
                            // Saving an empty box stores an empty string. The bind code treats an
                            // empty YouAnswer as absent and leaves the box text as it is.
                            dataList.get(position).setYouAnswer(channelHolder.etZhuguanTi.getText().toString());
                            ArrayList<String> arrayList = new ArrayList<String>();
                            arrayList.add(channelHolder.etZhuguanTi.getText().toString());
                            // Overwrites this position's answer list, so only the most recent save
                            // is kept.
                            listanswer.get(position).setAnswers(arrayList);
                            EventBus.getDefault().post(new EventSaveBean());
                        }
                    });
                }
            }
            // The listener is attached only if a callback exists at bind time.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports getAdapterPosition() at click time rather than the captured
                        // position, so the callback gets the holder's position as it is when
                        // tapped.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }


    /**
     * Holds lookups for every view in the combined row layout, across the choice, judgment and
     * fill-in sections. They are found once per holder, so binds only set text, visibility and
     * listeners.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_danxuan;
        private final LinearLayout ll_panduan;
        private final LinearLayout ll_tiankong;
        private final TextView tvZhuanyeName;
        private final ImageView ivMoNiKao;
        private final ImageView ivDanXuanMoNiKao;
        private final MrecyView recyView;
        private final LinearLayout ll_tian_TiMuJieXi;
        private final LinearLayout ll_danxuan_timu_jiexi;
        private final LinearLayout ll_panduan_timu_jiexi;
        private final TextView tvDanxuanKaoTiDaAn;
        private final TextView tv_eng_wenzhang;
        private final TextView tvKaoTiDaAn;
        private final TextView tvKaoTiJieXi;
        private final TextView tvDanXuanKaoTiJieXi;
        private final TextView tvPanDuanKaoTiJieXi;
        private final TextView tv_danxuan_kaoti_lianxi_jiucuo;
        private final TextView tv_panduan_kaoti_lianxi_jiucuo;
        private final TextView tvTiMuJiuCuo;
        private final TextView tvChakanJiexi;
        private final EditText etZhuguanTi;
        private final TextView tvZhuaguanSave;
        private final TextView tvNindeDaan;
        private final LinearLayout llZhengQue;
        private final LinearLayout llCuoWu;
        private final TextView tvXuanXiangCuoWu;
        private final TextView tvXuanXiangZhengQue;
        private final TextView tvXuanXiangNeiRongCuoWu;
        private final TextView tvXuanXiangNeiRongZhengQue;
        private final ImageView ivXuanXiangNeiRongCuoWu;
        private final ImageView ivXuanXiangNeiRongZhengQue;
        private final TextView tvXuanZeQuestion;
        private final TextView tvDanXuanWenZhang;
        private final TextView tvPanDuanWenZhang;

        public ChannelHolder(View itemView) {
            super(itemView);
            // The three section containers; each bind shows one of them and hides the others.
            ll_danxuan = (LinearLayout) itemView.findViewById(R.id.ll_danxuan);
            ll_panduan = (LinearLayout) itemView.findViewById(R.id.ll_panduan);
            ll_tiankong = (LinearLayout) itemView.findViewById(R.id.ll_tiankong);
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
            ivDanXuanMoNiKao = (ImageView) itemView.findViewById(R.id.iv_danxuan_monikao_ti);
            // Hosts the nested option list of a choice question. Every bind gives it a new layout
            // manager and adapter.
            recyView = (MrecyView) itemView.findViewById(R.id.recyview_danxuan_monikao);
            ll_tian_TiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
            ll_danxuan_timu_jiexi = (LinearLayout) itemView.findViewById(R.id.ll_danxuan_timu_jiexi);
            ll_panduan_timu_jiexi = (LinearLayout) itemView.findViewById(R.id.ll_panduan_timu_jiexi);
            tvDanxuanKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_danxuan_kaoti_daan);
            tv_eng_wenzhang = (TextView) itemView.findViewById(R.id.tv_monikao_wenzhang);
            tvKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_kaoti_daan);
            tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
            tvDanXuanKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_danxuan_kaoti_daan_jiexi);
            tvPanDuanKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_panduan_kaoti_daan_jiexi);
            tv_danxuan_kaoti_lianxi_jiucuo = (TextView) itemView.findViewById(R.id.tv_danxuan_kaoti_lianxi_jiucuo);
            tv_panduan_kaoti_lianxi_jiucuo = (TextView) itemView.findViewById(R.id.tv_panduan_kaoti_lianxi_jiucuo);
            tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
            // The fill-in answer box. It is enabled or locked according to commitTemp, and its
            // text is what the save button stores.
            etZhuguanTi = (EditText) itemView.findViewById(R.id.tv_zhuguanti_daan);
            tvZhuaguanSave = (TextView) itemView.findViewById(R.id.tv_zhuguan_save);
            tvNindeDaan = (TextView) itemView.findViewById(R.id.tv_ninde_daan);
            llZhengQue = (LinearLayout) itemView.findViewById(R.id.ll_zhengque);
            llCuoWu = (LinearLayout) itemView.findViewById(R.id.ll_cuowu);
            tvXuanXiangCuoWu = (TextView) itemView.findViewById(R.id.xuangxiang_pic_cuowu);
            tvXuanXiangZhengQue = (TextView) itemView.findViewById(R.id.xuangxiang_pic_zhengque);
            tvXuanXiangNeiRongCuoWu = (TextView) itemView.findViewById(R.id.tv_monikao_ti_pic_zhengque);
            tvXuanXiangNeiRongZhengQue = (TextView) itemView.findViewById(R.id.tv_monikao_ti_pic_cuowu);
            ivXuanXiangNeiRongCuoWu = (ImageView) itemView.findViewById(R.id.iv_monikao_ti_pic_zhengque);
            ivXuanXiangNeiRongZhengQue = (ImageView) itemView.findViewById(R.id.iv_monikao_ti_pic_cuowu);
            tvXuanZeQuestion = (TextView) itemView.findViewById(R.id.tv_danxuan_monikao_question);
            tvDanXuanWenZhang = (TextView) itemView.findViewById(R.id.tv_danxuan_monikao_ti);
            tvPanDuanWenZhang = (TextView) itemView.findViewById(R.id.tv_panduan_monikao_ti);
        }
    }
}
