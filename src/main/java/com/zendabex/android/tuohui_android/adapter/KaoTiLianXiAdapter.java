/*
 * Binds practice-exam questions to a RecyclerView and picks one of three item layouts from a
 * question type code: 1 (single choice) and 2 (multiple choice) list their options in a nested
 * adapter, 3 and 4 use a typed-answer layout, and 5 uses a two-button true/false layout. On each
 * bind the option list is rebuilt from the bean's fifteen option fields and their selection flags,
 * and any earlier answer is shown again. Click handlers are installed that update those flags,
 * reveal the analysis block and set the verdict text. After an answer, getData writes the edited
 * list back into the page JSON cached in SharedPreferences, and wrong answers are posted to the
 * server through addCuoTiJiLu. The mutable type field is read by onCreateViewHolder and
 * ChannelHolder and is overwritten on every bind, so the layout a new holder gets depends on the
 * question bound just before it.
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class KaoTiLianXiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Text prefix of the SharedPreferences key that getData uses to find the cached page JSON. It
     * is joined by string concatenation with the question type id and the page number, not with a
     * separator.
     */
    private String id;
    /**
     * Page number supplied by the constructor and by setDataList. getData does not read it; it
     * works out its own page number from the question's tihao.
     */
    private int pagerNum;
    private Context context;
    /**
     * Question type code held as a string, one of "1" to "5". onCreateViewHolder and the
     * ChannelHolder constructor compare against it to choose the layout and the views to look up.
     * onBindViewHolder overwrites it with the bound item's own type id, so its value at any moment
     * reflects the last bind or setter call.
     */
    private String type;
    /**
     * Questions shown, one per row. The adapter keeps the caller's list reference and changes its
     * items' answer flags and stored answers in place. getData serializes this same list back into
     * the cache, so caller and cache see the same edits.
     */
    private List<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> dataList;
    /**
     * Preferences file named "appSeeting". addCuoTiJiLu reads the user id from it, and getData
     * both reads and rewrites the cached question pages in it.
     */
    private final SPHelper spHelper;

    /**
     * The type string passed here sets the layout for the first holders, because
     * onCreateViewHolder runs before any bind has overwritten the type field. The size log
     * dereferences dataList, so a null list throws here rather than later in getItemCount.
     */
    public KaoTiLianXiAdapter(Context context, List<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> dataList, String type, String id, int pagernum) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        this.id = id;
        this.pagerNum = pagernum;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出", dataList.size() + "");
    }

    /**
     * Optional listener for taps on a whole row. onBindViewHolder attaches a row click handler
     * only when this is non-null at bind time, so it has to be set before rows are bound for taps
     * on existing rows to reach it.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private int posion;

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Replaces the list, the type code and the cache key context without notifying RecyclerView.
     * The new rows appear only after the caller triggers a notify. The int type id becomes the
     * string code that onCreateViewHolder and ChannelHolder compare against, for example 2 becomes
     * "2".
     */
    public void setDataList(List<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> dataList, int tixingid, String id, int pagernum) {
        this.dataList = dataList;
        this.type = String.valueOf(tixingid);
        this.id = id;
        this.pagerNum = pagernum;

    }

    /**
     * Swaps the list and type like setDataList but keeps id and pagerNum, so getData keeps writing
     * under the earlier cache key prefix. It then refreshes every row with notifyDataSetChanged.
     */
    public void setDataType(List<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> dataList, int tixingid) {
        this.type = String.valueOf(tixingid);
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position and question type pair is its own view type, so RecyclerView never hands
        // a holder bound for one position to another position, nor a holder inflated for another
        // question type. A holder is inflated for each position and keeps the layout chosen when
        // it was created. The listeners and nullable fields used in onBindViewHolder rely on that
        // one-to-one pairing of holder and question.
        return position * 10 + dataList.get(position).getItembankquestiontypeId();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The layout comes from the adapter-wide type, not from viewType, which is position * 10 plus
     * the item's question type.
     * Types 1 and 2 share the option-list layout, 3 and 4 the typed-answer layout, and 5 its own
     * two-option layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type code outside "1" to "5" leaves view null. RecyclerView.ViewHolder rejects a null
        // itemView by throwing, so the type field must hold one of the five known codes whenever a
        // holder is created.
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
        // The ChannelHolder constructor reads the same type field right after the inflation above,
        // so the views it looks up belong to the layout chosen in this call.
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        // Inflates with no parent, so layout parameters declared on the XML root are not applied.
        // The item receives RecyclerView's default layout parameters when it is attached.
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only ChannelHolder instances, so for holders it created this
        // check passes and the cast below succeeds.
        if (holder instanceof ChannelHolder) {
            ChannelHolder channelHolder = (ChannelHolder) holder;
            channelHolder.tvZhuanyeName.setText(dataList.get(position).getQuestion());
            Log.e("输出选项", dataList.get(position).getOption1() + "");
            // Overwrites the adapter-wide type with this item's own type id. Every branch below
            // tests this value, and the next onCreateViewHolder and ChannelHolder constructor use
            // it too. For example, binding a type 5 question sets type to "5", so the following
            // new holder gets the true/false layout.
            type = String.valueOf(dataList.get(position).getItembankquestiontypeId());
            Log.e("题目类型", "题目类型" + type);
            // Single-choice branch. A tap on an option both records the choice and grades it at
            // once, so the separate see-analysis button is hidden for this type.
            if (type.equals("1")) {
                // Both the button and the analysis block start hidden. The option blocks below
                // reopen the analysis only when a stored selection flag shows the question was
                // already answered.
                channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                // The nested option list sits inside a row of the outer list. This manager refuses
                // vertical scrolling so the inner list does not scroll inside the item and the
                // outer RecyclerView handles the scrolling, and it gives children full width and
                // wrap-content height by default.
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
                // Correct-answer string for this question. Grading below tests it with contains
                // against a single letter, so with an answer of "B" only the option mapped to
                // letter B counts as right.
                String mAnswers = dataList.get(position).getAnswers();
                // The question picture is shown only when the URL is non-null and non-empty, and
                // it is loaded asynchronously by Glide. Otherwise the image view is hidden so the
                // row does not reserve space for it.
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                // Sets the analysis text, or clears it when there is none, so the analysis block
                // never shows text from an earlier bind of this holder.
                if (dataList.get(position).getAnalysis() != null && !dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }
                // Rebuilt on every bind and captured by the click handler below. Its indexes count
                // only the non-empty options: if option 1 is empty and option 2 is present, index
                // 0 holds option 2's text.
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                KaoShiBean.ShiTiDaAn shitiBean = null;
                // Each of the fifteen blocks that follow has the same pattern. An option enters
                // the list only when its text is non-null and non-empty, and it carries its
                // picture. Its flag isZhuanghtaiN marks it as the stored selection, which reopens
                // the analysis and writes a verdict. Option 1 is graded with letter A, option 2
                // with B, up to option 15 with O.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    // Worked case: answers "C" with flag 1 set gives "correct answer: C, your
                    // answer: A, you answered wrong", since "C" does not contain "A". If several
                    // flags were set, the last block that matches overwrites the verdict text.
                    if (dataList.get(position).isZhuanghtai1()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("A")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：A" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：A" + "   您答错了");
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
                    if (dataList.get(position).isZhuanghtai2()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("B")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：B" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：B" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：C" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：C" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：D" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：D" + "   您答错了");
                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Options 5 to 15 repeat the same test with letters E to O. A question with four
                // options never reaches the verdict code of these later blocks because their
                // option texts are empty.
                if (dataList.get(position).getOption5() != null && !dataList.get(position).getOption5().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    if (dataList.get(position).isZhuanghtai5()) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("E")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：E" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：E" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：F" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：F" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：G" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：G" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：H" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：H" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：I" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：I" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：J" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：J" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：K" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：K" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：L" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：L" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：M" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：M" + "   您答错了");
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
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：N" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：N" + "   您答错了");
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
                        if (mAnswers.contains("O")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：O" + "   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "  您的答案：O" + "   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // The vertical orientation is set after all options are collected. The manager and
                // a new option adapter are then attached on every bind, so the nested list always
                // reflects the freshly built mList.
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);
                // The answered flag isZuodaTemp is passed to the option adapter together with the
                // option list and the answer string.
                final KaoTiiXuanXiangAdapter adapterKaoTi = new KaoTiiXuanXiangAdapter(context, mList, mAnswers, dataList.get(position).isZuodaTemp());
                channelHolder.recyView.setAdapter(adapterKaoTi);
                // Opens the correction screen for this question. The question id travels as the
                // Intent's type string, and the bundle key "titleType" is fixed at "5" for every
                // question type in this adapter.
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
                // Options of an already answered question get no click listener, so each question
                // can be answered once within the loaded list. The two log calls only record which
                // path ran.
                if (dataList.get(position).isZuodaTemp()) {
                    Log.e("选项信息ssss", "****sssssssssssssssssssaaaaaaaaaaaaaaaaaaaaaaaa");
                } else {
                    Log.e("选项信息ssss", "****22222222222222222222222222222222222");
                    // Handles a tap on option index posit. It records that single choice in the
                    // question's flags, grades it against mAnswers, shows the verdict, and
                    // persists the result through getData.
                    adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int posit) {
                            // daanTemp is the full text of the tapped option's xuangxiang view. It
                            // is graded below by checking whether the answer string contains that
                            // text.
                            TextView tvXuangXiang = view.findViewById(R.id.xuangxiang);
                            final String daanTemp = tvXuangXiang.getText().toString();
                            // The question is marked answered before anything else. Later binds of
                            // this row therefore skip attaching this listener and show the stored
                            // verdict instead.
                            dataList.get(position).setZuodaTemp(true);
                            // Clears the selection state of every other option in mList and sets
                            // it on the tapped one, keeping exactly one option selected in the
                            // nested list.
                            for (int i = 0; i < mList.size(); i++) {
                                if (i != posit) {
                                    mList.get(i).setStateTemp(false);
                                    Log.e("选项信息",posit+ "****eeeeeee");
                                } else {
                                    Log.e("选项信息",posit+ "****ssssssss");
                                    mList.get(posit).setStateTemp(true);
                                    // Maps the list index to a bean flag: posit 0 sets flag 1 and
                                    // clears flags 2 to 15, posit 1 sets flag 2 and clears the
                                    // rest, and so on up to posit 14, which sets flag 15. Any
                                    // higher index reaches default and leaves every flag
                                    // unchanged.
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
                                }
                            }
                            // Schedules a rebind of every row. RecyclerView applies it on its next
                            // layout pass, so this holder's views still show their current state
                            // while the code below runs in the same click.
                            notifyDataSetChanged();
                            // Grades only when the analysis block is still hidden. This keeps the
                            // verdict written below from replacing one that a stored selection
                            // flag already revealed during the bind.
                            if (channelHolder.llTiMuJieXi.getVisibility() != View.VISIBLE) {
                                // Right when the answer string contains the tapped option's text.
                                // The option adapter is told index posit with code "1" for a right
                                // pick or "2" for a wrong one, and is then redrawn.
                                if (mAnswers.contains(daanTemp)) {
                                    adapterKaoTi.setPosion(posit,"1");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析", "争取答案" + daanTemp);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                } else {
                                    adapterKaoTi.setPosion(posit,"2");
                                    adapterKaoTi.notifyDataSetChanged();
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers + "   您答错了");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析", "错误答案" + tvXuangXiang.getText().toString());
                                    // Only a wrong pick is reported to the server's wrong-question
                                    // list, using this question's id.
                                    addCuoTiJiLu(dataList.get(position).getId());
                                }
                            }
                            // Both graded paths and the already-visible path reach this point. The
                            // option adapter is always set to state 1 and redrawn, and then the
                            // chosen flags are written to the cache.
                            adapterKaoTi.setState(1);
                            adapterKaoTi.notifyDataSetChanged();
                            getData(dataList.get(position).getItembankquestiontypeId(), position);

                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            } else if (type.equals("2")) {
                // Multiple-choice branch. Taps on options only toggle selections, and the
                // see-analysis button acts as the submit step that grades the whole selection.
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
                // Fresh option list captured by both the submit and the toggle handlers below. Its
                // indexes line up with the switch cases only when no earlier option is empty.
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                KaoShiBean.ShiTiDaAn shitiBean = null;
                // As in the single-choice branch, each of the fifteen blocks adds a non-empty
                // option and restores its selection from flag isZhuanghtaiN. A set flag reopens
                // the analysis and hides the button, but no verdict is computed here.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    shitiBean.setStateTemp(false);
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
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                // recyView is found only for types 1 and 2 in ChannelHolder, so it is null-checked
                // before use.
                if (channelHolder.recyView
                        != null) {
                    channelHolder.recyView.setLayoutManager(llCengci);
                }
                Log.e("信息输出mmmmmmm", dataList.get(position).isZhuanghtai1() + "");
                // Multiple choice uses its own option adapter and receives the code "0" with the
                // options and the answer string. setCorrectTemp later changes that code after
                // grading.
                final KaoTiDuoXuanAdapter adapterKaoTi = new KaoTiDuoXuanAdapter(context, mList, mAnswers, "0");
                if (channelHolder.recyView
                        != null) {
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
                // This makes the button visible again after any of the option blocks above hid it.
                // From here on, the button's visibility depends only on the isZuodaTemp check
                // further down.
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                // Collects the letters of the selected options that appear in the answer. It is
                // created once per bind and captured by the submit handler, so letters add up
                // across submits on the same binding.
                final StringBuffer sb = new StringBuffer();
                // Grades the current selection. It marks the question answered, opens the
                // analysis, then walks mList and checks each selected option's letter against
                // mAnswers.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 1 means no wrong selection has been seen yet. 2 means at least one
                        // selected option's letter is missing from the answer, which decides the
                        // outcome whatever else was picked.
                        int tempDaan = 1;
                        dataList.get(position).setZuodaTemp(true);
                        channelHolder.tvKaoTiJieXi.setText("" + dataList.get(position).getAnalysis());
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        // Worked case: answers "A,C" with indexes 0 and 2 selected appends "A" and
                        // "C" and leaves tempDaan at 1. Selecting index 1 as well sets tempDaan to
                        // 2, because "B" is not in the answer.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).isStateTemp()) {
                                // Index i is graded with letter A plus i, so index 0 uses A and
                                // index 14 uses O. Any index past 14 is ignored.
                                switch (i) {
                                    case 0:
                                        if (mAnswers.contains("A")) {
                                            sb.append("A");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 1:
                                        if (mAnswers.contains("B")) {
                                            sb.append("B");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 2:
                                        if (mAnswers.contains("C")) {
                                            sb.append("C");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 3:
                                        if (mAnswers.contains("D")) {
                                            sb.append("D");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 4:
                                        if (mAnswers.contains("E")) {
                                            sb.append("E");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 5:
                                        if (mAnswers.contains("F")) {
                                            sb.append("F");
                                        } else {

                                            tempDaan = 2;
                                        }
                                        break;
                                    case 6:
                                        if (mAnswers.contains("G")) {
                                            sb.append("G");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 7:
                                        if (mAnswers.contains("H")) {
                                            sb.append("H");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 8:
                                        if (mAnswers.contains("I")) {
                                            sb.append("I");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 9:
                                        if (mAnswers.contains("J")) {
                                            sb.append("J");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 10:
                                        if (mAnswers.contains("K")) {
                                            sb.append("K");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 11:
                                        if (mAnswers.contains("L")) {
                                            sb.append("L");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 12:
                                        if (mAnswers.contains("M")) {
                                            sb.append("M");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 13:
                                        if (mAnswers.contains("N")) {
                                            sb.append("N");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    case 14:
                                        if (mAnswers.contains("O")) {
                                            sb.append("O");
                                        } else {
                                            tempDaan = 2;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // At least one selected letter is absent from the answer. The correct
                        // answer is shown, the question is reported as wrong, the option adapter
                        // receives code "1", and the state is persisted.
                        if (tempDaan == 2) {
                            Log.e("答案", "错误");
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers);
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                            addCuoTiJiLu(dataList.get(position).getId());
                            adapterKaoTi.setCorrectTemp("1");
                            getData(dataList.get(position).getItembankquestiontypeId(), position);

                        } else {
                            // Counts the correct letters by splitting on commas. For example "A,C"
                            // gives two parts, and "A" alone gives one.
                            String[] listAnswer = mAnswers.split(",");

                            // Every selected letter was in the answer, so equal counts mean the
                            // full set was chosen. "AC" against "A,C" gives 2 equal to 2 and code
                            // "2". Selecting only A gives 1 against 2, which is reported wrong
                            // with code "1".
                            if (sb.toString().length() == listAnswer.length) {
                                Log.e("答案", "张雀");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers);
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                adapterKaoTi.setCorrectTemp("2");
                            } else {
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers);
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                addCuoTiJiLu(dataList.get(position).getId());
                                adapterKaoTi.setCorrectTemp("1");
                            }
                            // Persists the answered flag and the selections for both outcomes of
                            // the count check.
                            getData(dataList.get(position).getItembankquestiontypeId(), position);
                        }
                    }
                });
                // An answered question comes back with the button hidden, the correct answer shown
                // and the analysis open, whatever its selection flags hold.
                if (dataList.get(position).isZuodaTemp()) {
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers);
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                }
                // Toggles one option of a multiple-choice question. Once the question is answered,
                // taps only show the analysis again and change no selection.
                adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int posit) {
                        if (dataList.get(position).isZuodaTemp()) {
                            channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                            channelHolder.tvKaoTiDaAn.setText("正确答案：" + mAnswers);
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        } else {
                            TextView tvXuangXiang = view.findViewById(R.id.xuangxiang);
                            final String daanTemp = tvXuangXiang.getText().toString();
                            // Flips the tapped option's state in mList and sets its bean flag to
                            // match. Index posit maps to flag posit plus one, so posit 0 toggles
                            // flag 1.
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
                                    default:
                                        break;

                                }
                            } else {
                                mList.get(posit).setStateTemp(true);
                                switch (posit) {
                                    case 0:
                                        dataList.get(position).setZhuanghtai1(true);
                                        Log.e("信息输出lllllll", "dddd" + dataList.get(position).isZhuanghtai1() + "");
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
                                    default:
                                        break;
                                }
                            }
                            // After every toggle the option adapter receives index posit with code
                            // "1" and the updated list, and is redrawn. getData then saves the
                            // partial selection so a later reload shows it.
                            adapterKaoTi.setPosion(posit,"1");
                            adapterKaoTi.setDataList(mList);
                            Log.e("答案解析", "争取答案" + daanTemp);
                            adapterKaoTi.notifyDataSetChanged();
                            getData(dataList.get(position).getItembankquestiontypeId(), position);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            } else if (type.equals("4")) {
                // Typed-answer branch for type 4. The answer text shown comes from the save view's
                // text, and the analysis opens when a non-placeholder answer is stored or when the
                // button is tapped.
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);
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
                // tvZhuaguanSave exists only in the typed-answer layout, so it is null-checked. It
                // is hidden here but its text is still set and read below.
                if (channelHolder.tvZhuaguanSave
                        != null) {
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                }
                channelHolder.tvZhuanyeName.setText(dataList.get(position).getQuestion());
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                // A stored answer counts only when it is non-null, non-empty and not the input
                // prompt text "点击输入答案并保存". Only then is the analysis shown without a tap.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    if (channelHolder.tvZhuaguanSave
                            != null) {
                        channelHolder.tvZhuaguanSave.setText(dataList.get(position).getYouAnswer());
                    }
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                } else {
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                }
                channelHolder.tvKaoTiJieXi.setText("" + dataList.get(position).getAnalysis());

                // Reveals the analysis and copies the save view's text into the bean. The prompt
                // text or an empty text is stored as "", so it is not taken for an answer on the
                // next bind. The list is then persisted.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        if (channelHolder.tvZhuaguanSave
                                != null) {
                            if (channelHolder.tvZhuaguanSave.getText().toString().equals("") || channelHolder.tvZhuaguanSave.getText().toString().equals("点击输入答案并保存")) {
                                dataList.get(position).setYouAnswer("");
                            } else {
                                dataList.get(position).setYouAnswer(channelHolder.tvZhuaguanSave.getText().toString());
                            }
                        }
                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                    }
                });
            } else if (type.equals("3")) {
                // Type 3 is handled with the same steps as the type 4 branch above, using the same
                // views, the same prompt check and the same persistence through getData.
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                channelHolder.llTiMuJieXi.setVisibility(View.GONE);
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
                if (channelHolder.tvZhuaguanSave
                        != null) {
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                }
                channelHolder.tvZhuanyeName.setText(dataList.get(position).getQuestion());
                if (dataList.get(position).getPic() != null && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    if (channelHolder.tvZhuaguanSave
                            != null) {
                        channelHolder.tvZhuaguanSave.setText(dataList.get(position).getYouAnswer());
                    }
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                } else {
                    channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                    channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                }
                channelHolder.tvKaoTiJieXi.setText("" + dataList.get(position).getAnalysis());

                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                        if (channelHolder.tvZhuaguanSave
                                != null) {
                            if (channelHolder.tvZhuaguanSave.getText().toString().equals("") || channelHolder.tvZhuaguanSave.getText().toString().equals("点击输入答案并保存")) {
                                dataList.get(position).setYouAnswer("");
                            } else {
                                dataList.get(position).setYouAnswer(channelHolder.tvZhuaguanSave.getText().toString());
                            }
                        }
                        getData(dataList.get(position).getItembankquestiontypeId(), position);
                    }
                });
            } else if (type.equals("5")) {
                // True/false branch. youAnswer "0" records a tap on the llZhengQue button and "1"
                // a tap on llCuoWu. mAnswers containing "0" means the llZhengQue choice is the
                // correct one.
                channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                String mAnswers = dataList.get(position).getAnswers();
                Log.e("答案解析qqqqqqqq", "***" + dataList.get(position).getYouAnswer());
                // A stored answer is shown again with its verdict. For example answer "0" and
                // youAnswer "0" highlights llZhengQue as right, while answer "1" with youAnswer
                // "0" marks the verdict wrong and styles llCuoWu with the wrong-answer background.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("") && !dataList.get(position).getYouAnswer().equals("点击输入答案并保存")) {
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    // A youAnswer of "0" means llZhengQue was picked. It is graded by whether the
                    // answer string contains "0", and the styling is applied to whichever button
                    // the verdict concerns.
                    if (dataList.get(position).getYouAnswer().equals("0")) {
                        if (mAnswers.contains("0")) {
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.zhengque);
                            channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.white));
                            channelHolder.tvKaoTiDaAn.setText("正确答案：正确   您答对了");
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：错误   您答错了");
                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.cuowu);
                            channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.text_333));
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
                    // Unanswered question: the analysis stays hidden and both buttons get click
                    // listeners. These listeners are installed only on this path, so an answered
                    // question cannot be answered again on rebind.
                    if (channelHolder.llTiMuJieXi
                            != null) {
                        channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                    }
                    if (channelHolder.llCuoWu
                            != null) {
                        // Picking llCuoWu stores "1", greys out the other button, reveals the
                        // analysis and persists the state. It then styles llCuoWu as right or
                        // wrong depending on whether the answer contains "0".
                        channelHolder.llCuoWu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                                channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.drawable.xuanxiang_hui);
                                channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.black));
                                dataList.get(position).setYouAnswer("1");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                                // getData calls notifyDataSetChanged, but the rebind waits for the
                                // next layout pass, so the styling set just below shows right
                                // away. The next bind restores the same look from the youAnswer
                                // stored above.
                                getData(dataList.get(position).getItembankquestiontypeId(), position);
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
                        });
                    }
                    if (channelHolder.llZhengQue
                            != null) {
                        // Mirror of the llCuoWu handler above: it stores "0" and grades it the
                        // opposite way, so an answer containing "0" marks this pick right.
                        channelHolder.llZhengQue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.drawable.xuanxiang_hui);
                                channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.black));
                                dataList.get(position).setYouAnswer("0");
                                channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                                getData(dataList.get(position).getItembankquestiontypeId(), position);
                                if (mAnswers.contains("0")) {
                                    channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                                    channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.zhengque);
                                    channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.white));
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：正确   您答对了");
                                } else {
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：错误   您答错了");
                                    channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                    channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.cuowu);
                                    channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.text_333));
                                }
                            }
                        });
                    }
                }
                // Picture and analysis are bound after the answer handling. Their visibility and
                // text do not depend on whether the question was answered.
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
                // The correction-screen listener has the same form for all five types: question id
                // as the Intent type and title type "5".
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
            }
            // The row click reports the holder's current adapter position rather than the position
            // captured at bind time, so the listener receives the row's position at the moment of
            // the tap.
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

    /**
     * Holds the views of one row. Which fields are looked up depends on the type field at
     * construction, and fields absent from that layout stay null. This is why onBindViewHolder
     * null-checks recyView, tvZhuaguanSave, llCuoWu, llZhengQue and llTiMuJieXi.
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
        private LinearLayout llZhengQue;
        private LinearLayout llCuoWu;
        private TextView tvXuanXiangCuoWu;
        private TextView tvXuanXiangZhengQue;
        private TextView tvXuanXiangNeiRongCuoWu;
        private TextView tvXuanXiangNeiRongZhengQue;
        private ImageView ivXuanXiangNeiRongCuoWu;
        private ImageView ivXuanXiangNeiRongZhengQue;
        private EditText etZhuguanTi;
        private TextView tvZhuaguanSave;
        private TextView tvNindeDaan;

        public ChannelHolder(View itemView) {
            super(itemView);
            // Types 1 and 2 share a layout and look up the same eight views: the question,
            // picture, nested option list, analysis block, verdict, analysis text, correction
            // button and see-analysis button.
            if (type.equals("1")) {
                tvZhuanyeName = itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = itemView.findViewById(R.id.iv_monikao_ti);
                recyView = itemView.findViewById(R.id.recyview_monikao);
                llTiMuJieXi = itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiDaAn = itemView.findViewById(R.id.tv_kaoti_daan);
                tvKaoTiJieXi = itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
                tvChakanJiexi = itemView.findViewById(R.id.tv_chakanjiexi);
            } else if (type.equals("2")) {
                tvZhuanyeName = itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = itemView.findViewById(R.id.iv_monikao_ti);
                recyView = itemView.findViewById(R.id.recyview_monikao);
                llTiMuJieXi = itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiDaAn = itemView.findViewById(R.id.tv_kaoti_daan);
                tvKaoTiJieXi = itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
                tvChakanJiexi = itemView.findViewById(R.id.tv_chakanjiexi);
            } else if (type.equals("4") | type.equals("3")) {
                tvZhuanyeName = itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = itemView.findViewById(R.id.iv_monikao_ti);
                etZhuguanTi = itemView.findViewById(R.id.tv_zhuguanti_daan);
                tvZhuaguanSave = itemView.findViewById(R.id.tv_zhuguan_save);
                tvNindeDaan = itemView.findViewById(R.id.tv_ninde_daan);
                tvChakanJiexi = itemView.findViewById(R.id.tv_chakanjiexi);
                llTiMuJieXi = itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiJieXi = itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            }
            // This is a separate if rather than an else-if, but "5" cannot match the earlier
            // comparisons, so only one block runs for any type code.
            if (type.equals("5")) {
                llZhengQue = itemView.findViewById(R.id.ll_zhengque);
                llCuoWu = itemView.findViewById(R.id.ll_cuowu);
                tvZhuanyeName = itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = itemView.findViewById(R.id.iv_monikao_ti);
                llTiMuJieXi = itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiDaAn = itemView.findViewById(R.id.tv_kaoti_daan);
                tvKaoTiJieXi = itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
                tvXuanXiangCuoWu = itemView.findViewById(R.id.xuangxiang_pic_cuowu);
                tvXuanXiangZhengQue = itemView.findViewById(R.id.xuangxiang_pic_zhengque);
                tvXuanXiangNeiRongCuoWu = itemView.findViewById(R.id.tv_monikao_ti_pic_zhengque);
                tvXuanXiangNeiRongZhengQue = itemView.findViewById(R.id.tv_monikao_ti_pic_cuowu);
                ivXuanXiangNeiRongCuoWu = itemView.findViewById(R.id.iv_monikao_ti_pic_zhengque);
                ivXuanXiangNeiRongZhengQue = itemView.findViewById(R.id.iv_monikao_ti_pic_cuowu);
                tvChakanJiexi = itemView.findViewById(R.id.tv_chakanjiexi);
            }
        }
    }

    /**
     * Posts the question id and the user id to the wrong-question endpoint asynchronously. The
     * user id is read from preferences with 1 as the fallback when none is stored. Nothing is
     * returned and no screen state changes.
     */
    private void addCuoTiJiLu(int questionId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("questionId", questionId + "");
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        NetUtils.getInstance().postDataAsynToNet(Urls.addItembankQuestionWrongs, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read inside the network callback. message and state are parsed, but
                // only the raw response is logged. A body that is not valid JSON, or lacks those
                // keys, ends in the empty catch with no effect.
                String res = response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(res);
                    String msg = json.getString("message");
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
     * Saves the current answer state of the page holding the question at posion back into the
     * cached page JSON, then refreshes every row. tixingid becomes part of the cache key.
     */
    private void getData(int tixingid, int posion) {
        // The cache is split into pages of ten questions, and the page number comes from tihao.
        // For example tihao 25 gives 25/10+1 = 3, tihao 20 gives exactly 2, and tihao 0 gives
        // 0/10+1 = 1.
        int tihao = dataList.get(posion).getTihao();
        int pagerNums = 1;
        if (tihao > 0 && tihao % 10 == 0) {
            pagerNums = tihao / 10;
        } else {
            pagerNums = tihao / 10 + 1;
        }
        // Key built by plain string concatenation, for example id "k", type 1 and page 3 give
        // "k13". The page must already be stored under that key for the steps below to find it.
        String json = (String) spHelper.getSharedPreference(id + tixingid + pagerNums, "");
        Gson userGson = new Gson();
        // Parses the cached page into KaoTiLianXiBean so that only its item list is replaced. The
        // rest of the stored page, read back through the same bean type, is written out again.
        KaoTiLianXiBean jiangyiBean = userGson.fromJson(json, new TypeToken<KaoTiLianXiBean>() {
        }.getType());
        // Stores the adapter's entire list as the page's items. This relies on dataList holding
        // exactly that page's questions, or the cached page would receive rows from a different
        // page.
        jiangyiBean.getData().getItembanks().setData(dataList);
        Gson userGsons = new Gson();
        String mjson = userGsons.toJson(jiangyiBean);
        Log.e("答案解析qqqqqqqq", "***" + id + tixingid + pagerNums);
        // Overwrites the same key, so the next load of this page restores the selections, typed
        // answers and answered flags changed by the handlers above.
        spHelper.put(id + tixingid + pagerNums, mjson);
        // Refreshes every row so each one is bound again from the edited beans. This happens on
        // RecyclerView's next layout pass, not within this call.
        notifyDataSetChanged();
    }
}
