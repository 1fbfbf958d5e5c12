/*
 * Shows a list of exam questions in a RecyclerView, one row per question, and lets the user answer
 * each row in place. onBindViewHolder reads each row's question type id and sets up one of five
 * modes: 1 single choice, 2 multiple choice, 3 and 4 free text, and 5 true/false. For choice
 * questions it builds a list of KaoShiBean.ShiTiDaAn and hands it to a nested adapter. The answer
 * state lives in the question beans themselves, in the numbered zhuanghtai flags, zuodaTemp and
 * youAnswer, so any later bind redraws the verdict from the bean rather than from the views. A
 * wrong answer posts a record through addCuoTiJiLu, and several answer paths end in getData, which
 * reads a cached page of questions from the preference store.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
 * Every row is bound from its bean alone, so the answer state a question shows can be rebuilt at
 * any bind from its flags, zuodaTemp and youAnswer. Click handlers made during a bind capture that
 * bind's position and look the bean up in dataList when they run. They stay matched to the right
 * question as long as any replacement or reorder of the list is followed by a notify call, which
 * rebinds every visible row.
 */
public class CuoTiKaoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, load pictures with Glide, look up colors, reach the input method
     * service and start JiuCuoActivity. The error-report intents carry no FLAG_ACTIVITY_NEW_TASK,
     * so this is expected to be an Activity context.
     */
    private Context context;
    /**
     * The question beans shown, one row each. Taps write into these same objects (the zhuanghtai
     * flags, zuodaTemp and youAnswer), so the caller's list ends up holding the user's answers,
     * and a later bind redraws them from it.
     */
    private List<TiXingKaoTibean.DataBeanX.DataBean> dataList;
    /**
     * Question type as a string. onBindViewHolder overwrites it with each row's own type id before
     * choosing a branch. A value from the constructor or the setters therefore only lasts until
     * the next bind; after that it holds the type of the most recently bound row.
     */
    private String type;
    /**
     * Row-level click callback. A bind attaches a row listener only when this field is non-null at
     * that moment.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;
    /**
     * Leading part of the preference key that getData builds, so it has to match the id under
     * which pages of questions were cached.
     */
    private String id;
    private int pagerNum;
    /**
     * Preference store named "appSeeting", opened once in the constructor. addCuoTiJiLu reads the
     * user id from it and getData reads cached question pages from it.
     */
    private final SPHelper spHelper;

    /**
     * Stores the list and the cache-key inputs and opens the preference store; nothing is bound
     * until RecyclerView asks for rows. pagernum is kept as given, while type is only a starting
     * value that the first bind replaces with the row's own type id.
     */
    public CuoTiKaoItemAdapter(Context context, List<TiXingKaoTibean.DataBeanX.DataBean> dataList, String type, String id, int pagernum) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        this.id = id;
        this.pagerNum = pagernum;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出题目类型",""+type);
    }




    /**
     * The listener is read inside onBindViewHolder. Rows bound before this call keep whatever row
     * listener they had. To reach every row, set it before the adapter is attached, or follow this
     * call with a notify.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Swaps in a new list along with the question type and both cache-key parts, then rebinds
     * every row. For example, setDataList(list, 2, "7", 3) leaves type "2", id "7" and pagerNum 3,
     * so keys built by getData start with "7". The type passed here is again only a starting
     * value, because each bind reads the row's own type id.
     */
    public void setDataList(List<TiXingKaoTibean.DataBeanX.DataBean> dataList,int tixingid,String id,int pagernum) {
        this.dataList = dataList;
        this.type = String.valueOf(tixingid);
        this.id=id;
        this.pagerNum=pagernum;
        this.notifyDataSetChanged();
    }

    /**
     * Like setDataList, but id and pagerNum are left as they were, so getData keeps using the
     * earlier id in its preference keys after the list changes.
     */
    public void setDataType(List<TiXingKaoTibean.DataBeanX.DataBean> dataList, int tixingid) {
        this.type=String.valueOf(tixingid);
        this.dataList=dataList;
        Log.e("题目类型","题目类型"+type);
        notifyDataSetChanged();
    }


    /**
     * Returning the position makes each row its own view type. RecyclerView only reuses a holder
     * for an item of the same view type, so a holder stays tied to one position. Listeners,
     * backgrounds and input text left on its views by earlier binds meet the same position again.
     * The cost is one inflate for each position when it is first shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Reads dataList directly, so the list has to be set and non-null before the adapter is
     * attached.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * All rows share one layout whatever viewType says. The branches in onBindViewHolder show and
     * hide its sections to suit each question type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getView(R.layout.kaoti_lianxi_item);
        return new ChannelHolder(view);
    }


    /**
     * Inflates with no parent, so the layout root's own layout attributes are not resolved against
     * a parent. The row's sizing then falls to the default layout params of the layout manager
     * hosting the list.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    /**
     * Binds one question. It fills the parts every type shares, then branches on the row's type id
     * to set up one answer mode and wire its click handlers. Handlers capture the final position
     * parameter and the holder, and they fetch the bean from dataList each time they run. A type
     * id outside 1 to 5 only gets the question text and, if set, the row click.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;

            channelHolder.tvZhuanyeName.setText(dataList.get(position).getQuestion());

            // The row's type id decides the branch and replaces any type given through the
            // constructor or setters. A list built with type 2 still shows a bean whose type id is
            // 5 as a true/false row.
            type=String.valueOf(dataList.get(position).getItembankquestiontypeId());

            // Single choice: one tap answers the question at once and shows the verdict, with no
            // check button.
            if (type.equals("1")) {
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                // The option list sits inside a row of a scrolling list, so vertical scrolling is
                // turned off here and the outer list does all the scrolling. The default item
                // params fill the width and wrap the height, so each option grows to fit its
                // content.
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
                // The key arrives as a JSON array string. Its elements are joined with no
                // separator into sdan, so ["A","C"] becomes "AC". A parse error is printed and
                // leaves sdan empty, while mAnswers still holds the raw text for the containment
                // checks below.
                String mAnswers = dataList.get(position).getAnswers();
                StringBuffer sbdan = new StringBuffer();
                try {
                    JSONArray   mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i <mAnswersList.length() ; i++) {
                        sbdan.append(mAnswersList.get(i));
                    }


                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Kept final so the tap handler below can compare the tapped answer with it.
                final String sdan=sbdan.toString();



                // The question picture is loaded only when a non-empty value is set; otherwise the
                // image view is hidden, so a picture from an earlier bind of this holder does not
                // linger.
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }

                // The analysis text is filled in now, even though its panel stays hidden until the
                // question is answered.
                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }

                // Options are added in number order and only when their text is non-empty, so the
                // list length equals the number of filled options.
                List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();

                KaoShiBean.ShiTiDaAn shitiBean ;
                // Option 1 block; the blocks for options 2 to 15 repeat it with the letters B to
                // O. A set flag marks this option as the user's earlier pick, so the panel opens
                // and the verdict line is written from the option's letter. The tap handler below
                // clears every other flag when it sets one, so after a tap only one block writes
                // the verdict.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    shitiBean= new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());

                    if (dataList.get(position).isZhuanghtai1()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);

                            // Containment is tested on the raw JSON text, not on sdan. With
                            // mAnswers ["A","C"], a stored pick of A shows 您答对了 and a pick of B
                            // shows 您答错了.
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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    if (dataList.get(position).isZhuanghtai2()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);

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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption3());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic3());
                    if (dataList.get(position).isZhuanghtai3()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);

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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption4());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic4());
                    if (dataList.get(position).isZhuanghtai4()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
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


                if (dataList.get(position).getOption6() != null && !dataList.get(position).getOption6().equals("")) {
                    shitiBean= new KaoShiBean.ShiTiDaAn();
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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption11());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic11());
                    if (dataList.get(position).isZhuanghtai11()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);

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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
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
                    shitiBean= new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).isZhuanghtai15()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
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

                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);
                // The nested adapter receives the options, the raw key and the bean's answered
                // flag. A new one is made on every bind, so it starts from the mList just rebuilt
                // from the flags.
                final KaoTiiXuanXiangAdapter adapterKaoTi = new KaoTiiXuanXiangAdapter(context, mList, mAnswers, dataList.get(position).isZuodaTemp());
                channelHolder.recyView.setAdapter(adapterKaoTi);

                // Error-report button. Every type branch wires the same handler.
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        // The question id travels in the intent's type field rather than as an
                        // extra, so JiuCuoActivity has to read it with getType. The bundle stored
                        // under "bundle" carries titleType "5".
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);

                    }
                });


                // The tap handler is attached only while the question is unanswered. The first tap
                // sets zuodaTemp and asks for a full rebind. That rebind makes a new nested
                // adapter and, finding the question answered, attaches no handler to it, so the
                // pick cannot be changed afterwards.
                if (!dataList.get(position).isZuodaTemp()) {
                    adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int posit) {
                            // The answer letter is taken from the text of the tapped option's own
                            // view, not worked out from posit. The verdict therefore compares
                            // whatever label the nested adapter shows there.
                            TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                            String daanTemp = tvXuangXiang.getText().toString();
                            // The question is marked answered before the notify call, so the
                            // coming rebind treats it as done.
                            dataList.get(position).setZuodaTemp(true);


                            // Walks every option. The tapped one is ticked in mList and its bean
                            // flag is set through the switch; every other one is unticked in
                            // mList.
                            for (int i = 0; i < mList.size(); i++) {
                                if (i == posit) {
                                    Log.e("选项信息",posit+"****ssssssss");
                                    mList.get(posit).setStateTemp(true);
                                    // posit counts from 0 and the flag numbers from 1, so tapping
                                    // the third listed option (posit 2) sets flag 3 and clears the
                                    // other fourteen. Each case writes all fifteen flags, which
                                    // leaves exactly one set. A posit of 15 or more matches no
                                    // case and leaves the flags as they were.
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
                                        default:
                                            break;
                                    }

                                } else {
                                    mList.get(i).setStateTemp(false);

                                }
                            }

                            // This only schedules a rebind of every row. The steps below still run
                            // first on this holder, whose panel the current bind normally left
                            // hidden. When the rebind comes, it redraws the pick and the verdict
                            // from the flag just set.
                            notifyDataSetChanged();

                            // The panel check limits the verdict and the wrong-answer post to one
                            // run. A second tap before the rebind sees the panel already open and
                            // only moves the flags.
                            if (channelHolder.llTiMuJieXi.getVisibility() != View.VISIBLE) {

                                // sdan.contains(daanTemp) decides the verdict. With the key "AC",
                                // a tapped label "C" is right and "B" is wrong. The nested adapter
                                // gets the tapped position with "1" for right or "2" for wrong,
                                // then is asked to redraw.
                                if (sdan.contains(daanTemp)) {
                                    adapterKaoTi.setPosion(posit, "1");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析","争取答案"+daanTemp);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + daanTemp + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                } else {
                                    adapterKaoTi.setPosion(posit, "2");
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + sdan + "  您的答案：" + daanTemp + "   您答错了");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析","错误答案"+tvXuangXiang.getText().toString());
                                    // A wrong pick is also posted to the server as a
                                    // wrong-question record for this question id.
                                    addCuoTiJiLu(dataList.get(position).getId());
                                }
                            }
                            // Runs whether or not the verdict block ran. getData rereads the
                            // cached page that holds this question.
                            adapterKaoTi.setState(1);
                                getData(dataList.get(position).getItembankquestiontypeId(), position);

                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }

                channelHolder.recyView.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);


            } else if (type.equals("2")) {
                // Multiple choice starts with the check button visible and the panel hidden. A
                // ticked option of an answered question flips both.
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);

                // The same non-scrolling, full-width option list as in the single-choice branch.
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
                // The key is flattened the same way as for single choice, so ["A","C"] becomes
                // "AC" in sb. sbuser starts empty at each bind and is filled only by the check
                // button, from the ticked options.
                String mAnswers = dataList.get(position).getAnswers();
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

                Log.e("记录danan",position+"状态为true"+ mAnswers);
                Log.e("记录danan",position+"状态为true"+ sb.toString());

                KaoShiBean.ShiTiDaAn shitiBean;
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

                // Options are listed in number order and empty ones are skipped. Each option's
                // tick is restored from its own flag, so a partly made selection survives a
                // rebind.
                List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    shitiBean.setStateTemp(false);
                    // Any set flag opens the answer panel and hides the check button; both are
                    // reset below while the question is unanswered. Options 2 to 15 repeat this,
                    // each with the flag of its own number.
                    if (dataList.get(position).isZhuanghtai1()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        shitiBean.setStateTemp(true);

                        Log.e("记录状态",position+"状态为true");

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
                // Ticks restored above stay as they are. A question that has not been checked yet
                // keeps its panel closed and its check button shown, so ticking options alone
                // never reveals the key.
                if (!dataList.get(position).isZuodaTemp()) {
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                }
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                // The option list view may be missing from the layout. In that case no layout
                // manager or adapter is set.
                if (channelHolder.recyView != null)
                    channelHolder.recyView.setLayoutManager(llCengci);
                // A fresh nested adapter is made on every bind, so its ticks come only from the
                // mList just rebuilt from the flags.
                KaoTiDuoXuanAdapter adapterKaoTi = new KaoTiDuoXuanAdapter(context, mList, mAnswers, "0");
                if (channelHolder.recyView != null)
                    channelHolder.recyView.setAdapter(adapterKaoTi);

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

                // Check button: marks the question answered, opens the panel, then grades the
                // ticked options against the key. The handler hides the button itself, so one bind
                // grades at most once. sbuser was created by this bind and is appended to here.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // tempDaan becomes 2 as soon as a ticked letter is missing from the key.
                        // tempZuoDa becomes 2 as soon as anything is ticked.
                        int tempDaan = 1;
                        int tempZuoDa = 1;

                        // Set before grading, so every later bind takes the graded-question redraw
                        // further down instead of showing the check button again.
                        dataList.get(position).setZuodaTemp(true);
                        channelHolder.tvKaoTiDaAn.setVisibility(View.VISIBLE);
                        channelHolder.tvKaoTiJieXi.setText("" + dataList.get(position).getAnalysis());
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                        // Position j in mList maps to the letter 'A' + j, so the second listed
                        // option counts as B. Letters are appended in list order; ticking the
                        // first and third options gives "AC".
                        for (int j = 0; j < mList.size(); j++) {

                            if (mList.get(j).isStateTemp()) {
                                tempZuoDa = 2;
                                switch (j) {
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

                        // Any ticked letter outside the key makes the answer wrong. A
                        // wrong-question record is posted and the nested adapter is given "1".
                        if (tempDaan == 2) {
                            Log.e("答案", "错误");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + sbuser.toString() + " 您答错了");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            addCuoTiJiLu(dataList.get(position).getId());
                            adapterKaoTi.setCorrectTemp("1");

                        } else {

                            Log.e("答案", "争取");
                            // With no stray letters, the answer can still have too few. For key
                            // "AC" with only A ticked, the lengths are 2 and 1, so it is wrong;
                            // with both ticked, sbuser is "AC", the lengths match, and it is
                            // right. Each letter can be appended only once per check, so equal
                            // length means every key letter was ticked.
                            if (sb.toString().length() == sbuser.toString().length()) {
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + sbuser.toString() + " 您答对了");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                adapterKaoTi.setCorrectTemp("2");
                            } else {
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + sbuser.toString() + " 您答错了");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                addCuoTiJiLu(dataList.get(position).getId());
                                adapterKaoTi.setCorrectTemp("1");
                            }

                        }

                        // The picks are saved as letters in list order. A later bind compares them
                        // with the key after both go through ASCIISort.
                        dataList.get(position).setYouAnswer(sbuser.toString());
                        // With nothing ticked, sbuser stays empty. When the key has any letter,
                        // the length test has already sent the answer down the wrong path, post
                        // included. This line then replaces that verdict with the key alone.
                        if (tempZuoDa==1)
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString());
                        getData(dataList.get(position).getItembankquestiontypeId(), position);

                    }
                });

                // Redraws the verdict for a graded question and keeps the check button hidden. A
                // null youAnswer skips the comparison and shows the wrong-answer text.
                if (dataList.get(position).isZuodaTemp()) {
                    Log.e("已作答","*****已作答");
                    // On rebind the verdict compares the letters sorted, so letter order does not
                    // matter. Key "CA" and stored "AC" match.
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


                // Attached on every bind, unlike in the single-choice branch. On a graded question
                // a tap only reopens the panel, so the ticks can no longer change.
                adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int posit) {

                            if (dataList.get(position).isZuodaTemp()) {
                                channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                                if (channelHolder.tvKaoTiDaAn != null) {
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                }
                            } else {

                                // The tapped label is only logged here; grading waits for the
                                // check button.
                                TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                                String daanTemp = tvXuangXiang.getText().toString();

                                // A tap toggles the tapped option. A ticked one is unticked in
                                // both mList and the flags; an unticked one is ticked in both mList
                                // and the flags. Unlike the single-choice branch, the other
                                // options keep their flags, so several may be set at once.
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

                                // The nested adapter is given the tapped position and then the
                                // updated mList. The outer row is not rebound, and its panel and
                                // check button stay as they were.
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
                // Free-text question, without the focus handling of type 3. The input box is
                // cleared on every bind, so typed text survives a rebind only after the check
                // button has stored it in youAnswer.
                channelHolder.etZhuguanTi.setText("");
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.GONE);
                // The answer section is hidden and then shown, so it ends up visible.
                channelHolder.ll_zhuguan.setVisibility(View.VISIBLE);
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
                // The saved-answer view may be absent from the layout; when it is present, it is
                // hidden.
                if (channelHolder.tvZhuaguanSave != null)
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);

                channelHolder.tvZhuanyeName.setText(dataList.get(position).getQuestion());
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }

                // An answer counts as given only when it is non-null, non-empty and not the hint
                // text. In that case the panel is shown and the check button hidden.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    channelHolder.tvZhuaguanSave.setText(dataList.get(position).getYouAnswer());
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                } else {
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                }
                // Check button: shows only the analysis, with the answer line hidden because free
                // text has no letters to compare. It then records the box text and rereads the
                // cached page.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.tvKaoTiDaAn.setVisibility(View.GONE);
                        channelHolder.tvKaoTiJieXi.setText("" + dataList.get(position).getAnalysis());
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                        // The stored answer is taken from the input box.
                        // The hint or empty text is stored as "", which the bind check treats as
                        // unanswered, so the panel closes again on the next bind.
                        if (channelHolder.etZhuguanTi.getText().toString().equals("") || channelHolder.etZhuguanTi.getText().toString().equals("点击输入答案并保存")) {
                            dataList.get(position).setYouAnswer("");
                        } else {
                            dataList.get(position).setYouAnswer(channelHolder.etZhuguanTi.getText().toString());
                        }

                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                    }
                });


            } else if (type.equals("3")) {
                // Free-text question handled like type 4, plus focus handling and an analysis
                // filled in at bind time.
                channelHolder.etZhuguanTi.setText("");
                // A bind of a type "3" row whose input box already has focus keeps it and asks for
                // the soft keyboard; type "4" rows do not.
                if (channelHolder.etZhuguanTi.hasFocus()) {
                    channelHolder.etZhuguanTi.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(channelHolder.etZhuguanTi, 0);
                }

                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.GONE);
                channelHolder.ll_zhuguan.setVisibility(View.VISIBLE);
                // The box is made focusable on every bind and again on each click, so a tap on it
                // requests focus.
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
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);

                    }
                });
                if (channelHolder.tvZhuaguanSave != null)
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);

                channelHolder.tvZhuanyeName.setText(dataList.get(position).getQuestion());
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                // The same answered test as type 4. The saved-answer view only gets the text when
                // it exists in the layout.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {

                    if (channelHolder.tvZhuaguanSave != null)
                        channelHolder.tvZhuaguanSave.setText(dataList.get(position).getYouAnswer());

                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                } else {
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                }

                // Filled in before the check button is pressed. Type 4 fills it only inside its
                // click handler.
                channelHolder.tvKaoTiJieXi.setText("" + dataList.get(position).getAnalysis());
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.tvKaoTiDaAn.setVisibility(View.GONE);
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        // The answer is stored only when the saved-answer view exists. Otherwise
                        // youAnswer keeps its earlier value, and an unanswered question shows as
                        // unanswered again on the next bind.
                        if (null != channelHolder.tvZhuaguanSave) {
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
                // True/false: the two choice rows replace the option list. youAnswer "0" records
                // the 正确 row and "1" the 错误 row. The key counts as 正确 when the raw answers string
                // contains "0".
                channelHolder.ll_panduan.setVisibility(View.VISIBLE);
                channelHolder.ll_zhuguan.setVisibility(View.GONE);
                channelHolder.recyView.setVisibility(View.GONE);

                String mAnswers = dataList.get(position).getAnswers();

                // Already answered: the panel opens and only the picked row is styled. A right
                // pick gets xuanxiang_bg, the zhengque icon and white text; a wrong pick gets
                // xuanxiang_cuo_bg, the cuowu icon and text_333.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    // For example, youAnswer "0" with answers containing "0" gives 您答对了 on the 正确
                    // row. youAnswer "1" with the same key gives 您答错了 on the 错误 row.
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
                    // Unanswered: only this path attaches tap handlers to the two choice rows.
                    // Each tap records the pick, opens the panel and grades at once.
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);

                    channelHolder.llCuoWu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Tapping 错误 first resets the 正确 row to the white background and grey
                            // marker, so any earlier styling shown there is cleared.
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.drawable.xuanxiang_hui);
                            channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.black));
                            dataList.get(position).setYouAnswer("1");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                            // The key says 正确, so picking 错误 is wrong and is posted as a
                            // wrong-question record.
                            if (mAnswers.contains("0")) {
                                addCuoTiJiLu( dataList.get(position).getId());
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


                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.drawable.xuanxiang_hui);
                            channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.black));


                            // Records 正确 as "0" before grading, the same code the answered-state
                            // block above decodes.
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


                                // For a wrong pick of 正确, the 错误 row is set back to the plain
                                // style and the 正确 row takes the wrong-answer style.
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

                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();

                // This runs after the answered-state block above. On a bind of an answered
                // question it keeps the verdict line set there; otherwise it shows the key. The tap
                // handlers set their verdict after binding, and it stays until the next bind.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    // The verdict set above stays.
                } else if (mAnswers.contains("0")) {
                    channelHolder.tvKaoTiDaAn.setText("正确答案：正确");

                } else {
                    channelHolder.tvKaoTiDaAn.setText("正确答案：错误");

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

                // Check button for true/false. It shows the answer line, which holds the key as
                // set above, and the analysis, but records no pick. youAnswer therefore stays
                // unset, and a later bind closes the panel again and re-attaches the choice
                // handlers.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("答案解析","***"+dataList.get(position).getAnalysis());
                        channelHolder.tvKaoTiJieXi.setText(""+dataList.get(position).getAnalysis());
                        channelHolder.tvKaoTiDaAn.setVisibility(View.VISIBLE);
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                    }
                });

            }

            // Row click is wired after the type branch, for every type. The listener has to be set
            // before this bind for the row to get it.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the holder's adapter position at click time rather than the
                        // captured bind position, so it follows rows that moved since the bind.
                        // While an update is pending it can be RecyclerView.NO_POSITION.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    //添加错题记录
    private void addCuoTiJiLu(int questionId) {

        // Builds the form fields for the wrong-question record: the question id and the user id,
        // both as strings.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("questionId", "" + questionId);
        // The user id is read from the preference store, with 1 passed as the default value.
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));

        // Posts asynchronously through NetUtils and returns at once. Callers get no result, and
        // the row does not change on success or failure.
        NetUtils.getInstance().postDataAsynToNet(Urls.addItembankQuestionWrongs, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read once into a string. A response that is not JSON with message
                // and state throws JSONException, which is caught and dropped before the log line.
                String res = response.body().string();
                try {

                    JSONObject json = new JSONObject(res);
                    String message = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("添加错题记录", res);
                } catch (JSONException e) {

                }

            }

            // Network failures are ignored, so a record that fails to send is not tried again.
            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }



    /**
     * Works out which cached page of ten holds the question at index posion and reads that page's
     * JSON from the preference store. It then parses the JSON with Gson into a KaoTiLianXiBean.
     * The page comes from the bean's tihao number, not from the row's place in the list.
     */
    private void getData(int tixingid,int posion) {
        //计算数据所在的页数

        int pagerNums = 1;
        int tihao = dataList.get(posion).getTihao();
        // Pages hold ten numbers each, counting from 1. tihao 20 gives 20 / 10 = page 2, tihao 21
        // gives 21 / 10 + 1 = page 3, and any tihao from 0 to 9 gives page 1.
        if (tihao > 0 && tihao%10 == 0) {
            pagerNums = tihao / 10;
        } else {
            pagerNums = (tihao / 10 + 1);
        }
        // The key joins id, the type id and the page as plain text. With id "7", type 2 and page 3
        // the key is "723".
        String json = (String) spHelper.getSharedPreference(id + tixingid + pagerNums, "");
        Gson userGson = new Gson();
        KaoTiLianXiBean  bean = userGson.fromJson(json, new TypeToken<KaoTiLianXiBean>() {
        }.getType());

    }

    /**
     * Puts a string's characters in ascending char-code order and trims the ends. Answers with the
     * same letters then compare equal whatever order they were picked in.
     */
    public static String ASCIISort(String value){
        char [] chars = new char [value.length()];
        for(int i=0; i<value.length(); i++){
            chars[i] = value.charAt(i);
        }

        Arrays.sort(chars);
        StringBuilder sb = new StringBuilder();
        for(char c : chars){
            sb.append(c);
        }
        // Spaces sort ahead of letters, so they gather at the front and trim drops them: "B A"
        // sorts to " AB" and returns "AB", and "CA" returns "AC".
        return sb.toString().trim();
    }




    /**
     * Holds the row's views, looked up once when the holder is made. Each position has its own
     * view type, so one holder serves one list position, and state left on these views by a bind
     * is met again by that position's next bind.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private TextView tvZhuanyeName;
        private ImageView ivMoNiKao;
        private MrecyView recyView;
        private LinearLayout llTiMuJieXi;
        private LinearLayout ll_panduan;
        private TextView tvKaoTiDaAn;
        private TextView tvKaoTiJieXi;
        private TextView tvTiMuJiuCuo;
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

        public ChannelHolder(View itemView) {
            super(itemView);
            // An id the layout lacks leaves its field null. Some branches check recyView and
            // tvZhuaguanSave for null before using them.
            ll_panduan = itemView.findViewById(R.id.ll_panduan);
            tvZhuanyeName = itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = itemView.findViewById(R.id.iv_monikao_ti);
            recyView = itemView.findViewById(R.id.recyview_monikao);
            llTiMuJieXi = itemView.findViewById(R.id.ll_timu_jiexi);
            tvKaoTiDaAn = itemView.findViewById(R.id.tv_kaoti_daan);
            tvKaoTiJieXi = itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
            tvTiMuJiuCuo = itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            tvChakanJiexi = itemView.findViewById(R.id.tv_chakanjiexi);

            ll_zhuguan = itemView.findViewById(R.id.ll_zhuguan);
            tvNindeDaan = itemView.findViewById(R.id.tv_ninde_daan);
            etZhuguanTi = itemView.findViewById(R.id.tv_zhuguanti_daan);
            tvZhuaguanSave = itemView.findViewById(R.id.tv_zhuguan_save);
            //判断题
            llZhengQue = itemView.findViewById(R.id.ll_zhengque);
            llCuoWu = itemView.findViewById(R.id.ll_cuowu);
            tvXuanXiangCuoWu = itemView.findViewById(R.id.xuangxiang_pic_cuowu);
            tvXuanXiangZhengQue = itemView.findViewById(R.id.xuangxiang_pic_zhengque);
            tvXuanXiangNeiRongCuoWu = itemView.findViewById(R.id.tv_monikao_ti_pic_zhengque);
            tvXuanXiangNeiRongZhengQue = itemView.findViewById(R.id.tv_monikao_ti_pic_cuowu);
            ivXuanXiangNeiRongCuoWu = itemView.findViewById(R.id.iv_monikao_ti_pic_zhengque);
            ivXuanXiangNeiRongZhengQue = itemView.findViewById(R.id.iv_monikao_ti_pic_cuowu);

        }
    }


}
