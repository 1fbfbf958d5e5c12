/*
 * Shows the recorded answers of a mock exam as a RecyclerView list, one row per question. Each row
 * gets one of two sections chosen by the question class. Classes 1 to 5 get a choice section with
 * the article, the picture, the options, the correct answer and a verdict on the user's pick.
 * Classes 6 and 7 get a text section with the user's typed answer. The binder turns each row's
 * option fields into a fresh list of option beans and hands it, with the concatenated correct
 * answer, to a nested adapter. A boolean read from shared preferences on every bind decides
 * whether text rows are locked and show their analysis; error-report links and an optional
 * row-click listener handle taps.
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
import com.zendabex.android.tuohui_android.bean.AnswersBean;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;
import com.zendabex.android.tuohui_android.bean.MoKaoJiLuBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.MrecyView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EngMoniKaoJiLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, loading pictures through Glide and starting the error-report
     * activity, so it must be able to start activities.
     */
    private Context context;
    /**
     * Held by reference, not copied, so later changes to the caller's list show up at the next
     * bind.
     */
    private List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion = -1;
    /**
     * Backed by the "appSeeting" preferences file; only the commit flag is read from it here.
     */
    private final SPHelper spHelper;
    /**
     * Reloaded from preferences at the start of every bind, so a change to the stored flag reaches
     * each row the next time that row is bound.
     */
    private boolean commitTemp;
    List<AnswersBean> listanswer;

    /**
     * The data list must be non-null, because its size is logged right away and a null list would
     * throw here.
     */
    public EngMoniKaoJiLuAdapter(Context context, List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> data, List<AnswersBean> listanswer) {
        this.context = context;
        this.dataList = data;
        this.listanswer = listanswer;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出",data.size()+"");
    }

    /**
     * The listener is attached to a row only while that row is being bound, so rows bound before
     * this call get it only after they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Swaps only the reference; the caller must still notify the adapter before the new rows are
     * drawn.
     */
    public void setDataList(List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position and each position gets its own inflated layout.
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
     * Every view type uses the same layout; the type number only keeps holders apart by position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.monikao_adapter_item);
        return new ChannelHolder(view);
    }

    /**
     * Inflating with a null parent means the row root gets no layout params from the list, so
     * RecyclerView gives it its layout manager's defaults.
     */
    private View getView(int layoutRes) {
        return View.inflate(context, layoutRes, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Logs the whole bean before binding; the bean's toString decides what shows up in the
        // log.
        Log.e("信息输出",String.valueOf(dataList.get(position)));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;

            // Stored default is false, so until the flag is saved, text-answer rows stay editable
            // and their analysis stays hidden.
            commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
            // Classes 1 to 5 all use the choice section; any other class that is not 6 or 7 skips
            // both branches and leaves the sections as they already are.
            if (dataList.get(position).getQuestionclass() == 1 || dataList.get(position).getQuestionclass() == 2 || dataList.get(position).getQuestionclass() == 3 || dataList.get(position).getQuestionclass() == 4 || dataList.get(position).getQuestionclass() == 5) {
                channelHolder.ll_danxuan.setVisibility(View.VISIBLE);
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_tiankong.setVisibility(View.GONE);
                // The two full-width spaces indent the first line of the article, and the question
                // text gets the same indent before its "Question:" label.
                channelHolder.tv_danxuan_monikao_ti.setText("　　" + dataList.get(position).getArticle());
                channelHolder.tv_danxuan_monikao_question.setText("　　问题：" + dataList.get(position).getQuestion());
                // The correct answers come as a JSON array string, for example ["A","C"], which
                // the loop below joins into "AC".
                String mAnswer = dataList.get(position).getAnswers();
                // Holds the joined correct letters; every later "contains" check and the nested
                // adapter use this string.
                StringBuffer sbDuo = new StringBuffer();
                try {
                    JSONArray mAnswersList = new JSONArray(mAnswer);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        // Each array element is appended with no separator, so ["B","D"] becomes
                        // "BD" and a single-answer question gives one letter.
                        sbDuo.append(mAnswersList.get(i));
                    }
                } catch (JSONException e1) {
                    // On malformed JSON the builder keeps whatever was appended before the
                    // failure, possibly nothing, and binding goes on with that partial answer
                    // text.
                    e1.printStackTrace();
                }

                // Both null and empty picture fields hide the image, so Glide is only called with
                // a non-empty value.
                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")){
                    channelHolder.ivDanXuanMoNiKao.setVisibility(View.GONE);
                }else {
                    channelHolder.ivDanXuanMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(dataList.get(position).getPic()).into(channelHolder.ivDanXuanMoNiKao);
                }

                // Default text showing only the correct answer; it stays if none of the option
                // letters below appear in the user's answer.
                channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString());
                // A new layout manager is made on every bind for the nested option list, and any
                // item without its own layout params gets full width and wrapped height.
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {

                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                };
                llCengci.setOrientation(RecyclerView.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);

                // Null or empty analysis becomes an empty string so a recycled view keeps no text
                // from an earlier bind.
                if (dataList.get(position).getAnalysis()!=null&&!dataList.get(position).getAnalysis().equals("")){
                    channelHolder.tvDanXuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                }else {
                    channelHolder.tvDanXuanKaoTiJieXi.setText("");
                }

                // Built fresh per bind and passed to the nested adapter, so option state never
                // carries over between rows.
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                // Option slots 1 to 15 map in order to letters A to O. A slot with null or empty
                // text is skipped, so list indices can drift from letters: with slot 2 empty,
                // option C sits at index 1.
                if (dataList.get(position).getOption1() != null && !dataList.get(position).getOption1().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    // Selection is a substring test on the user's answer string, so "AC" marks
                    // both A and C as chosen.
                    if (dataList.get(position).getUserAnswers().contains("A")) {
                        shitiBean.setStateTemp(true);

                        // The verdict tests whether the chosen letter is in the joined correct
                        // answer. With correct "AC" and user "A" this shows right, even though C
                        // was not picked.
                        if (sbDuo.toString().contains("A")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：A   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：A   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    // Each non-empty option adds one bean in letter order, so the nested list
                    // shows options A first through O last.
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption2() != null && !dataList.get(position).getOption2().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    // Every later letter that is both present and selected overwrites the verdict
                    // line. For user "AC", C's text replaces A's, so only the last selected
                    // letter's verdict stays visible.
                    if (dataList.get(position).getUserAnswers().contains("B")) {
                        shitiBean.setStateTemp(true);

                        if (sbDuo.toString().contains("B")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：B   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：B   您答错了");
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
                    if (dataList.get(position).getUserAnswers().contains("C")) {
                        shitiBean.setStateTemp(true);

                        if (sbDuo.toString().contains("C")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：C   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：C   您答错了");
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
                    if (dataList.get(position).getUserAnswers().contains("D")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("D")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：D   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：D   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption5() != null && !dataList.get(position).getOption5().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    if (dataList.get(position).getUserAnswers().contains("E")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("E")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：E   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：E   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Same pattern for F: selection and verdict come from substring tests, and an
                // empty slot adds nothing to the list.
                if (dataList.get(position).getOption6() != null && !dataList.get(position).getOption6().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption6());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic6());
                    if (dataList.get(position).getUserAnswers().contains("F")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("F")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：F   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：F   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption7() != null && !dataList.get(position).getOption7().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption7());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic7());
                    if (dataList.get(position).getUserAnswers().contains("G")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("G")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：G   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：G   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position).getOption8() != null && !dataList.get(position).getOption8().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption8());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic8());
                    if (dataList.get(position).getUserAnswers().contains("H")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("H")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：H   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：H   您答错了");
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
                    if (dataList.get(position).getUserAnswers().contains("I")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("I")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：I   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：I   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // Letters run on past the usual four, so answer strings may hold any letters from
                // A to O.
                if (dataList.get(position).getOption10() != null && !dataList.get(position).getOption10().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption10());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic10());
                    if (dataList.get(position).getUserAnswers().contains("J")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("J")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：J   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：J   您答错了");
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
                    if (dataList.get(position).getUserAnswers().contains("K")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("K")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：K   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：K   您答错了");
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
                    if (dataList.get(position).getUserAnswers().contains("L")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("L")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：L   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：L   您答错了");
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
                    if (dataList.get(position).getUserAnswers().contains("M")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("M")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：M   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：M   您答错了");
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
                    if (dataList.get(position).getUserAnswers().contains("N")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("N")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：N   您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：N   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // O is the last letter tested, so when it is selected its verdict is the one left
                // showing.
                if (dataList.get(position).getOption15() != null && !dataList.get(position).getOption15().equals("")) {
                    KaoShiBean.ShiTiDaAn shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).getUserAnswers().contains("O")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("O")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：O  您答对了");
                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "您的答案：O   您答错了");
                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                // The listener captures the bind-time position, not the holder's current adapter
                // position. It opens the error-report screen with the question id set as the
                // intent type and titleType "7" in a bundle stored under the key "bundle".
                channelHolder.tv_danxuan_kaoti_lianxi_jiucuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(context, JiuCuoActivity.class);
                        intent1.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "7");
                        intent1.putExtra("bundle", bundle);
                        context.startActivity(intent1);
                    }
                });
                // The same report action is put on the second report link, so both links open the
                // same screen for this question.
                channelHolder.tv_panduan_kaoti_lianxi_jiucuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(context, JiuCuoActivity.class);
                        intent1.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "7");
                        intent1.putExtra("bundle", bundle);
                        context.startActivity(intent1);
                    }
                });
                // The nested adapter gets the option beans and the joined correct letters; it
                // decides on its own how selected and correct options look.
                JiluDanxuanAdapter adapterKaoTi = new JiluDanxuanAdapter(context, mList, sbDuo.toString());
                channelHolder.recyView.setAdapter(adapterKaoTi);
                // The choice section's analysis is always shown, whatever the commit flag, unlike
                // the text section below.
                channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
            } else if (dataList.get(position).getQuestionclass() == 6 || dataList.get(position).getQuestionclass() == 7) {

                // Text-answer classes show only the third section and hide the other two.
                channelHolder.ll_danxuan.setVisibility(View.GONE);
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_tiankong.setVisibility(View.VISIBLE);
                // The article and the question get the same full-width indent and label as in the
                // choice section, but go into the text section's views.
                channelHolder.tv_eng_wenzhang.setText("　　" + dataList.get(position).getArticle());
                channelHolder.tvZhuanyeName.setText("　　问题：" + dataList.get(position).getQuestion());

                // Same empty-picture rule as the choice section, applied to the text section's
                // image.
                if (dataList.get(position).getPic() == null || dataList.get(position).getPic().equals("")){
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }else {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(dataList.get(position).getPic()).into(channelHolder.ivMoNiKao);
                }

                // Null or empty analysis is cleared so a reused view shows no stale text.
                if (dataList.get(position).getAnalysis()!=null&&!dataList.get(position).getAnalysis().equals("")){
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                }else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }

                // When the flag is set, the answer box is locked and the analysis is shown.
                // Otherwise the box stays editable and the analysis is hidden; both cases load the
                // saved user answer.
                if (commitTemp) {
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.ll_tian_TiMuJieXi.setVisibility(View.VISIBLE);
                    channelHolder.etZhuguanTi.setEnabled(false);
                    channelHolder.etZhuguanTi.setText(dataList.get(position).getUserAnswers());
                } else {
                    // The "view analysis" view is hidden in both states, so only the flag decides
                    // whether the analysis block is seen.
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.ll_tian_TiMuJieXi.setVisibility(View.GONE);
                    channelHolder.etZhuguanTi.setEnabled(true);
                    channelHolder.etZhuguanTi.setText(dataList.get(position).getUserAnswers());
                }

                // Same report action as the choice section: question id as the intent type,
                // titleType "7" inside the "bundle" extra.
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(context, JiuCuoActivity.class);
                        intent1.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "7");
                        intent1.putExtra("bundle", bundle);
                        context.startActivity(intent1);
                    }
                });
            }
            // The row-click listener is only attached when one was set before this bind; a row
            // bound earlier has none.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the adapter position at click time, so the callback gets the row's
                        // current index, or -1 if the row is gone from the adapter.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * Looks up every view of the row layout once, so binding never searches the view tree again.
     * It holds views for all three sections, since one layout serves every question class.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_danxuan;
        private final LinearLayout ll_panduan;
        private final LinearLayout ll_tiankong;
        private final TextView tv_danxuan_monikao_ti;
        private final TextView tv_danxuan_monikao_question;
        private final TextView tvZhuanyeName;
        private final ImageView ivMoNiKao;
        private final ImageView ivDanXuanMoNiKao;
        private final MrecyView recyView;
        private final LinearLayout ll_tian_TiMuJieXi;
        private final LinearLayout ll_danxuan_timu_jiexi;
        private final LinearLayout ll_panduan_timu_jiexi;
        private final TextView tvDanxuanKaoTiDaAn;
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
        private final TextView tv_eng_wenzhang;

        /**
         * Every id must exist in the row layout; an id that is not found leaves its field null,
         * and binding then fails if it uses that view.
         */
        public ChannelHolder(View view) {
            super(view);
            // The three section containers are switched on and off by visibility in each bind.
            ll_danxuan = view.findViewById(R.id.ll_danxuan);
            ll_panduan = view.findViewById(R.id.ll_panduan);
            ll_tiankong = view.findViewById(R.id.ll_tiankong);
            tv_danxuan_monikao_ti = view.findViewById(R.id.tv_danxuan_monikao_ti);
            tv_danxuan_monikao_question = view.findViewById(R.id.tv_danxuan_monikao_question);
            tvZhuanyeName = view.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = view.findViewById(R.id.iv_monikao_ti);
            ivDanXuanMoNiKao = view.findViewById(R.id.iv_danxuan_monikao_ti);
            // A custom RecyclerView subclass that holds the nested option list for choice
            // questions.
            recyView = view.findViewById(R.id.recyview_danxuan_monikao);
            ll_tian_TiMuJieXi = view.findViewById(R.id.ll_timu_jiexi);
            ll_danxuan_timu_jiexi = view.findViewById(R.id.ll_danxuan_timu_jiexi);
            ll_panduan_timu_jiexi = view.findViewById(R.id.ll_panduan_timu_jiexi);
            tvDanxuanKaoTiDaAn = view.findViewById(R.id.tv_danxuan_kaoti_daan);
            tvKaoTiDaAn = view.findViewById(R.id.tv_kaoti_daan);
            tvKaoTiJieXi = view.findViewById(R.id.tv_kaoti_daan_jiexi);
            tvDanXuanKaoTiJieXi = view.findViewById(R.id.tv_danxuan_kaoti_daan_jiexi);
            tvPanDuanKaoTiJieXi = view.findViewById(R.id.tv_panduan_kaoti_daan_jiexi);
            tv_danxuan_kaoti_lianxi_jiucuo = view.findViewById(R.id.tv_danxuan_kaoti_lianxi_jiucuo);
            tv_panduan_kaoti_lianxi_jiucuo = view.findViewById(R.id.tv_panduan_kaoti_lianxi_jiucuo);
            tvTiMuJiuCuo = view.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            tvChakanJiexi = view.findViewById(R.id.tv_chakanjiexi);
            // The text answer is bound into an EditText, which binding enables or disables
            // according to the commit flag.
            etZhuguanTi = view.findViewById(R.id.tv_zhuguanti_daan);
            tvZhuaguanSave = view.findViewById(R.id.tv_zhuguan_save);
            tvNindeDaan = view.findViewById(R.id.tv_ninde_daan);
            llZhengQue = view.findViewById(R.id.ll_zhengque);
            llCuoWu = view.findViewById(R.id.ll_cuowu);
            tvXuanXiangCuoWu = view.findViewById(R.id.xuangxiang_pic_cuowu);
            tvXuanXiangZhengQue = view.findViewById(R.id.xuangxiang_pic_zhengque);
            tvXuanXiangNeiRongCuoWu = view.findViewById(R.id.tv_monikao_ti_pic_zhengque);
            tvXuanXiangNeiRongZhengQue = view.findViewById(R.id.tv_monikao_ti_pic_cuowu);
            ivXuanXiangNeiRongCuoWu = view.findViewById(R.id.iv_monikao_ti_pic_zhengque);
            ivXuanXiangNeiRongZhengQue = view.findViewById(R.id.iv_monikao_ti_pic_cuowu);
            // The article view of the text section, filled with the indented article for classes 6
            // and 7.
            tv_eng_wenzhang = view.findViewById(R.id.tv_monikao_wenzhang);

        }
    }
}
