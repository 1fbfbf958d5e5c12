/*
 * Shows practice questions in a RecyclerView and grades the user's answer inside each row, with
 * one layout and one set of click rules per type code: "1" keeps one option selected and grades on
 * click, "2" toggles several options and grades on a confirm button, "3" and "4" use a text box
 * and reveal the analysis, and "5" offers two choices. onCreateViewHolder and the ChannelHolder
 * constructor both read the same type field in the same call, so the inflated layout and the
 * looked-up views agree. onBindViewHolder fills the question text, picture and analysis from the
 * bean list, builds a nested option list for types "1" and "2", and wires the handlers that open
 * the analysis panel and write the result line. Choices are written back into the shared beans
 * (the Zhuanghtai flags, youAnswer) so a later bind can restore them, and type "4" also saves the
 * list into a cached page through getData. A question graded wrong in types "1" and "2" is
 * reported to the server by addCuoTiJiLu.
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
 * Keeps a reference to the caller's list rather than a copy, so answers recorded in the beans here
 * are visible to whoever passed the list in. getData writes that same list back to preferences.
 */
public class TiXingKaoTiLianXiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row source. The index in this list is the adapter position and, because getItemViewType
     * returns the position, also the view type. It must be non-null, since the constructor and
     * getItemCount both call size() on it.
     */
    private List<TiXingKaoTibean.DataBeanX.DataBean> dataList;
    /**
     * Used to inflate rows, build the nested layout managers, load pictures with Glide, read
     * colors and start JiuCuoActivity from the error buttons.
     */
    private Context context;

    /**
     * Optional callback for clicks on a whole row. Only rows bound while it is non-null get the
     * click handler, because onBindViewHolder checks it at bind time.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Question type code, compared as a string against "1" to "5". It picks the layout in
     * onCreateViewHolder, the view lookups in ChannelHolder and the branch in onBindViewHolder, so
     * every row in the list is treated as the same type.
     */
    private String type;
    private int posion;
    /**
     * Preference store named "appSeeting". It supplies the user id sent by addCuoTiJiLu and holds
     * the cached question pages that getData rewrites.
     */
    private SPHelper spHelper;
    /**
     * Prefix of the preference key built in getData. It is joined as text in front of the type id
     * and the page number.
     */
    private String id;

    /**
     * Needs a non-null list, because size() is logged at once. type is stored as given, so a value
     * outside "1" to "5" is not caught here and only shows up when onCreateViewHolder inflates
     * nothing.
     */
    public TiXingKaoTiLianXiAdapter(Context context, List<TiXingKaoTibean.DataBeanX.DataBean> dataList, String type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出", dataList.size() + "");


    }




    /**
     * Set this before the rows are bound. The row click handler is attached inside
     * onBindViewHolder, and only when this field is non-null at that moment.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Replaces the backing list and turns the numeric type id into the type code; for example, 2
     * becomes "2". It does not notify the RecyclerView, so the caller has to call a notify method
     * afterwards.
     */
    public void setDataList(List<TiXingKaoTibean.DataBeanX.DataBean> dataList, int tixingid) {
        this.dataList = dataList;
        type = String.valueOf(tixingid);
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only hands a
     * pooled holder back to the position it was made for. For example, the holder created for row
     * 3 goes into pool slot 3 and is never bound to row 4. This also means onCreateViewHolder runs
     * once for each position that comes on screen.
     */
    @Override
    public int getItemViewType(int position) {
        return position;


    }


    /**
     * Reads the current list size on each call, so a list swapped in by setDataList is counted
     * from the next layout pass.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * viewType is the row position here and takes no part in the choice; only type decides the
     * layout. "1" and "2" share the option-list layout, "3" and "4" share the text-answer layout,
     * and "5" has its own. With any other type, view stays null, and the RecyclerView.ViewHolder
     * constructor rejects a null item view with an exception.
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
        return new ChannelHolder(view);
    }


    /**
     * Inflates with a null parent, so the layout params of the root element are dropped. The
     * RecyclerView's LayoutManager then supplies default params when the row is attached.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }


    /**
     * Rebuilds the whole row from its bean on every bind: text, picture, analysis, nested option
     * list and all listeners. The listeners capture position and channelHolder, so they act on the
     * bean at the position the row was bound for. State that must survive a rebind lives in the
     * bean (the Zhuanghtai flags for type "1", youAnswer for type "4"); everything else is created
     * again, such as the multiple-choice marks in mList.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        // Every holder comes from onCreateViewHolder as a ChannelHolder, so this check only guards
        // the cast.
        if (holder instanceof ChannelHolder) {

            final ChannelHolder channelHolder = (ChannelHolder) holder;

            // The two ideographic spaces indent the question text. Every supported type reaches
            // this line, and ChannelHolder finds tvZhuanyeName for each of them.
            channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
            Log.e("输出选项",dataList.get(position).getOption1()+"");
            // Single-selection branch. One option is selected at a time, and the question is
            // graded the moment an option is clicked, once per bind, while the analysis panel is
            // still hidden.
            if (type.equals("1")) {
                // Layout manager for the nested option list. Children fill the width and wrap
                // their height, and vertical scrolling is switched off, so the options grow with
                // the row instead of scrolling inside it.
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    //禁止滑动
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                };

                // Raw answers text from the bean. It is final because the click listener below
                // reads it for its substring checks.
                final String mAnswers = dataList.get(position).getAnswers();
                // sb joins the elements of the answers JSON array into one display string; for
                // example, answers ["A","C"] give "AC". If the text is not a JSON array, the
                // exception is only printed and sb stays empty. The result line then shows no
                // correct answer, while grading still tests the raw text.
                StringBuffer sb = new StringBuffer();
                try {
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sb.append(mAnswersList.get(i));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The label and the hidden panel are reset on every bind. The option blocks below
                // open the panel again only if the bean already records a chosen option.
                channelHolder.tvChakanJiexi.setText("查看解析");
                // A null or empty picture URL hides the image with GONE, which also frees its
                // space in the row. Otherwise Glide loads the URL into the view.
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                // The panel starts hidden. Besides showing the result and analysis, its visibility
                // is the answered marker the click listener checks before grading.
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);

                //解析

                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    // A null or empty analysis clears the text, so the view never keeps text set
                    // earlier.
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }
                // 选项
                List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                // One bean is added per non-empty option, in option order 1 to 15, and empty
                // options are left out. A list index equals the option number minus one only while
                // every earlier option is present.
                KaoShiBean.ShiTiDaAn shitiBean;


                // Each option block copies the option text and picture. If the bean's matching
                // Zhuanghtai flag was set by an earlier click, it marks the option selected, opens
                // the panel and rebuilds the result line. The letter is fixed per block: this
                // block reports A. Correctness is a substring test on the raw answers text; for
                // example, answers ["A"] contain "A", so the line ends in the answered-right text.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    if (dataList.get(position).isZhuanghtai1()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("A")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "A" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "A" + "   您答错了");
                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                // Same pattern with the letter B. If several flags were set, the last matching
                // block would win the result text. Each handled click below sets one flag and
                // clears the other fourteen, so a restored row shows one choice.
                if (dataList.get(position).getOption2() != null && !dataList.get(position).getOption2().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    if (dataList.get(position).isZhuanghtai2()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("B")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "B" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "B" + "   您答错了");
                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }

                    mList.add(shitiBean);
                }
                // Option 3 reports C. The substring test on the raw answers text means a letter
                // counts as right wherever it appears in that string.
                if (dataList.get(position).getOption3() != null && !dataList.get(position).getOption3().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption3());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic3());
                    if (dataList.get(position).isZhuanghtai3()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("C")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "C" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "C" + "   您答错了");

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
                    if (dataList.get(position).isZhuanghtai4()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("D")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "D" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "D" + "   您答错了");

                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }

                    mList.add(shitiBean);
                }
                // Option 5 reports E. Options are appended in order, so with all of options 1 to 5
                // present, this bean sits at list index 4.
                if (dataList.get(position).getOption5() != null && !dataList.get(position).getOption5().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    if (dataList.get(position).isZhuanghtai5()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("E")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "E" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "E" + "   您答错了");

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
                    if (dataList.get(position).isZhuanghtai6()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("F")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "F" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "F" + "   您答错了");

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
                    if (dataList.get(position).isZhuanghtai7()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("G")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "G" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "G" + "   您答错了");

                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }

                    mList.add(shitiBean);
                }
                // Option 8 reports H. Its picture comes from getPic8, matching the option number
                // as in every other block.
                if (dataList.get(position).getOption8() != null && !dataList.get(position).getOption8().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption8());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic8());
                    if (dataList.get(position).isZhuanghtai8()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("H")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "H" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "H" + "   您答错了");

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
                    if (dataList.get(position).isZhuanghtai9()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("I")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "I" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "I" + "   您答错了");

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
                    if (dataList.get(position).isZhuanghtai10()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("J")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "J" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "J" + "   您答错了");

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
                    if (dataList.get(position).isZhuanghtai11()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("K")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "K" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "K" + "   您答错了");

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
                    if (dataList.get(position).isZhuanghtai12()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("L")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "L" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "L" + "   您答错了");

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
                    if (dataList.get(position).isZhuanghtai13()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("M")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "M" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "M" + "   您答错了");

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
                    if (dataList.get(position).isZhuanghtai14()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("N")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "N" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "N" + "   您答错了");

                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Last of the fifteen blocks, reporting O. Option fields beyond 15 are not read,
                // so the nested list holds at most fifteen entries.
                if (dataList.get(position).getOption15() != null && !dataList.get(position).getOption15().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).isZhuanghtai15()) {                          //如果选中则把父类中该item的信息一并加载
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);                 // 选中当前item
                        if (mAnswers.contains("O")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "O" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + "O" + "   您答错了");

                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }


                // Vertical orientation is set before the manager is attached to the nested
                // RecyclerView.
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);

                channelHolder.recyView.setLayoutManager(llCengci);


                // The nested adapter receives the option list, the raw answers and the bean's
                // isZuodaTemp value. mList is the same list the click listener below changes, so
                // those changes appear when adapterKaoTi is redrawn.
                final KaoTiiXuanXiangAdapter adapterKaoTi = new KaoTiiXuanXiangAdapter(context, mList, mAnswers, dataList.get(position).isZuodaTemp());
                channelHolder.recyView.setAdapter(adapterKaoTi);
                // Types "1", "2" and "5" wire this button the same way, opening JiuCuoActivity for
                // the row's question id. Types "3" and "4" find the view but give it no handler
                // here.
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        // The question id travels in the intent's MIME type field, and titleType
                        // "5" travels in a nested Bundle under "bundle".
                        intent.setType(dataList.get(position).getId() + "");
                        Bundle   bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle",bundle);
                        context.startActivity(intent);
                    }
                });

                // Called by the nested adapter with posit, the clicked option's index in mList. It
                // first records the selection in mList and in the bean's flags, then grades only
                // if the panel is still hidden. The question is therefore graded once per bind,
                // but later clicks still move the stored selection that a rebind shows.
                adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int posit) {
                        // The option text is read from the clicked child view, not from mList.
                        // This text is what gets matched against the answers string below.
                        TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                        final String daanTemp = tvXuangXiang.getText().toString();


                        // After this loop, only index posit is selected in mList; every other
                        // entry is cleared.
                        for (int i = 0; i < mList.size(); i++) {
                            if (i != posit) {
                                mList.get(i).setStateTemp(false);
                                Log.e("选项信息", posit + "****eeeeeee");
                            } else {
                                Log.e("选项信息", posit + "****ssssssss");
                                mList.get(posit).setStateTemp(true);
                                // Maps the list index to the bean's flags. Index 0 sets
                                // Zhuanghtai1 and index 14 sets Zhuanghtai15, and every other flag
                                // is cleared, so a rebind restores one selection. An index above
                                // 14 matches no case and leaves the flags as they were.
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
                                        // From this case on, the selected flag is set first and
                                        // the others are cleared after it. The end state is the
                                        // same as in cases 0 and 1: one flag true.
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
                                    // Highest handled index. It corresponds to the fifteenth
                                    // option bean, the largest list the blocks above can build.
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
                            }
                        }


                        // An empty option text skips grading entirely, although the selection
                        // above has already been stored.
                        if (!daanTemp.equals("")) {

                            // A visible panel means the question was graded in this bind or
                            // restored from a stored flag. Either way, no second grade and no
                            // second error report happen.
                            if (channelHolder.llTiMuJieXi.getVisibility() != View.VISIBLE) {
                                // The answer is right when the clicked text occurs anywhere in the
                                // raw answers string. The display uses sb, the parsed letters,
                                // while the test uses the unparsed text.
                                if (mAnswers.contains(daanTemp)) {
                                    // The clicked index goes to the nested adapter with "1" for a
                                    // right answer; the wrong path passes "2".
                                    // notifyDataSetChanged then redraws the options so they
                                    // reflect that call.
                                    adapterKaoTi.setPosion(posit, "1");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析", "争取答案" + daanTemp);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + daanTemp + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                } else {

                                    // Wrong answer: the same steps with "2", then the result line,
                                    // and addCuoTiJiLu reports the question id. The report is sent
                                    // once per graded bind, so grading the question again after a
                                    // rebind reports it again.
                                    adapterKaoTi.setPosion(posit, "2");
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + sb.toString() + "  您的答案：" + daanTemp + "   您答错了");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析", "错误答案" + tvXuangXiang.getText().toString());
                                    addCuoTiJiLu(dataList.get(position).getId());

                                }
                            }
                        }
                    }

                    // Required by the listener interface; a long press on an option does nothing.
                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            } else if (type.equals("2")) {

                // Multiple-selection branch. Option clicks only toggle marks, and grading waits
                // for the confirm button, whose label is set here.
                channelHolder.tvChakanJiexi.setText("确认");

                LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    //禁止滑动
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                };

                // Raw answers text; below it is split on commas to count the expected choices.
                final String mAnswers = dataList.get(position).getAnswers();
                // sbDuo joins the answer array as in type "1"; for example, ["A","C"] give "AC".
                // It is both the display text and the set of right letters used on confirm. On a
                // parse failure it stays empty, so any selected option is then graded wrong.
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

                //解析
                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }

                // 选项

                List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();


                // Options start unselected on every bind. Unlike type "1", no earlier choice is
                // restored from the bean, so a rebind drops the marks along with the graded state.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }

                if (dataList.get(position).getOption2() != null && !dataList.get(position).getOption2().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption3() != null && !dataList.get(position).getOption3().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption3());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic3());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption4() != null && !dataList.get(position).getOption4().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption4());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic4());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption5() != null && !dataList.get(position).getOption5().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption6() != null && !dataList.get(position).getOption6().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption6());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic6());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption7() != null && !dataList.get(position).getOption7().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption7());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic7());
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption8() != null && !dataList.get(position).getOption8().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption8());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic8());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption9() != null && !dataList.get(position).getOption9().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption9());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic9());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption10() != null && !dataList.get(position).getOption10().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption10());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic10());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption11() != null && !dataList.get(position).getOption11().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption11());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic11());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption12() != null && !dataList.get(position).getOption12().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption12());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic12());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption13() != null && !dataList.get(position).getOption13().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption13());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic13());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption14() != null && !dataList.get(position).getOption14().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption14());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic14());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption15() != null && !dataList.get(position).getOption15().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    shitiBean.setStateTemp(false);
                    mList.add(shitiBean);
                }


                llCengci.setOrientation(LinearLayoutManager.VERTICAL);

                channelHolder.recyView.setLayoutManager(llCengci);


                // The nested adapter starts with "0" as its last argument. After grading,
                // setCorrectTemp gives the same adapter "1" for wrong or "2" for right.
                final KaoTiDuoXuanAdapter adapterKaoTi = new KaoTiDuoXuanAdapter(context, mList, mAnswers, "0");
                channelHolder.recyView.setAdapter(adapterKaoTi);
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType(dataList.get(position).getId() + "");
                        Bundle   bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle",bundle);
                        context.startActivity(intent);
                    }
                });
                // Every bind shows the confirm button and hides the panel, so the question can be
                // graded again after a rebind.
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                // sbuser lives for one bind and is appended to on each confirm click. It is read
                // only once per bind because the confirm button hides itself on the first click. A
                // rebind creates a fresh, empty buffer.
                final StringBuffer sbuser = new StringBuffer();


                // Confirm click. It shows the analysis and hides itself, so it runs once per bind,
                // then grades. Each selected option appends the letter for its list index (0 gives
                // A, 14 gives O) to sbuser, and any letter missing from sbDuo marks the answer
                // wrong.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis() + "");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                        //以下是判断选择的答案是否正确的逻辑
                        boolean zuoDaTemp = true;
                        // tempZuoDa stays 1 while nothing is selected and becomes 2 at the first
                        // selected option. It is read at the end to replace the result line when
                        // no option was chosen.
                        int tempZuoDa = 1;
                        // Walks the options in list order, so sbuser comes out in A-to-O order
                        // whatever order they were clicked in. For example, with answers ["A","C"]
                        // and B and C selected, sbuser is "BC"; B is not in "AC", so the row is
                        // graded wrong.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).isStateTemp()) {
                                Log.e("选择答案", i + "");
                                tempZuoDa = 2;
                                // The fifteen cases differ only in the letter and in some extra
                                // logging. Index 2 logs on both the right and the wrong path; the
                                // others only clear the flag on a miss.
                                switch (i) {
                                    case 0:
                                        sbuser.append("A");
                                        if (!sbDuo.toString().contains("A")) { //错误答案多选
                                            zuoDaTemp = false;
                                            Log.e("选择答案", "aaa" + sbuser.toString());
                                        }
                                        break;
                                    case 1:
                                        sbuser.append("B");
                                        if (!sbDuo.toString().contains("B")) { //错误答案多选
                                            zuoDaTemp = false;
                                            Log.e("选择答案", "bbb" + sbuser.toString());
                                        }
                                        break;
                                    case 2:
                                        sbuser.append("C");
                                        if (sbDuo.toString().contains("C")) {     //正确回答多选

                                            Log.e("选择答案", "ddddd" + sbuser.toString());
                                        } else {           //错误答案多选
                                            zuoDaTemp = false;
                                            Log.e("选择答案", "jjj" + sbuser.toString());
                                        }
                                        break;
                                    case 3:
                                        sbuser.append("D");
                                        if (!sbDuo.toString().contains("D")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                    case 4:
                                        sbuser.append("E");
                                        if (!sbDuo.toString().contains("E")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                    case 5:
                                        sbuser.append("F");
                                        if (!sbDuo.toString().contains("F")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                    case 6:
                                        sbuser.append("G");
                                        if (!sbDuo.toString().contains("G")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                    case 7:
                                        sbuser.append("H");
                                        if (!sbDuo.toString().contains("H")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                    case 8:
                                        sbuser.append("I");
                                        if (!sbDuo.toString().contains("I")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                    case 9:
                                        sbuser.append("J");
                                        if (!sbDuo.toString().contains("J")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                    case 10:
                                        sbuser.append("K");
                                        if (!sbDuo.toString().contains("K")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                    case 11:
                                        sbuser.append("L");
                                        if (!sbDuo.toString().contains("L")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                    case 12:
                                        sbuser.append("M");
                                        if (!sbDuo.toString().contains("M")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                    case 13:
                                        sbuser.append("N");
                                        if (!sbDuo.toString().contains("N")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                    case 14:
                                        sbuser.append("O");
                                        if (!sbDuo.toString().contains("O")) {
                                            zuoDaTemp = false;
                                        }
                                        break;
                                }

                            }
                        }
                        // By now sbuser holds the chosen letters and zuoDaTemp is false if at
                        // least one of them is not an answer letter.
                        Log.e("选择答案", "mmmmm" + sbuser.toString());

                        // A wrong letter decides the result at once: wrong text, a report through
                        // addCuoTiJiLu and correctTemp "1". The length check in the else branch
                        // only runs when every chosen letter is in the answer.
                        if (!zuoDaTemp) {
                            Log.e("答案", "错误");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + sbuser.toString() + "   您答错了");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);  //错误就自动把解析加载出来
                            addCuoTiJiLu(dataList.get(position).getId());
                            adapterKaoTi.setCorrectTemp("1"); //1 错误
                        } else {
                            // The count comes from the raw answers text split on commas, while the
                            // membership test above uses the parsed letters in sbDuo. Example:
                            // answers ["A","C"] split into 2 parts. Choosing A and C gives sbuser
                            // "AC" of length 2, which is graded right. Choosing only A gives
                            // length 1, which is graded wrong even though no chosen letter is
                            // wrong.
                            String[] listAnswer = mAnswers.split(",");
                            // Equal lengths plus no wrong letter means every expected letter was
                            // chosen; the nested adapter gets correctTemp "2".
                            if (sbuser.toString().length() == listAnswer.length) {
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + sbuser.toString() + "   您答对了");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);  //答对就自动把解析加载出来
                                adapterKaoTi.setCorrectTemp("2"); //2 正确
                            } else {
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + sbuser.toString() + "   您答错了");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);  //错误就自动把解析加载出来
                                addCuoTiJiLu(dataList.get(position).getId());
                                adapterKaoTi.setCorrectTemp("1"); //1 错误
                            }
                        }
                        // 没有选择任何选项时只显示正确答案
                        if (tempZuoDa==1){
                            // With nothing selected, sbuser is empty and its length 0 never equals
                            // the split count. The branch above has therefore already graded the
                            // row wrong, posted the question and set correctTemp "1"; this line
                            // only replaces the result text.
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + sbDuo.toString() );
                        }


                    }
                });

                // While the panel is hidden, a click flips the option's mark and redraws the
                // nested list. After confirm the panel is visible and clicks do nothing, which
                // keeps the graded selection fixed for this bind.
                adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int posit) {
                        TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                        final String daanTemp = tvXuangXiang.getText().toString();

                        if (channelHolder.llTiMuJieXi.getVisibility() != View.VISIBLE) {

                            // Toggles instead of clearing the others, so any number of options can
                            // be selected at once.
                            if (mList.get(posit).isStateTemp()) {

                                mList.get(posit).setStateTemp(false);
                            } else {

                                mList.get(posit).setStateTemp(true);
                            }

                            // Passes "1" whichever way the mark flipped. The selection itself is
                            // held in the stateTemp of each mList entry, which the confirm handler
                            // reads.
                            adapterKaoTi.setPosion(posit, "1");
                            Log.e("答案解析", "争取答案" + daanTemp);
                            adapterKaoTi.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });


            } else if (type.equals("4")) {
                // Text-answer branch that keeps the typed answer in the bean. The save button is
                // hidden and its handler only opens the panel; the confirm button does the saving.
                channelHolder.tvChakanJiexi.setText("确认");
                channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                channelHolder.tvZhuaguanSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    }
                });

                // A stored answer that is neither empty nor the placeholder text counts as already
                // answered. It goes back into the text box, and the panel opens with no confirm
                // button. Otherwise the row starts unanswered, with the panel hidden.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    channelHolder.etZhuguanTi.setText(dataList.get(position).getYouAnswer());
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                } else {
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                }

                // Opens the panel, hides the button, then stores the typed text in the bean, or an
                // empty string when the box is blank or still shows the placeholder. getData then
                // saves the whole list into the cached page for this question.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        // findViewById gives null when the inflated layout lacks this id. In that
                        // case nothing is stored, but getData still runs.
                        if (channelHolder.etZhuguanTi != null) {
                            if (!channelHolder.etZhuguanTi.getText().toString().equals("") && !channelHolder.etZhuguanTi.getText().toString().equals("点击输入答案并保存")) {
                                dataList.get(position).setYouAnswer(channelHolder.etZhuguanTi.getText().toString());
                            } else {
                                dataList.get(position).setYouAnswer("");
                            }
                        }

                        // Passes the bean's question-type id and the row position. getData uses
                        // the position only to read tihao for the page number.
                        getData(dataList.get(position).getItembankquestiontypeId(), position);


                    }
                });


            } else if (type.equals("3")) {
                // Text-answer branch that saves nothing. Confirm only shows the analysis and hides
                // itself; the text box is neither read nor stored here.
                channelHolder.tvChakanJiexi.setText("确认");
                channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);

                channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
                // Same picture rule as the other branches: a null or empty URL hides the image,
                // otherwise Glide loads it.
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                // The analysis is set only on click, and "" is appended so a null analysis shows
                // as the text "null" instead of throwing.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis() + "");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                    }
                });

            } else if (type.equals("5")) {
                // Two-choice branch. If the answers text contains "0", the row treats 正确 as the
                // right choice; otherwise it treats 错误 as right.
                channelHolder.tvChakanJiexi.setText("查看解析");


                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);

                // Read by both choice handlers and by the initial result line below.
                final String mAnswers = dataList.get(position).getAnswers();

                // Choosing 错误. The handler first resets 正确 to the neutral look, then styles this
                // choice as wrong or right and writes the result line. It can be clicked any
                // number of times and never reports an error or opens the panel; only the 查看解析
                // button opens it.
                channelHolder.llCuoWu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.drawable.xuanxiang_hui);
                        channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.black));

                        // When the answers contain "0", 正确 was right, so choosing 错误 gets the
                        // wrong style and text.
                        if (mAnswers.contains("0")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：正确" + "   您答错了");
                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.cuowu);
                            channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.text_333));

                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：错误" + "   您答对了");
                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.zhengque);
                            channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.white));

                        }


                    }
                });

                // Choosing 正确. It mirrors the handler above: reset the other choice, then style
                // this one by the same "0" test.
                channelHolder.llZhengQue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.drawable.xuanxiang_hui);
                        channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.black));

                        // When the answers contain "0", this choice is right and gets the
                        // highlighted style and the answered-right text.
                        if (mAnswers.contains("0")) {
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.zhengque);
                            channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.white));
                            channelHolder.tvKaoTiDaAn.setText("正确答案：正确" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：正确" + "   您答错了");
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.cuowu);
                            channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.black));

                        }


                    }
                });
                // Same picture rule as the other branches.
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }

                //解析
                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    // Analysis is filled in at bind time here, unlike type "3", so the panel
                    // already has it when the button opens it.
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }
                final List<String> mList = new ArrayList<>();

                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType(dataList.get(position).getId() + "");
                        Bundle   bundle = new Bundle();
                        bundle.putString("titleType", "5");
                        intent.putExtra("bundle",bundle);
                        context.startActivity(intent);
                    }
                });

                // Initial result line naming only the right choice. The panel starts hidden, so
                // this text is seen once the analysis button opens it, unless a choice click has
                // already replaced it with a graded line.
                if (mAnswers.contains("0")) {
                    channelHolder.tvKaoTiDaAn.setText("正确答案：正确");
                } else {
                    channelHolder.tvKaoTiDaAn.setText("正确答案：错误");
                }
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                // The only handler in this branch that shows the panel; it also hides the button,
                // so it runs once per bind.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("答案解析", "***" + dataList.get(position).getAnalysis());
                        channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis() + "");
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                    }
                });

            }

            //如果设置了回调，则设置点击事件

            if (mOnItemClickLitener != null) {
                // Reads getAdapterPosition at click time rather than the bound position, so the
                // callback gets the row's current place. That value can be
                // RecyclerView.NO_POSITION while an adapter update is still pending.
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
     * Rewrites a cached page of questions in preferences with the adapter's current list. Pages
     * hold ten questions: tihao 1 to 10 are page 1 and 11 to 20 are page 2. For example, tihao 20
     * gives 20 / 10 = 2, and tihao 21 gives 21 / 10 + 1 = 3. tihao 0 fails the first test and
     * gives 0 / 10 + 1 = 1.
     */
    private void getData(int tixingid, int posion) {
        int pagerNums;
        int tihao = dataList.get(posion).getTihao();

        if (tihao>0&&tihao % 10 == 0) {
            pagerNums = tihao / 10;
        } else {
            pagerNums = tihao / 10 + 1;
        }
        //答案数据
        String json = (String) spHelper.getSharedPreference(id+tixingid+pagerNums, "");
        // Only an existing cache entry is rewritten. With none stored, nothing is saved, and the
        // typed answer lives only in the bean.
        if (json != null && !json.equals("")) {
            Gson userGson = new Gson();
            TiXingKaoTibean jiangyiBean = userGson.fromJson(json, new TypeToken<TiXingKaoTibean>() {
            }.getType());
            // The whole adapter list replaces the page's data, so the stored page holds exactly
            // what this adapter shows, including each bean's youAnswer. A list longer than ten
            // questions is stored as a whole under one page key.
            jiangyiBean.getData().setData(dataList);
            Gson userGsons = new Gson();
            String mjson = userGsons.toJson(jiangyiBean);
            Log.e("答案解析qqqqqqqq", "***" + id+tixingid+pagerNums);
            // Writes the reserialized page back under the key it was read from.
            spHelper.put(id+tixingid+pagerNums, mjson);
        }

    }

    //添加错题
    private void addCuoTiJiLu(int questionId) {
        // Posts the question id and the stored user id (1 when none is stored) to the
        // wrong-question endpoint without waiting. The reply is parsed only for logging: message
        // and state are read but not used, JSON errors are ignored, and the failure callback is
        // empty. The caller never learns whether the report arrived.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("questionId", questionId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");

        NetUtils.getInstance().postDataAsynToNet(Urls.addItembankQuestionWrongs, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // string() consumes the response body, so it can be read only once in this
                // callback.
                String res = response.body().string();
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
     * Inner rather than static, because the constructor reads the adapter's type field to decide
     * which views to look up. Views a type does not use stay null, for example recyView for "3"
     * and "4" and etZhuguanTi for "1", "2" and "5". The bind branch for each type touches only the
     * views that type finds.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private TextView tvZhuanyeName;
        private ImageView ivMoNiKao;
        private MrecyView recyView;
        private LinearLayout llTiMuJieXi;
        private TextView tvKaoTiDaAn;
        private TextView tvKaoTiJieXi;
        private TextView tvTiMuJiuCuo;
        private TextView tvChakanJiexi;
        //判断题
        private LinearLayout llZhengQue;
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
         * With etZhuguanTi above, these exist only in the "3" and "4" layout and stay null for
         * other types.
         */
        private TextView tvZhuaguanSave;
        private TextView tvNindeDaan;


        /**
         * Looks the views up by type. "1" and "2" find the same ids because they inflate the same
         * layout, and "3" and "4" share the text-answer ids. The "5" check is a separate if, but
         * it cannot overlap the others, since type holds one value at a time.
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
            } else if (type.equals("2")) {
                tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
                recyView = (MrecyView) itemView.findViewById(R.id.recyview_monikao);
                llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_kaoti_daan);
                tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
                tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
            } else if (type.equals("4") | type.equals("3")) {
                tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
                etZhuguanTi = (EditText) itemView.findViewById(R.id.tv_zhuguanti_daan);
                tvZhuaguanSave = (TextView) itemView.findViewById(R.id.tv_zhuguan_save);
                tvNindeDaan = (TextView) itemView.findViewById(R.id.tv_ninde_daan);
                tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
                llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            }
            // Type "5" finds the choice rows, their marker texts and the content views, along with
            // the shared question, picture, panel, result, analysis and error ids. It does not
            // look up recyView or etZhuguanTi.
            if (type.equals("5")) {
                llZhengQue = (LinearLayout) itemView.findViewById(R.id.ll_zhengque);
                llCuoWu = (LinearLayout) itemView.findViewById(R.id.ll_cuowu);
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
