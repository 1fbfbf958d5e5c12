/*
 * Binds a list of exam questions to the rows of one RecyclerView and picks one of five layouts per
 * question from itembankquestiontypeId: single choice, toggled multi-select, two kinds of typed
 * answer, and true/false. On each bind a row reads the question text, images, options and the
 * JSON-encoded correct answers from its bean, rebuilds the option list for a nested adapter, and
 * restores earlier picks from per-option flags on that bean. Taps write the choice into the
 * question bean and into the AnswersBean at the same index of listanswer, so the two lists must
 * stay aligned. A commitTemp flag, read from SharedPreferences on every bind, switches rows into
 * review mode: the correct answer and analysis are shown and no answer handlers are attached.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/*
 * 模拟考适配器
 *
 * */
public class MoniKaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int posion = -1;
    /**
     * Per-question answer records, in the same order as dataList. The handlers below index this
     * list with the row position, so it must have at least as many entries as dataList, or a tap
     * throws IndexOutOfBoundsException. The constructor replaces the initial empty list with the
     * list it receives.
     */
    List<AnswersBean> listanswer = new ArrayList<>();
    /**
     * Questions, one per row. Besides content, each bean carries live state that this adapter
     * reads and writes: the zhuanghtai1 to zhuanghtai15 per-option selection flags, zuodaTemp
     * (answered), trueTemp (set true after a wrong answer and false after a right one) and
     * youAnswer (the user's answer text). A rebind rebuilds the row largely from these fields.
     */
    private List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> dataList;
    private Context context;
    /**
     * Scratch value written while binding a single-choice row. It is set to 1 before the selection
     * scan and to 2 once a selected option is found. It is an adapter field, so after a full
     * refresh it holds the value from whichever single-choice row was bound last.
     */
    private int mTemp;
    /**
     * Row-level tap callback supplied by the host. The check for it happens inside
     * onBindViewHolder, so a row gets the click listener only when the callback was set before
     * that row was bound.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Review-mode flag. It is read again from preferences at the start of every bind, so after the
     * preference changes the host must refresh the adapter before rows switch between answering
     * and review.
     */
    private boolean commitTemp;
    /**
     * Preference store opened on the file named appSeeting. It is the source of commitTemp.
     */
    private final SPHelper spHelper;

    /**
     * Keeps references to both lists without copying them. Changes made here by taps are therefore
     * visible to any caller holding the same lists, and the reverse also holds. listAnswer must
     * not be null, because its size is logged immediately.
     */
    public MoniKaoAdapter(Context context, List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> dataList, List<AnswersBean> listAnswer) {
        this.context = context;
        this.dataList = dataList;
        this.listanswer = listAnswer;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("listanswer", listanswer.size() + "");
    }

    /**
     * Takes effect for rows bound after this call, so call it before the first layout or refresh
     * the adapter afterwards.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Swaps both backing lists but does not notify RecyclerView, so the caller must call
     * notifyDataSetChanged afterwards. Without that, rows keep showing the old questions. Their
     * handlers read the adapter fields, so they would index the new lists with positions that were
     * bound for the old ones. listanswer must not be null, because its size is logged.
     */
    public void setDataList(List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> dataList, List<AnswersBean> listanswer) {
        this.dataList = dataList;
        this.listanswer = listanswer;
        Log.e("收到消息", "lllllllll" + listanswer.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself as the view type, which gives every row its own type.
        // RecyclerView reuses a holder only for a row of the same type, so a holder is never
        // rebound to a different question. For that reason, leftover EditText text, option
        // highlights and click listeners from one question cannot appear on another. The cost is
        // that no item view is shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        // dataList must not be null. An empty list shows no rows.
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every question type uses the same layout. onBindViewHolder hides the sections that a
        // given type does not use, so the viewType (the position) is not needed here.
        View view = getView(R.layout.monikao_adapter_item);
        return new ChannelHolder(view);
    }

    private View getView(int layoutId) {
        // Inflates with no parent, so the layout_ attributes of the root element are not resolved
        // against the RecyclerView. The RecyclerView supplies its own layout params when it adds
        // the view.
        return View.inflate(context, layoutId, null);
    }

    /**
     * Builds the whole row for dataList[position] on every call. It reads commitTemp, shows the
     * section for the question type, fills in text and images, builds the option list for the
     * nested adapter from the bean's flags, and installs fresh listeners. The listeners capture
     * the position at bind time and use it to index both dataList and listanswer. Several handlers
     * call notifyDataSetChanged, which calls this method again for every visible row.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出", String.valueOf(dataList.get(position)));
        // onCreateViewHolder only ever returns a ChannelHolder, so this check always passes in the
        // shown code.
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // Reading the preference on each bind keeps every row in the current mode after a
            // refresh. The default false means answering mode when the key has never been written.
            commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
            // Type 1 is single choice. At most one option flag stays set, and picking another
            // option replaces the earlier choice.
            if (dataList.get(position).getItembankquestiontypeId() == 1) {//单选
                channelHolder.ll_danxuan.setVisibility(View.VISIBLE);
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_tiankong.setVisibility(View.GONE);
                // The two full-width spaces in front of the question text indent its first line.
                channelHolder.tvDanxuanZhuanyeName.setText("　　" + dataList.get(position).getQuestion());

                // A null or empty picture URL hides the question image; otherwise Glide loads it
                // into the visible view. Each position keeps its own holder, so this visibility
                // state belongs to this row only.
                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                }
                // Option rows in the nested list get match-parent width and wrap-content height
                // whenever an option view has no layout params of its own. This differs from
                // LinearLayoutManager's default of wrap-content in both directions, and it makes
                // each option span the full width.
                final LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                // A new layout manager is installed on every bind. RecyclerView discards the
                // previous one, so the nested list is laid out again from scratch.
                channelHolder.recyView.setLayoutManager(llCengci);
                // Empty text is written explicitly instead of skipping the update, so the analysis
                // field is fully reset on each bind.
                if (dataList.get(position).getAnalysis() == null || dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvDanXuanKaoTiJieXi.setText("");
                } else {
                    channelHolder.tvDanXuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());

                }
                // Unlike the question picture, this analysis image is loaded without an empty
                // check and its view is never hidden here.
                Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.ivDanXuanKaoTiJieXi);
                // Raw answers string from the bean, expected to be a JSON array. It is used in two
                // ways: parsed into sbdan for display, and searched directly with contains to test
                // a chosen letter.
                final String mAnswers = dataList.get(position).getAnswers();
                final StringBuffer sbdan = new StringBuffer();
                try {
                    // Joins the array elements in their stored order; for example, a stored array
                    // of B and D becomes BD. If the string is not a JSON array, the constructor
                    // throws before anything is appended. The stack trace is printed, sbdan stays
                    // empty, and binding continues.
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbdan.append(mAnswersList.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Option entries for the nested adapter. Only options with non-empty text are
                // added, so an entry's index counts present options, not option numbers. The later
                // mapping (index 0 is letter A and zhuanghtai1, index 1 is B and zhuanghtai2, and
                // so on) lines up only when the present options run from option 1 without gaps. If
                // option 1 were empty, index 0 would hold option 2's text.
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                // Each of the fifteen blocks below repeats this pattern for one option number. It
                // copies the option text and picture, copies that option's selection flag into
                // stateTemp, and, when the flag is set, writes the answer line with that option's
                // letter and a right or wrong verdict. Then it appends the entry.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    if (dataList.get(position).isZhuanghtai1()) {
                        shitiBean.setStateTemp(true);
                        // The verdict tests the raw JSON string, not sbdan. With answers holding A
                        // and option 1 selected, contains finds A and the line ends with 您答对了
                        // (right). Any other answers string gives 您答错了 (wrong).
                        if (mAnswers.contains("A")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：A   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：A   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption2() != null && !dataList.get(position).getOption2().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    Log.e("走了没有呢", "zoule e3" + dataList.get(position).isZhuanghtai2());
                    if (dataList.get(position).isZhuanghtai2()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("B")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：B   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：B   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption3() != null && !dataList.get(position).getOption3().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption3());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic3());
                    Log.e("走了没有呢", "zoule e4" + dataList.get(position).isZhuanghtai3());
                    if (dataList.get(position).isZhuanghtai3()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("C")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：C   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：C   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption4() != null && !dataList.get(position).getOption4().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption4());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic4());
                    Log.e("走了没有呢", "zoule e5" + dataList.get(position).isZhuanghtai4());
                    if (dataList.get(position).isZhuanghtai4()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("D")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：D   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：D   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption5() != null && !dataList.get(position).getOption5().equals("")) {
                    // The log calls around this block do not change the outcome. An empty option 5
                    // adds no entry, and options 6 to 15 are still checked afterwards.
                    Log.e("走了没有呢", "zoule e");
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    Log.e("走了没有呢", "zoule e");
                    if (dataList.get(position).isZhuanghtai5()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("E")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：E   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：E   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                } else {
                    // Reached when option 5 is null or empty; it only logs.
                    Log.e("走了没有呢", "hehehehehehehehe e");
                }
                if (dataList.get(position).getOption6() != null && !dataList.get(position).getOption6().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption6());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic6());
                    if (dataList.get(position).isZhuanghtai6()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("F")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：F   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：F   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                        Log.e("走了没有呢", "zoule g");
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption7() != null && !dataList.get(position).getOption7().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption7());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic7());
                    if (dataList.get(position).isZhuanghtai7()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("G")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：G   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：G   您答错了");
                        }
                    } else {
                        Log.e("走了没有呢", "zoule g");
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption8() != null && !dataList.get(position).getOption8().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption8());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic8());
                    if (dataList.get(position).isZhuanghtai8()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("H")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：H   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：H   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption9() != null && !dataList.get(position).getOption9().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption9());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic9());
                    if (dataList.get(position).isZhuanghtai9()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("I")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：I   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：I   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption10() != null && !dataList.get(position).getOption10().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption10());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic10());
                    if (dataList.get(position).isZhuanghtai10()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("J")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：J   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：J   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position).getOption11() != null && !dataList.get(position).getOption11().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption11());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic11());
                    if (dataList.get(position).isZhuanghtai11()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("K")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：K   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：K   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption12() != null && !dataList.get(position).getOption12().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption12());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic12());
                    if (dataList.get(position).isZhuanghtai12()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("L")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：L   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：L   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption13() != null && !dataList.get(position).getOption13().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption13());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic13());
                    if (dataList.get(position).isZhuanghtai13()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("M")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：M   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：M   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption14() != null && !dataList.get(position).getOption14().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption14());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic14());
                    if (dataList.get(position).isZhuanghtai14()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("N")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：N   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：N   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption15() != null && !dataList.get(position).getOption15().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).isZhuanghtai15()) {
                        shitiBean.setStateTemp(true);
                        if (mAnswers.contains("O")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：O  您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：O   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Reset before the scan so that the value reflects only the row being bound.
                mTemp = 1;
                // The nested adapter receives the same mList instance that the tap handler below
                // mutates, together with the joined correct answers sbdan.
                final KaoshiXuanXiangAdapter adapterKaoTi = new KaoshiXuanXiangAdapter(context, mList, -1, sbdan.toString());
                // Called before the adapter is attached. RecyclerView refuses to change stable-id
                // mode once the adapter has observers, so this call has to come first.
                adapterKaoTi.setHasStableIds(true);
                channelHolder.recyView.setAdapter(adapterKaoTi);
                // Second pass over the built entries. For a selected entry it rewrites the answer
                // line by list index, which replaces any line the per-option blocks wrote, and it
                // records the outcome on the bean through trueTemp. When no entry is selected, the
                // line keeps whatever this row's holder showed before.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isStateTemp()) {
                        mTemp = 2;
                        switch (i) {
                            // trueTemp is false for a right choice and true for a wrong one. For
                            // example, with answers holding C and entry 0 selected, this case
                            // finds no A, shows 您答错了, and stores trueTemp as true.
                            case 0://如果选择了A
                                if (mAnswers.contains("A")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：A  您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：A  您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            // Each following case tests the letter that is one step further along,
                            // so case n checks the nth letter from A. With answers holding C and
                            // entry 2 selected, case 2 shows 您答对了 and stores trueTemp as false.
                            case 1://如果选择了B
                                if (mAnswers.contains("B")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：B   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：B   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 2://如果选择了C
                                if (mAnswers.contains("C")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：C   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：C   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 3://如果选择了D
                                if (mAnswers.contains("D")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：D  您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：D   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 4://如果选择了E
                                if (mAnswers.contains("E")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：E   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：E   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 5://如果选择了F
                                if (mAnswers.contains("F")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：F   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：F   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 6://如果选择了G
                                if (mAnswers.contains("G")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：G   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：G   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 7://如果选择了H
                                if (mAnswers.contains("H")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：H   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：H   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 8://如果选择了I
                                if (mAnswers.contains("I")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：I   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：I   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 9://如果选择了J
                                if (mAnswers.contains("J")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：J   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：J   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 10://如果选择了K
                                if (mAnswers.contains("K")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：K   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：K   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 11://如果选择了L
                                if (mAnswers.contains("L")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：L   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：L   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 12://如果选择了M
                                if (mAnswers.contains("M")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：M   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：M   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 13://如果选择了N
                                if (mAnswers.contains("N")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：N   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：N   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                            case 14://如果选择了O
                                if (mAnswers.contains("O")) {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：O   您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                } else {
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案：O   您答错了");
                                    dataList.get(position).setTrueTemp(true);
                                }
                                break;
                        }
                    }
                }
                // Opens JiuCuoActivity for this question. The question id travels as the intent's
                // type string, and a Bundle stored under the extra key bundle carries titleType 6.
                // The receiving screen has to read the id and the bundle from those two places.
                channelHolder.tv_danxuan_kaoti_lianxi_jiucuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "6");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });
                // Review mode. The analysis section is shown and no tap handler is attached to the
                // nested adapter, so this adapter changes no selection for the row.
                if (commitTemp) {
                    channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
                    // An unanswered question shows only the correct answer. An answered one keeps
                    // the verdict line that the selection scan wrote.
                    if (!dataList.get(position).isZuodaTemp()) {
                        channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString());
                    }
                } else {
                    // Answering mode. The analysis stays hidden until the host switches to review,
                    // and the handler below records each tap.
                    channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.GONE);
                    adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, final int posi) {
                            // Marks the question answered. Only entry 0 of mList receives
                            // zuodaTemp, whichever option was tapped.
                            dataList.get(position).setZuodaTemp(true);
                            mList.get(0).setZuodaTemp(true);
                            // The chosen answer is the text shown in the tapped row's xuangxiang
                            // view, not something derived from posi. That text is what gets stored
                            // and compared with the answers string.
                            TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                            String daanTemp = tvXuangXiang.getText().toString();
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add(daanTemp);
                            // Replaces the stored answers with a one-element list, so a second tap
                            // overwrites the first instead of adding to it. listanswer must
                            // already have an entry at this position.
                            listanswer.get(position).setAnswers(arrayList);
                            // posi is the index in mList reported by the nested adapter. The entry
                            // is marked selected and given the joined correct answers.
                            mList.get(posi).setStateTemp(true);
                            mList.get(posi).setDaan(sbdan.toString());
                            // Walks every entry, but only the matching index changes the bean. Its
                            // switch sets the tapped option's flag and clears the other fourteen,
                            // which keeps at most one flag set. The other mList entries keep their
                            // stateTemp here; they are rebuilt from these flags when
                            // notifyDataSetChanged rebinds the row.
                            for (int i = 0; i < mList.size(); i++) {
                                if (i == posi) {
                                    mList.get(posi).setStateTemp(true);
                                    Log.e("选项信息ffffff", i + "****ssssssss");
                                    // Case n sets flag n+1; for example, posi 2 sets zhuanghtai3
                                    // and clears the rest. An index above 14 matches no case and
                                    // leaves every flag as it was.
                                    switch (posi) {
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
                                    // For each index other than posi, this writes false to entry
                                    // posi (the tapped one), not to entry i. The tapped entry is
                                    // set back to true in the verdict step below whenever the
                                    // chosen text is non-empty.
                                    mList.get(posi).setStateTemp(false);
                                }
                            }

                            // An empty answer text skips the verdict and leaves both the line and
                            // trueTemp unchanged.
                            if (!daanTemp.equals("")) {
                                // Same containment test as at bind time, applied to the chosen
                                // text. With answers holding B and B tapped, the line shows 您答对了
                                // and trueTemp becomes false; any other text shows 您答错了 and
                                // trueTemp becomes true. The analysis section stays hidden either
                                // way in this mode.
                                if (mAnswers.contains(daanTemp)) {//你选择了正确的
                                    channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.GONE);
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "  您的答案：" + daanTemp + "  您答对了");
                                    dataList.get(position).setTrueTemp(false);
                                    mList.get(posi).setStateTemp(true);
                                } else {
                                    channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.GONE);
                                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "  您的答案：" + daanTemp + "  您答错了");
                                    mList.get(posi).setStateTemp(true);
                                    dataList.get(position).setTrueTemp(true);
                                }
                            }
                            // Hands the updated list and the tapped index to the nested adapter.
                            // The full refresh that follows rebinds this row from the bean's flags
                            // in any case.
                            adapterKaoTi.setDataList(posi, mList);
                            // Refreshes the whole outer list. Every visible row is rebound,
                            // commitTemp is read again, and each row gets a new nested adapter and
                            // new listeners.
                            notifyDataSetChanged();
                        }

                        // Long presses on an option do nothing.
                        @Override
                        public void onItemLongClick(View view, int position) {
                        }
                    });
                }
            } else if (dataList.get(position).getItembankquestiontypeId() == 2) {
                // Type 2 lets options toggle on and off independently, and the user's texts
                // accumulate in listanswer. It reuses the single-choice section of the layout but
                // installs a different nested adapter.
                channelHolder.ll_danxuan.setVisibility(View.VISIBLE);
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_tiankong.setVisibility(View.GONE);
                channelHolder.tvDanxuanZhuanyeName.setText("　　" + dataList.get(position).getQuestion());

                // Loads the analysis image first, then handles the question picture with the same
                // empty check as type 1. The analysis text goes into tvDanXuanKaoTiJieXi.
                Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.ivDanXuanKaoTiJieXi);
                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                }
                if (dataList.get(position).getAnalysis() == null || dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvDanXuanKaoTiJieXi.setText("");
                } else {
                    channelHolder.tvDanXuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                }
                Log.e("信息输出答案选项", dataList.get(position).getOption1() + "");
                // Parsed the same way as in type 1, into sbdan in stored order. That order matters
                // for the review comparison further down.
                String mAnswers = dataList.get(position).getAnswers();
                final StringBuffer sbdan = new StringBuffer();
                try {
                    JSONArray mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbdan.append(mAnswersList.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("信息输出答案选项正确答案", mAnswers + "");
                // Same fifteen-block pattern as type 1, without the verdict lines. Each present
                // option becomes an entry whose stateTemp mirrors its flag, so several entries can
                // be selected at once. The tap handler maps index n to zhuanghtai n+1, so the same
                // requirement holds: the options must run from option 1 without gaps.
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    if (dataList.get(position).isZhuanghtai1()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption2() != null && !dataList.get(position).getOption2().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    if (dataList.get(position).isZhuanghtai2()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption3() != null && !dataList.get(position).getOption3().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption3());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic3());
                    if (dataList.get(position).isZhuanghtai3()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption4() != null && !dataList.get(position).getOption4().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption4());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic4());
                    if (dataList.get(position).isZhuanghtai4()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption5() != null && !dataList.get(position).getOption5().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    if (dataList.get(position).isZhuanghtai5()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption6() != null && !dataList.get(position).getOption6().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption6());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic6());
                    if (dataList.get(position).isZhuanghtai6()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption7() != null && !dataList.get(position).getOption7().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption7());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic7());
                    if (dataList.get(position).isZhuanghtai7()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption8() != null && !dataList.get(position).getOption8().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption8());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic8());
                    if (dataList.get(position).isZhuanghtai8()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption9() != null && !dataList.get(position).getOption9().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption9());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic9());
                    if (dataList.get(position).isZhuanghtai9()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption10() != null && !dataList.get(position).getOption10().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption10());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic10());
                    if (dataList.get(position).isZhuanghtai10()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position).getOption11() != null && !dataList.get(position).getOption11().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption11());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic11());
                    if (dataList.get(position).isZhuanghtai11()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption12() != null && !dataList.get(position).getOption12().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption12());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic12());
                    if (dataList.get(position).isZhuanghtai12()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption13() != null && !dataList.get(position).getOption13().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption13());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic13());
                    if (dataList.get(position).isZhuanghtai13()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption14() != null && !dataList.get(position).getOption14().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption14());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic14());
                    if (dataList.get(position).isZhuanghtai14()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption15() != null && !dataList.get(position).getOption15().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).isZhuanghtai15()) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                // Same full-width layout manager as in type 1, replaced on every bind.
                final LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);
                // The nested adapter shares mList with the tap handler below. In review mode
                // setCorrectTemp is later called on it with 1 or 2.
                final MoNiDuoXuanAdapter adapterKaoTi = new MoNiDuoXuanAdapter(context, mList, "0");
                channelHolder.recyView.setAdapter(adapterKaoTi);
                channelHolder.tv_danxuan_kaoti_lianxi_jiucuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "6");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });
                // The view-analysis button is shown for this type. Tapping it fills tvKaoTiJieXi
                // with the analysis, reveals the analysis section, and hides the button until the
                // next bind.
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                // Buffer created per bind and reused by every tap on this row to rebuild the
                // user's combined answer. Each tap clears it first.
                final StringBuffer sbuser = new StringBuffer();
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Java string concatenation writes the text null here when the bean has no
                        // analysis.
                        channelHolder.tvKaoTiJieXi.setText("" + dataList.get(position).getAnalysis());
                        channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    }
                });
                // Review mode. The user's texts are sorted and compared with the correct answers,
                // and the nested adapter is told the result.
                if (commitTemp) {
                    channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
                    if (dataList.get(position).isZuodaTemp()) {
                        // A null entry shows only the correct answer. A missing entry, where
                        // listanswer is shorter than dataList, throws instead.
                        if (listanswer.get(position) != null) {
                            StringBuffer sbAnswer = new StringBuffer();
                            // The AnswersBean's list must not be null here. Its elements are
                            // joined in tap order; for example, picking C then A gives CA.
                            for (int i = 0; i < listanswer.get(position).getAnswers().size(); i++) {
                                sbAnswer.append(listanswer.get(position).getAnswers().get(i));
                            }
                            Log.e("答案解析多选题", "争取答案" + sbAnswer.toString());
                            // Sorting makes the comparison independent of tap order, so CA becomes
                            // AC.
                            String sbuserAnswer = ASCIISort(sbAnswer.toString());
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + " " + "您的答案：" + sbuserAnswer);
                            // The answer counts as right only when the sorted picks equal sbdan
                            // character for character. The match therefore succeeds only when the
                            // stored correct answers are already in ascending order, and a partial
                            // pick such as A against AC is wrong. A right answer passes 2 to
                            // setCorrectTemp and a wrong one passes 1.
                            if (sbdan.toString().length() == sbuserAnswer.toString().length() && sbdan.toString().equals(sbuserAnswer.toString())) {
                                Log.e("答案", "张雀");
                                adapterKaoTi.setCorrectTemp("2");
                                channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
                                channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案:" + sbuserAnswer.toString() + "   您答对了");
                                channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
                            } else {
                                channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
                                channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString() + "" + "  您的答案:" + sbuserAnswer.toString() + "   您答错了");
                                channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
                                adapterKaoTi.setCorrectTemp("1");
                            }
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString());
                        }
                    } else {
                        // An unanswered question in review shows only the correct answer.
                        channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbdan.toString());
                    }
                } else {
                    // Answering mode for type 2. The handler toggles the tapped option and
                    // refreshes only the nested adapter. This row is not rebound, so mList stays
                    // the live selection state until the next full refresh.
                    channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.GONE);
                    adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {


                        @Override
                        public void onItemClick(View view, int posit) {
                            // As in type 1, the answer text comes from the tapped row's xuangxiang
                            // view. Any tap marks the question answered, including one that
                            // deselects the last option.
                            final TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                            String daanTemp = tvXuangXiang.getText().toString();
                            dataList.get(position).setZuodaTemp(true);
                            // stateTemp decides the direction. A selected entry is deselected and
                            // its text is removed from the stored list; an unselected entry is
                            // selected and its text appended.
                            if (mList.get(posit).isStateTemp()) {//如果重复
                                switch (posit) {
                                    case 0:
                                        dataList.get(position).setZhuanghtai1(false);
                                        ArrayList<String> arrayList = listanswer.get(position).getAnswers();
                                        // ArrayList.remove(Object) drops the first equal element
                                        // and does nothing if the text is absent. The list is
                                        // changed in place and set back on the same bean. Case n
                                        // clears flag n+1.
                                        arrayList.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList);
                                        break;
                                    case 1:
                                        dataList.get(position).setZhuanghtai2(false);
                                        ArrayList<String> arrayList1 = listanswer.get(position).getAnswers();
                                        arrayList1.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList1);
                                        break;
                                    case 2:
                                        dataList.get(position).setZhuanghtai3(false);
                                        ArrayList<String> arrayList2 = listanswer.get(position).getAnswers();
                                        arrayList2.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList2);
                                        break;
                                    case 3:
                                        dataList.get(position).setZhuanghtai4(false);
                                        ArrayList<String> arrayList3 = listanswer.get(position).getAnswers();
                                        arrayList3.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList3);
                                        break;
                                    case 4:
                                        dataList.get(position).setZhuanghtai5(false);

                                        ArrayList<String> arrayList4 = listanswer.get(position).getAnswers();
                                        arrayList4.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList4);
                                        break;
                                    case 5:
                                        dataList.get(position).setZhuanghtai6(false);
                                        ArrayList<String> arrayList6 = listanswer.get(position).getAnswers();
                                        arrayList6.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList6);
                                        break;
                                    case 6:
                                        dataList.get(position).setZhuanghtai7(false);
                                        ArrayList<String> arrayList7 = listanswer.get(position).getAnswers();
                                        arrayList7.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList7);
                                        break;
                                    case 7:
                                        dataList.get(position).setZhuanghtai8(false);
                                        ArrayList<String> arrayList8 = listanswer.get(position).getAnswers();
                                        arrayList8.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList8);
                                        break;
                                    case 8:
                                        dataList.get(position).setZhuanghtai9(false);
                                        ArrayList<String> arrayList9 = listanswer.get(position).getAnswers();
                                        arrayList9.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList9);
                                        break;
                                    case 9:
                                        dataList.get(position).setZhuanghtai10(false);
                                        ArrayList<String> arrayList10 = listanswer.get(position).getAnswers();
                                        arrayList10.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList10);
                                        break;
                                    case 10:
                                        dataList.get(position).setZhuanghtai11(false);
                                        ArrayList<String> arrayList11 = listanswer.get(position).getAnswers();
                                        arrayList11.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList11);
                                        break;
                                    case 11:
                                        dataList.get(position).setZhuanghtai12(false);
                                        ArrayList<String> arrayList12 = listanswer.get(position).getAnswers();
                                        arrayList12.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList12);
                                        break;
                                    case 12:
                                        dataList.get(position).setZhuanghtai13(false);
                                        ArrayList<String> arrayList13 = listanswer.get(position).getAnswers();
                                        arrayList13.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList13);
                                        break;
                                    case 13:
                                        dataList.get(position).setZhuanghtai14(false);
                                        ArrayList<String> arrayList14 = listanswer.get(position).getAnswers();
                                        arrayList14.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList14);
                                        break;
                                    case 14:
                                        dataList.get(position).setZhuanghtai15(false);
                                        ArrayList<String> arrayList15 = listanswer.get(position).getAnswers();
                                        arrayList15.remove(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList15);
                                        break;
                                }
                                // The entry is cleared after the switch. An index above 14 still
                                // toggles the entry here but changes no flag and no stored answer.
                                mList.get(posit).setStateTemp(false);
                            } else {
                                // Selecting: case n sets zhuanghtai n+1 and appends the text, so
                                // tapping A then C stores A and C in that order. The AnswersBean's
                                // list must not be null, or add throws.
                                mList.get(posit).setStateTemp(true);
                                switch (posit) {
                                    case 0:
                                        dataList.get(position).setZhuanghtai1(true);
                                        ArrayList<String> arrayList1 = listanswer.get(position).getAnswers();
                                        arrayList1.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList1);
                                        break;
                                    case 1:
                                        dataList.get(position).setZhuanghtai2(true);
                                        ArrayList<String> arrayList2 = listanswer.get(position).getAnswers();
                                        arrayList2.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList2);
                                        break;
                                    case 2:
                                        dataList.get(position).setZhuanghtai3(true);
                                        ArrayList<String> arrayList3 = listanswer.get(position).getAnswers();
                                        arrayList3.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList3);
                                        break;
                                    case 3:
                                        dataList.get(position).setZhuanghtai4(true);
                                        ArrayList<String> arrayList4 = listanswer.get(position).getAnswers();
                                        arrayList4.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList4);
                                        break;
                                    case 4:
                                        dataList.get(position).setZhuanghtai5(true);
                                        ArrayList<String> arrayList5 = listanswer.get(position).getAnswers();
                                        arrayList5.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList5);
                                        break;
                                    case 5:
                                        dataList.get(position).setZhuanghtai6(true);
                                        ArrayList<String> arrayList6 = listanswer.get(position).getAnswers();
                                        arrayList6.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList6);
                                        break;
                                    case 6:
                                        dataList.get(position).setZhuanghtai7(true);
                                        ArrayList<String> arrayList7 = listanswer.get(position).getAnswers();
                                        arrayList7.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList7);
                                        break;
                                    case 7:
                                        dataList.get(position).setZhuanghtai8(true);
                                        ArrayList<String> arrayList8 = listanswer.get(position).getAnswers();
                                        arrayList8.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList8);
                                        break;
                                    case 8:
                                        dataList.get(position).setZhuanghtai9(true);
                                        ArrayList<String> arrayList9 = listanswer.get(position).getAnswers();
                                        arrayList9.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList9);
                                        break;
                                    case 9:
                                        dataList.get(position).setZhuanghtai10(true);
                                        ArrayList<String> arrayList10 = listanswer.get(position).getAnswers();
                                        arrayList10.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList10);
                                        break;
                                    case 10:
                                        dataList.get(position).setZhuanghtai11(true);
                                        ArrayList<String> arrayList11 = listanswer.get(position).getAnswers();
                                        arrayList11.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList11);
                                        break;
                                    case 11:
                                        dataList.get(position).setZhuanghtai12(true);
                                        ArrayList<String> arrayList12 = listanswer.get(position).getAnswers();
                                        arrayList12.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList12);
                                        break;
                                    case 12:
                                        dataList.get(position).setZhuanghtai13(true);
                                        ArrayList<String> arrayList13 = listanswer.get(position).getAnswers();
                                        arrayList13.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList13);
                                        break;
                                    case 13:
                                        dataList.get(position).setZhuanghtai14(true);
                                        ArrayList<String> arrayList14 = listanswer.get(position).getAnswers();
                                        arrayList14.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList14);
                                        break;
                                    case 14:
                                        dataList.get(position).setZhuanghtai15(true);
                                        ArrayList<String> arrayList15 = listanswer.get(position).getAnswers();
                                        arrayList15.add(daanTemp);
                                        listanswer.get(position).setAnswers(arrayList15);
                                        break;
                                }
                            }

                            // Rebuilds the combined string from the stored list in tap order. Any
                            // exception while reading the list is printed, and sbuser keeps
                            // whatever was appended up to that point.
                            int sb_length = sbuser.length();//原来的长度
                            sbuser.delete(0, sb_length);
                            try {
                                for (int i = 0; i < listanswer.get(position).getAnswers().size(); i++) {
                                    sbuser.append(listanswer.get(position).getAnswers().get(i));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Passes the tapped index and the string 1 to the nested adapter
                            // before it redraws.
                            adapterKaoTi.setPosion(posit, "1");
                            // youAnswer holds the picks unsorted, for example CA after tapping C
                            // then A. Sorting happens only in the review comparison.
                            dataList.get(position).setYouAnswer("" + sbuser.toString());
                            // Only the nested list redraws. The outer row keeps its listeners,
                            // mList and sbuser.
                            adapterKaoTi.notifyDataSetChanged();
                        }


                        @Override
                        public void onItemLongClick(View view, int position) {
                        }


                    });
                }

            } else if (dataList.get(position).getItembankquestiontypeId() == 3) {
                // Type 3 takes a typed answer. The text section is shown, its title is set to 正确答案
                // (correct answer), and the joined correct answers fill tvKaoTiJieXi.
                channelHolder.tv_tiankong_jiexi_title.setText("正确答案");
                channelHolder.ll_danxuan.setVisibility(View.GONE);
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_tiankong.setVisibility(View.VISIBLE);
                channelHolder.tvTianKongZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                }
                // This section's image shows the answers picture, not the analysis picture.
                Glide.with(context).load(dataList.get(position).getAnswersPic()).into(channelHolder.ivTianKongKaoTiJieXi);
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
                // A null or empty answers string shows nothing. Otherwise the parsed join is
                // shown, which is empty when the string was not a JSON array.
                if (dataList.get(position).getAnswers() == null || dataList.get(position).getAnswers().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText("");

                } else {
                    channelHolder.tvKaoTiJieXi.setText(sbdan.toString());
                }

                // Restores a saved answer into the field. Nothing is cleared when there is no
                // saved answer, so text typed but not saved stays in place, because this holder is
                // bound only to this position.
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("")) {
                    channelHolder.etZhuguanTi.setText(dataList.get(position).getYouAnswer());
                }
                // Review mode. The answer section appears, the field is disabled and not
                // focusable, and the save button is hidden, so youAnswer cannot change from this
                // row.
                if (commitTemp) {
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.ll_tian_TiMuJieXi.setVisibility(View.VISIBLE);
                    channelHolder.etZhuguanTi.setEnabled(false);
                    channelHolder.etZhuguanTi.setFocusable(false);
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);

                } else {
                    // Answering mode. The field is editable and the save button is shown, while
                    // the answer section stays hidden.
                    channelHolder.tvZhuaguanSave.setVisibility(View.VISIBLE);
                    channelHolder.etZhuguanTi.setFocusable(true);
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.ll_tian_TiMuJieXi.setVisibility(View.GONE);
                    channelHolder.etZhuguanTi.setEnabled(true);
                    if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("")) {
                        channelHolder.etZhuguanTi.setText(dataList.get(position).getYouAnswer());
                    }
                }
                // Opens the same error-report screen as the other types, with the question id and
                // titleType 6, from this section's own button.
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "6");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });

                // Saving is the only way a typed answer gets recorded; typing alone changes
                // neither bean. The handler marks the question answered, stores the text as
                // youAnswer and as the single element of the AnswersBean list, then posts an
                // event.
                channelHolder.tvZhuaguanSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("答案保存了吗", "答案保存了有");
                        dataList.get(position).setZuodaTemp(true);
                        // An empty field still counts as answered and stores an empty string.
                        dataList.get(position).setYouAnswer("" + channelHolder.etZhuguanTi.getText().toString());
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(channelHolder.etZhuguanTi.getText().toString());
                        listanswer.get(position).setAnswers(arrayList);
                        // The event carries no data, so subscribers on the default bus have to
                        // read the saved answer from the shared lists.
                        EventBus.getDefault().post(new EventSaveBean());
                    }
                });

            } else if (dataList.get(position).getItembankquestiontypeId() == 4) {
                // Type 4 repeats type 3: same section, title, answer display, restore step and
                // save path. The one difference is an extra restore of youAnswer inside the review
                // branch.
                channelHolder.tv_tiankong_jiexi_title.setText("正确答案");
                channelHolder.ll_danxuan.setVisibility(View.GONE);
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_tiankong.setVisibility(View.VISIBLE);
                channelHolder.tvTianKongZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                }
                Glide.with(context).load(dataList.get(position).getAnswersPic()).into(channelHolder.ivTianKongKaoTiJieXi);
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
                if (dataList.get(position).getAnswers() == null || dataList.get(position).getAnswers().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText("");

                } else {
                    channelHolder.tvKaoTiJieXi.setText(sbdan.toString());
                }
                if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("")) {
                    channelHolder.etZhuguanTi.setText(dataList.get(position).getYouAnswer());
                }
                // Review mode: editing and saving are turned off in the same way as for type 3.
                if (commitTemp) {
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.ll_tian_TiMuJieXi.setVisibility(View.VISIBLE);
                    channelHolder.etZhuguanTi.setEnabled(false);
                    channelHolder.etZhuguanTi.setFocusable(false);
                    channelHolder.tvZhuaguanSave.setVisibility(View.GONE);
                    if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("")) {
                        channelHolder.etZhuguanTi.setText(dataList.get(position).getYouAnswer());
                    }
                } else {
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.etZhuguanTi.setEnabled(true);
                    channelHolder.etZhuguanTi.setFocusable(true);
                    channelHolder.tvZhuaguanSave.setVisibility(View.VISIBLE);
                    channelHolder.ll_tian_TiMuJieXi.setVisibility(View.GONE);

                    if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("")) {
                        channelHolder.etZhuguanTi.setText(dataList.get(position).getYouAnswer());
                    }
                }
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "6");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });

                // Same save path as type 3: answered flag, youAnswer, a one-element answer list
                // and an EventSaveBean post.
                channelHolder.tvZhuaguanSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("答案保存了吗", "答案保存了有");
                        dataList.get(position).setZuodaTemp(true);
                        dataList.get(position).setYouAnswer("" + channelHolder.etZhuguanTi.getText().toString());
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(channelHolder.etZhuguanTi.getText().toString());
                        listanswer.get(position).setAnswers(arrayList);
                        EventBus.getDefault().post(new EventSaveBean());
                    }
                });

            } else if (dataList.get(position).getItembankquestiontypeId() == 5) {
                // Type 5 is true/false. A stored answer containing 0 points to the option shown as
                // 正确 (llZhengQue), and one containing 1 points to the option shown as 错误
                // (llCuoWu). The user's pick is kept as the string 0 or 1 in youAnswer.
                channelHolder.ll_danxuan.setVisibility(View.GONE);
                channelHolder.ll_panduan.setVisibility(View.VISIBLE);
                channelHolder.ll_tiankong.setVisibility(View.GONE);
                channelHolder.tvPanDuanZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
                Glide.with(context).load(dataList.get(position).getAnalysisPic()).into(channelHolder.ivPanDuanKaoTiJieXi);
                // Review mode. The analysis section is shown, and the verdict line and option
                // highlights are drawn by comparing youAnswer with the answers string.
                if (commitTemp) {
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.ll_panduan_timu_jiexi.setVisibility(View.VISIBLE);
                    channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                    String mAnswers = dataList.get(position).getAnswers();
                    // An empty youAnswer means the question was not answered, and it falls through
                    // to the branch that shows only the correct option.
                    if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("")) {
                        Log.e("判断题答案", mAnswers + "****" + dataList.get(position).getYouAnswer());
                        // Any 0 in the answers string selects this branch, so 正确 is the right
                        // option. A youAnswer containing 0 is a right pick, and anything else is
                        // treated as a pick of the other option.
                        if (mAnswers.contains("0")) {//答案是0的情况
                            if (dataList.get(position).getYouAnswer().contains("0")) {//用户选择的是0
                                channelHolder.tvKaoTiDaAn.setText("正确答案：正确   您答对了");
                                channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                                channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.xuanxiang);
                            } else {//用户选择的是1
                                // Wrong pick of 错误 when 正确 was expected. Only the picked option
                                // gets the wrong-answer background; the correct option keeps its
                                // current look.
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.cuowu);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：正确   您答错了");
                                channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                            }
                        } else {//答案是1的情况
                            // An answers string without 0 is treated as 1, so 错误 is the right
                            // option here.
                            if (dataList.get(position).getYouAnswer().contains("1")) {//用户选择的是1
                                channelHolder.tvKaoTiDaAn.setText("正确答案：错误   您答对了");
                                channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.xuanxiang);
                            } else {//用户选择的是0
                                // Wrong pick of 正确 when 错误 was expected. 正确 gets the wrong-answer
                                // background, and 错误 is reset to the white background, grey marker
                                // and black text.
                                channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.cuowu);
                                channelHolder.tvKaoTiDaAn.setText("正确答案：错误   您答错了");
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.drawable.xuanxiang_hui);
                                channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.black));
                                channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                            }
                        }
                    } else {
                        // Unanswered in review. The line names 错误 when the answers contain 1 and
                        // 正确 otherwise, and this branch highlights no option.
                        if (dataList.get(position).getAnswers().contains("1")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：错误");
                            channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());

                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：正确");
                            channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());

                        }
                    }
                } else {
                    // Answering mode. The analysis stays hidden and a saved pick is shown again
                    // with the selected look, whichever option it was; right or wrong is not
                    // revealed.
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.ll_panduan_timu_jiexi.setVisibility(View.GONE);
                    if (dataList.get(position).getYouAnswer() != null && !dataList.get(position).getYouAnswer().equals("")) {
                        if (dataList.get(position).getAnswers().contains("0")) {//答案是0的情况
                            if (dataList.get(position).getYouAnswer().contains("0")) {//用户选择的是0
                                channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.xuanxiang);
                            } else {//用户选择的是1
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.xuanxiang);
                            }
                        } else {//答案是1的情况
                            if (dataList.get(position).getYouAnswer().contains("1")) {//用户选择的是1
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.xuanxiang);

                            } else {//用户选择的是0
                                channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.xuanxiang);
                            }
                        }
                    }
                }

                // For this type the question picture is handled after the verdict, with the same
                // empty check as the other types.
                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                }

                // Same error-report launch as the other types, from the true/false section's own
                // button.
                channelHolder.tv_panduan_kaoti_lianxi_jiucuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType("" + dataList.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "6");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                });
                // Pick handlers are attached only in answering mode.
                if (!commitTemp) {
                    channelHolder.llCuoWu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Picking 错误 resets 正确 to the white background, grey marker and black
                            // text, and gives 错误 the selected look, so one option at a time
                            // appears selected.
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.drawable.xuanxiang_hui);
                            channelHolder.tvXuanXiangZhengQue.setTextColor(context.getResources().getColor(R.color.black));
                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.xuanxiang);
                            // The pick is stored as 1, both in youAnswer and as the single element
                            // of the AnswersBean list, replacing any earlier pick.
                            dataList.get(position).setYouAnswer("1");
                            ArrayList<String> aList = new ArrayList<>();
                            aList.add("1");
                            listanswer.get(position).setAnswers(aList);
                            // Records the outcome at once: answers without a 1 make this pick
                            // wrong and set trueTemp to true, and zuodaTemp becomes true in both
                            // cases. No refresh is triggered, because the highlights were already
                            // changed directly.
                            if (!dataList.get(position).getAnswers().contains("1")) {//答错的情况
                                dataList.get(position).setZuodaTemp(true);
                                dataList.get(position).setTrueTemp(true);
                            } else {
                                dataList.get(position).setZuodaTemp(true);
                                dataList.get(position).setTrueTemp(false);
                            }
                        }
                    });
                    // Mirror of the handler above for 正确: it stores 0 and judges the pick against
                    // a 0 in the answers.
                    channelHolder.llZhengQue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                            channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.drawable.xuanxiang_hui);
                            channelHolder.tvXuanXiangCuoWu.setTextColor(context.getResources().getColor(R.color.black));
                            channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                            channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.xuanxiang);
                            dataList.get(position).setYouAnswer("0");
                            ArrayList<String> aList = new ArrayList<>();
                            aList.add("0");
                            listanswer.get(position).setAnswers(aList);
                            if (!dataList.get(position).getAnswers().contains("0")) {//答错的情况
                                dataList.get(position).setZuodaTemp(true);
                                dataList.get(position).setTrueTemp(true);
                            } else {
                                dataList.get(position).setZuodaTemp(true);
                                dataList.get(position).setTrueTemp(false);
                            }
                        }
                    });
                }
            }
            // Row-level tap for the host, attached only when a listener had been set before this
            // bind.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns the row's position at tap time. It can be
                        // RecyclerView.NO_POSITION (-1) while an update is pending, so the
                        // receiver should check for that value.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * Holds the view lookups for the single item layout that every question type uses. The layout
     * has three sections: one shared by types 1 and 2, one by types 3 and 4, and one for type 5.
     * Views such as the question image are shared by all types.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_danxuan;
        private final LinearLayout ll_panduan;
        private final LinearLayout ll_tiankong;
        private final TextView tvPanDuanZhuanyeName;
        private final TextView tvTianKongZhuanyeName;
        private final TextView tvDanxuanZhuanyeName;
        private final ImageView ivMoNiKao;
        private final MrecyView recyView;
        private final LinearLayout ll_tian_TiMuJieXi;
        private final LinearLayout ll_danxuan_timu_jiexi;
        private final LinearLayout ll_panduan_timu_jiexi;
        private final TextView tvDanxuanKaoTiDaAn;
        private final TextView tvKaoTiDaAn;
        private final TextView tvKaoTiJieXi;
        private final TextView tvDanXuanKaoTiJieXi;
        private final ImageView ivDanXuanKaoTiJieXi;
        private final ImageView ivPanDuanKaoTiJieXi;
        private final ImageView ivTianKongKaoTiJieXi;
        private final TextView tvPanDuanKaoTiJieXi;
        private final TextView tv_danxuan_kaoti_lianxi_jiucuo;
        private final TextView tv_panduan_kaoti_lianxi_jiucuo;
        private final TextView tv_danxuan_jiexi_title;
        private final TextView tv_panduan_jiexi_title;
        private final TextView tv_tiankong_jiexi_title;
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


        public ChannelHolder(View itemView) {
            super(itemView);
            // The three section containers. For question types 1 to 5, onBindViewHolder makes one
            // of them visible and hides the other two.
            ll_danxuan = (LinearLayout) itemView.findViewById(R.id.ll_danxuan);
            ll_panduan = (LinearLayout) itemView.findViewById(R.id.ll_panduan);
            ll_tiankong = (LinearLayout) itemView.findViewById(R.id.ll_tiankong);

            tvPanDuanZhuanyeName = (TextView) itemView.findViewById(R.id.tv_panduan_monikao_ti);
            tvTianKongZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            tvDanxuanZhuanyeName = (TextView) itemView.findViewById(R.id.tv_danxuan_monikao_ti);
            ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
            // Nested option list for types 1 and 2. It gets a new layout manager and a new adapter
            // on every bind.
            recyView = (MrecyView) itemView.findViewById(R.id.recyview_danxuan_monikao);
            ll_tian_TiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
            ll_danxuan_timu_jiexi = (LinearLayout) itemView.findViewById(R.id.ll_danxuan_timu_jiexi);
            ll_panduan_timu_jiexi = (LinearLayout) itemView.findViewById(R.id.ll_panduan_timu_jiexi);
            tvDanxuanKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_danxuan_kaoti_daan);
            tvKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_kaoti_daan);
            tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
            tvDanXuanKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_danxuan_kaoti_daan_jiexi);
            ivDanXuanKaoTiJieXi = (ImageView) itemView.findViewById(R.id.iv_danxuan_jiexi);
            ivPanDuanKaoTiJieXi = (ImageView) itemView.findViewById(R.id.iv_panduan_jiexi);
            ivTianKongKaoTiJieXi = (ImageView) itemView.findViewById(R.id.iv_tiankong_jiexi);
            tvPanDuanKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_panduan_kaoti_daan_jiexi);
            tv_danxuan_kaoti_lianxi_jiucuo = (TextView) itemView.findViewById(R.id.tv_danxuan_kaoti_lianxi_jiucuo);
            tv_panduan_kaoti_lianxi_jiucuo = (TextView) itemView.findViewById(R.id.tv_panduan_kaoti_lianxi_jiucuo);
            tv_danxuan_jiexi_title = (TextView) itemView.findViewById(R.id.tv_danxuan_jiexi_title);
            tv_panduan_jiexi_title = (TextView) itemView.findViewById(R.id.tv_panduan_jiexi_title);
            tv_tiankong_jiexi_title = (TextView) itemView.findViewById(R.id.tv_tiankong_jiexi_title);
            tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
            // Text field for typed answers in types 3 and 4.
            etZhuguanTi = (EditText) itemView.findViewById(R.id.tv_zhuguanti_daan);
            tvZhuaguanSave = (TextView) itemView.findViewById(R.id.tv_zhuguan_save);
            tvNindeDaan = (TextView) itemView.findViewById(R.id.tv_ninde_daan);
            // Tap targets of the two true/false options. Their backgrounds carry the selected and
            // wrong-answer looks.
            llZhengQue = (LinearLayout) itemView.findViewById(R.id.ll_zhengque);
            llCuoWu = (LinearLayout) itemView.findViewById(R.id.ll_cuowu);
            tvXuanXiangCuoWu = (TextView) itemView.findViewById(R.id.xuangxiang_pic_cuowu);
            tvXuanXiangZhengQue = (TextView) itemView.findViewById(R.id.xuangxiang_pic_zhengque);
            // The names and ids are crossed here: the field named NeiRongCuoWu holds the view with
            // the zhengque id, and NeiRongZhengQue holds the cuowu view. The image pair below is
            // crossed in the same way.
            tvXuanXiangNeiRongCuoWu = (TextView) itemView.findViewById(R.id.tv_monikao_ti_pic_zhengque);
            tvXuanXiangNeiRongZhengQue = (TextView) itemView.findViewById(R.id.tv_monikao_ti_pic_cuowu);
            ivXuanXiangNeiRongCuoWu = (ImageView) itemView.findViewById(R.id.iv_monikao_ti_pic_zhengque);
            ivXuanXiangNeiRongZhengQue = (ImageView) itemView.findViewById(R.id.iv_monikao_ti_pic_cuowu);

        }
    }

    /**
     * Returns the characters of value sorted by char code and trimmed. For example, CA gives AC,
     * and B A gives AB because the space sorts first and trim removes it. An empty string gives an
     * empty string, and value must not be null. Type 2 uses it so that a multi-select answer
     * compares the same whatever order the options were tapped in.
     */
    public static String ASCIISort(String value) {
        char[] chars = new char[value.length()];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++)
            chars[i] = value.charAt(i);
        // Sorting char values compares UTF-16 code units, so upper-case letters come before
        // lower-case ones; for example, aB gives Ba.
        Arrays.sort(chars);
        for (int i = 0; i < chars.length; i++) {
            sb.append(chars[i]);
        }
        // Every character that trim removes has a code no higher than a space, so sorting moves
        // them all to the front. trim therefore only ever removes a leading run.
        return sb.toString().trim();

    }

}
