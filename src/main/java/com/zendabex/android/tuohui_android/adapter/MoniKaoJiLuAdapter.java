/*
 * Binds a list of mock-exam result records to RecyclerView rows, showing for each the question,
 * its picture, the correct answer, the user's answer and the explanation. All rows inflate one
 * layout. onBindViewHolder picks one of three sub-layouts by the record's question-type id: types
 * 1 and 2 fill the choice sub-layout and pass an option list to a nested adapter, types 3 and 4
 * fill the text-answer sub-layout, and type 5 fills the true/false sub-layout. A flag read from
 * the "appSeeting" preferences on every bind decides whether type 3 and type 5 rows show their
 * graded state. Each correction button starts JiuCuoActivity with the question id, and an optional
 * item-click listener receives the holder's current adapter position.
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

/**
 * 模拟考试记录
 */

public class MoniKaoJiLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used to inflate rows, build Glide requests, read color resources and start
     * JiuCuoActivity from the correction buttons.
     */
    private Context context;
    private int posion = -1;
    /**
     * Records shown in order. The row count and every bound value come from this list, and each
     * field is looked up again by position, so the list must stay in step with what the
     * RecyclerView was last told.
     */
    private List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> dataList;
    List<AnswersBean> listanswer;
    /**
     * Preferences helper over the "appSeeting" file. It is created once in the constructor and
     * read on every bind for the Key.commitTemp flag.
     */
    private final SPHelper spHelper;
    /**
     * Holds the last value read from the Key.commitTemp preference. It is rewritten at the start
     * of each bind, so it reflects the preference at bind time and is shared by all rows rather
     * than stored per record.
     */
    private boolean commitTemp;

    /**
     * Keeps the caller's lists by reference, so later changes to dataList show up on the next
     * bind. dataList must be non-null because its size is logged here.
     */
    public MoniKaoJiLuAdapter(Context context, List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> dataList, List<AnswersBean> listanswer) {
        this.context = context;
        this.dataList = dataList;
        this.listanswer = listanswer;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出", "" + dataList.size());
    }

    /**
     * Optional row-click callback. It is attached only to rows bound after it is set, so set it
     * before the first layout or rebind afterwards.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Only swaps the backing list reference and refreshes nothing. The caller must notify the
     * adapter, for example with notifyDataSetChanged, before the RecyclerView reads the new size
     * or rows.
     */
    public void setDataList(List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Using the position as the view type gives every row its own type. A holder is therefore
     * recycled only for the position it was first bound to, and its views never carry state from a
     * different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The row count equals the list size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * viewType is ignored here. Every row inflates the same monikao_adapter_item layout, which
     * contains the choice, true/false and text-answer sub-layouts, and onBindViewHolder decides
     * which one is shown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = getView(R.layout.monikao_adapter_item);
        return new ChannelHolder(view);
    }

    /**
     * Inflates without a parent, so the layout's root layout_ attributes are not applied and
     * RecyclerView gives the row default layout params.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    /**
     * Reads dataList.get(position) afresh for each field. Because position is final, the
     * correction listeners created below capture the position at bind time, while the row-click
     * listener reads getAdapterPosition at click time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出", "" + String.valueOf(dataList.get(position)));

        // onCreateViewHolder only ever creates ChannelHolder, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof ChannelHolder) {
            // Right after this, the commitTemp preference (default false) is read into the shared
            // field; the type 3 and type 5 branches below depend on it.
            final ChannelHolder channelHolder = (ChannelHolder) holder;

            /**
             *判断是否是答完的题
             * */
            commitTemp = (Boolean) spHelper.getSharedPreference(Key.commitTemp, false);


            // Branches on the question-type id: 1 is single choice, 2 multiple choice, 3 and 4
            // text answer, and 5 true/false. Any other id sets no content and only gets the
            // row-click listener at the end.
            Log.e("信息输出多选题", "****" + dataList.get(position).getItembankquestiontypeId());
            //单选题
            if (dataList.get(position).getItembankquestiontypeId() == 1) {
                // Shows only the choice sub-layout. Types 1 and 2 share it and differ in how the
                // options and the verdict are built.
                channelHolder.ll_danxuan.setVisibility(View.VISIBLE);
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_tiankong.setVisibility(View.GONE);
                // The two leading ideographic spaces indent the question like a paragraph. Every
                // question type uses the same prefix.
                channelHolder.tvDanXuanZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
                /**
                 * 模拟考试图片文件
                 * */
                if (dataList.get(position).getPic() != null
                        && !dataList.get(position).getPic().equals("")) {
                    // The picture is shown only for a non-null, non-empty URL. Otherwise the
                    // ImageView is hidden so no blank space is left.
                    channelHolder.ivDanXuanMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(dataList.get(position)
                                    .getPic()).into(channelHolder.ivDanXuanMoNiKao);
                } else {
                    //没有图片
                    channelHolder.ivDanXuanMoNiKao.setVisibility(View.GONE);

                }


                // A new vertical layout manager is built on every bind. Its default params are
                // overridden so each option row fills the nested list's width and wraps its
                // height.
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);
                /**
                 * 判断解析是否为空
                 * */
                if (dataList.get(position).getAnalysis() != null
                        && !dataList.get(position).getAnalysis().equals("")) {
                    // The else branch sets an empty string so the explanation TextView is cleared
                    // rather than keeping earlier text.
                    channelHolder.tvDanXuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvDanXuanKaoTiJieXi.setText("");
                }


                // Correct answers arrive as a JSON array string, and the elements are joined with
                // no separator. For example, ["A","C"] gives "AC" and ["B"] gives "B".
                String mAnswer = dataList.get(position).getAnswers();
                final StringBuffer sbDuo = new StringBuffer();

                try {

                    // If parsing throws JSONException, the stack trace is printed and sbDuo keeps
                    // whatever was appended. That is empty when the string is not a JSON array,
                    // and the label then shows "正确答案：" with nothing after it.
                    JSONArray mAnswersList = new JSONArray(mAnswer);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbDuo.append(mAnswersList.get(i));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Default label with only the correct answer. An option block below overwrites it
                // when the user's answer contains that option's letter.
                channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString());

                // Builds one ShiTiDaAn per non-empty option, from option1 to option15 with letters
                // A to O. An empty option is skipped and takes no slot, so if option2 is empty,
                // option3 sits at index 1.
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                KaoShiBean.ShiTiDaAn shitiBean;

                // Each option block copies the option text and its picture, marks the option
                // selected when the user's raw answer string contains its letter, and appends it.
                // The blocks that follow repeat this for the next option and letter.
                if (dataList.get(position)
                        .getOption1() != null && !dataList.get(position)
                        .getOption1().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    // Tests the raw user-answer string with a substring check rather than a parsed
                    // array. For a stored value like ["A"] it finds "A". An empty answer matches
                    // no letter, so no option is marked and the label keeps its default.
                    if (dataList.get(position).getUserAnswers().toString().contains("A")) {
                        shitiBean.setStateTemp(true);

                        // The verdict checks whether the concatenated correct answer contains the
                        // chosen letter. For example, correct "B" with user ["B"] gives "正确答案：B
                        // 您的答案：B   您答对了". When several letters match, the last matching option's
                        // text overwrites the earlier ones.
                        if (sbDuo.toString().contains("A")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：A   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：A   您答错了");

                        }

                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    // The option is added whether or not it was chosen. stateTemp alone tells the
                    // nested adapter which options the user picked.
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption2() != null && !dataList.get(position)
                        .getOption2().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    if (dataList.get(position).getUserAnswers().toString().contains("B")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("B")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：B   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：B   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);

                }
                if (dataList.get(position)
                        .getOption3() != null && !dataList.get(position)
                        .getOption3().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption3());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic3());
                    if (dataList.get(position).getUserAnswers().toString().contains("C")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("C")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：C   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：C   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);

                }
                if (dataList.get(position)
                        .getOption4() != null && !dataList.get(position)
                        .getOption4().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption4());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic4());
                    if (dataList.get(position).getUserAnswers().toString().contains("D")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("D")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：D   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：D   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                // Same pattern for option5 and letter E. The blocks continue in this way through
                // option15 and letter O.
                if (dataList.get(position)
                        .getOption5() != null && !dataList.get(position)
                        .getOption5().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    if (dataList.get(position).getUserAnswers().toString().contains("E")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("E")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：E   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：E   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption6() != null && !dataList.get(position)
                        .getOption6().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption6());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic6());
                    if (dataList.get(position).getUserAnswers().toString().contains("F")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("F")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：F   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：F   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption7() != null && !dataList.get(position)
                        .getOption7().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption7());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic7());
                    if (dataList.get(position).getUserAnswers().toString().contains("G")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("G")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：G   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：G   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position)
                        .getOption8() != null && !dataList.get(position)
                        .getOption8().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption8());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic8());
                    if (dataList.get(position).getUserAnswers().toString().contains("H")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("H")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：H   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：H   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption9() != null && !dataList.get(position)
                        .getOption9().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption9());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic9());
                    if (dataList.get(position).getUserAnswers().toString().contains("I")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("I")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：I   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：I   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position)
                        .getOption10() != null && !dataList.get(position)
                        .getOption10().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption10());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic10());
                    if (dataList.get(position).getUserAnswers().toString().contains("J")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("J")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：J   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：J   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption11() != null && !dataList.get(position)
                        .getOption11().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption11());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic11());
                    if (dataList.get(position).getUserAnswers().toString().contains("K")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("K")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：K   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：K   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption12() != null && !dataList.get(position)
                        .getOption12().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption12());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic12());

                    if (dataList.get(position).getUserAnswers().toString().contains("L")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("L")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：L   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：L   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption13() != null && !dataList.get(position)
                        .getOption13().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption13());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic13());
                    if (dataList.get(position).getUserAnswers().toString().contains("M")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("M")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：M   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：M   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption14() != null && !dataList.get(position)
                        .getOption14().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption14());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic14());
                    if (dataList.get(position).getUserAnswers().toString().contains("N")) {
                        shitiBean.setStateTemp(true);
                        if (sbDuo.toString().contains("N")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：N   您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：N   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption15() != null && !dataList.get(position)
                        .getOption15().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).getUserAnswers().toString().contains("O")) {
                        shitiBean.setStateTemp(true);

                        if (sbDuo.toString().contains("O")) {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：O  您答对了");

                        } else {
                            channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：O   您答错了");

                        }
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                // Besides the options and their stateTemp flags, the single-choice adapter
                // receives the concatenated correct-answer string, for example "B".
                JiluDanxuanAdapter adapterKaoTi = new JiluDanxuanAdapter(context, mList, sbDuo.toString());
                channelHolder.recyView.setAdapter(adapterKaoTi);

                //纠错选项
                channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
                // The correction button opens JiuCuoActivity for this question. Every
                // question-type branch builds the same intent.
                channelHolder.tv_danxuan_kaoti_lianxi_jiucuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        // The question id is carried as the intent's type string, so id 57 gives
                        // the type "57". The receiver must read it with getType, not from an
                        // extra.
                        intent.setType(dataList.get(position).getId() + "");

                        Bundle bundle = new Bundle();
                        // titleType "6" travels inside a Bundle stored under the extra key
                        // "bundle". The receiver reads getBundleExtra("bundle") and then the
                        // "titleType" string.
                        bundle.putString("titleType", "6");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);

                    }
                });


                /**
                 * 判断是否有解析图片
                 * */
                if (dataList.get(position).getAnalysisPic() != null
                        && !dataList.get(position).getAnalysisPic().equals("")) {
                    // The explanation picture follows the same rule as the question picture: it is
                    // loaded when the URL is non-empty and hidden otherwise.
                    channelHolder.iv_danxuan_jiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position)
                            .getAnalysisPic())
                            .into(channelHolder.iv_danxuan_jiexi);
                } else {
                    //没有图片
                    channelHolder.iv_danxuan_jiexi.setVisibility(View.GONE);
                }



                //多选题
            } else if (dataList.get(position).getItembankquestiontypeId() == 2) {
                // Multiple choice reuses the choice sub-layout and the same question, picture and
                // explanation handling as single choice. The verdict, however, comes from the
                // record's isCorrect value instead of letter matching.
                channelHolder.ll_danxuan.setVisibility(View.VISIBLE);
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_tiankong.setVisibility(View.GONE);
                channelHolder.tvDanXuanZhuanyeName.setText("　　" + dataList.get(position).getQuestion());

                /**
                 * 模拟考试图片文件
                 * */
                if (dataList.get(position).getPic() != null
                        && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivDanXuanMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position)
                            .getPic()).into(channelHolder.ivDanXuanMoNiKao);
                } else {
                    //没有图片
                    channelHolder.ivDanXuanMoNiKao.setVisibility(View.GONE);
                }


                /**
                 * 判断解析是否为空
                 * */
                if (dataList.get(
                        position).getAnalysis() != null
                        && !dataList.get(position).getAnalysis().equals("")) {
                    channelHolder.tvDanXuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvDanXuanKaoTiJieXi.setText("");
                }


                Log.e("信息输出多选题", "333333333333333333333");


                // Parsed the same way as for single choice: ["A","C"] becomes "AC", and a parse
                // failure leaves it empty.
                String mAnswer = dataList.get(position).getAnswers();

                final StringBuffer sbDuo = new StringBuffer();
                try {

                    JSONArray mAnswersList = new JSONArray(mAnswer);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbDuo.append(mAnswersList.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                /**
                 * 答案
                 * */
                String mAnswerUser = dataList.get(position).getUserAnswers();
                // The user's answer is also a JSON array string and is joined the same way, so
                // ["A","B"] gives "AB". It is used only for the label, not for marking options.
                final StringBuffer sbUser = new StringBuffer();
                try {

                    JSONArray mAnswersList = new JSONArray(mAnswerUser);
                    for (int i = 0; i < mAnswersList.length(); i++) {
                        sbUser.append(mAnswersList.get(i));
                    }
                } catch (JSONException e) {
                    // If the user string is not a JSON array, sbUser stays empty. The label below
                    // then shows only the correct answer, whatever isCorrect holds.
                    e.printStackTrace();
                }

                // The option list is built as for single choice, from option1 to option15 with
                // letters A to O, skipping empty options. Here each selected flag comes from
                // contains on the raw user string, so every chosen letter is marked; ["A","C"]
                // marks both A and C.
                final List<KaoShiBean.ShiTiDaAn> mList = new ArrayList<>();
                KaoShiBean.ShiTiDaAn shitiBean;

                if (dataList.get(position)
                        .getOption1() != null && !dataList.get(position)
                        .getOption1().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption1());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic1());
                    // No label is written inside these blocks. The label is set once, after the
                    // list and the adapter are in place.
                    if (dataList.get(position).getUserAnswers()
                            .contains("A")) {
                        shitiBean.setStateTemp(true);

                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position)
                        .getOption2() != null && !dataList.get(position)
                        .getOption2().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption2());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic2());
                    if (dataList.get(position).getUserAnswers()
                            .contains("B")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);

                }
                if (dataList.get(position)
                        .getOption3() != null && !dataList.get(position)
                        .getOption3().equals("")) {


                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption3());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic3());
                    if (dataList.get(position).getUserAnswers()
                            .contains("C")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption4() != null && !dataList.get(position)
                        .getOption4().equals("")) {


                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption4());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic4());
                    if (dataList.get(position).getUserAnswers()
                            .contains("D")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption5() != null && !dataList.get(position)
                        .getOption5().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption5());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic5());
                    if (dataList.get(position).getUserAnswers()
                            .contains("E")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position)
                        .getOption6() != null && !dataList.get(position)
                        .getOption6().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption6());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic6());
                    if (dataList.get(position).getUserAnswers()
                            .contains("F")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position)
                        .getOption7() != null && !dataList.get(position)
                        .getOption7().equals("")) {
                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption7());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic7());
                    if (dataList.get(position).getUserAnswers()
                            .contains("G")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position)
                        .getOption8() != null && !dataList.get(position)
                        .getOption8().equals("")) {


                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption8());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic8());
                    if (dataList.get(position).getUserAnswers()
                            .contains("H")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);

                }
                if (dataList.get(position)
                        .getOption9() != null && !dataList.get(position)
                        .getOption9().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption9());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic9());
                    if (dataList.get(position).getUserAnswers()
                            .contains("I")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position)
                        .getOption10() != null && !dataList.get(position)
                        .getOption10().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption10());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic10());
                    if (dataList.get(position).getUserAnswers()
                            .contains("J")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position)
                        .getOption11() != null && !dataList.get(position)
                        .getOption11().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption11());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic11());
                    if (dataList.get(position).getUserAnswers()
                            .contains("K")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }


                if (dataList.get(position)
                        .getOption12() != null && !dataList.get(position)
                        .getOption12().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption12());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic12());
                    if (dataList.get(position).getUserAnswers()
                            .contains("L")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                if (dataList.get(position)
                        .getOption13() != null && !dataList.get(position)
                        .getOption13().equals("")) {

                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption13());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic13());
                    if (dataList.get(position).getUserAnswers()
                            .contains("M")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }
                if (dataList.get(position)
                        .getOption14() != null && !dataList.get(position)
                        .getOption14().equals("")) {


                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption14());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic14());
                    if (dataList.get(position).getUserAnswers()
                            .contains("N")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);

                }
                if (dataList.get(position)
                        .getOption15() != null && !dataList.get(position)
                        .getOption15().equals("")) {


                    shitiBean = new KaoShiBean.ShiTiDaAn();
                    shitiBean.setXuanXiang(dataList.get(position).getOption15());
                    shitiBean.setXuanXiangPic(dataList.get(position).getPic15());
                    if (dataList.get(position).getUserAnswers()
                            .contains("O")) {
                        shitiBean.setStateTemp(true);
                    } else {
                        shitiBean.setStateTemp(false);
                    }
                    mList.add(shitiBean);
                }

                Log.e("信息输出多选题", "" + dataList.get(position).getUserAnswers().toString());


                // The same full-width vertical layout manager as in the single-choice branch,
                // recreated on every bind.
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);
                // JiluDuoXuanAdapter gets the options with their stateTemp flags but no
                // correct-answer string.
                JiluDuoXuanAdapter adapterKaoTi = new JiluDuoXuanAdapter(context, mList);
                channelHolder.recyView.setAdapter(adapterKaoTi);
                // Same correction intent as the single-choice branch: the question id as the type
                // and titleType "6" in the "bundle" extra.
                channelHolder.tv_danxuan_kaoti_lianxi_jiucuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType(dataList.get(position).getId() + "");

                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "6");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);

                    }
                });
                /**
                 * 查看解析点击事件
                 * */
                channelHolder.tvChakanJiexi.setVisibility(View.VISIBLE);
                // The view-explanation link is made visible on every multiple-choice bind. Tapping
                // it writes the analysis into tvKaoTiJieXi, shows the explanation block and hides
                // the link.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Concatenating with "" turns a null analysis into the literal text
                        // "null".
                        channelHolder.tvKaoTiJieXi.setText("" + dataList.get(position).getAnalysis());
                        channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    }
                });
                // Default label first; it is replaced below when a parsed user answer exists.
                channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString());
                // Any non-zero isCorrect counts as correct. For example, correct "AC", user "AC"
                // and isCorrect 1 give "正确答案：AC  您的答案：AC   您答对了". An empty parsed user answer
                // leaves only the correct answer.
                if (dataList.get(position).getUserAnswers() != null
                        && !sbUser.toString().equals("")) {
                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString() + "  您的答案：" + sbUser.toString()
                            + (dataList.get(position).getIsCorrect() != 0 ? "   您答对了" : "   您答错了"));
                } else {
                    channelHolder.tvDanxuanKaoTiDaAn.setText("正确答案：" + sbDuo.toString());
                }
                // The explanation block is shown on every multiple-choice bind, so the explanation
                // text set earlier is visible before the link is tapped.
                channelHolder.ll_danxuan_timu_jiexi.setVisibility(View.VISIBLE);
                /**
                 * 判断是否有解析图片
                 * */
                if (dataList.get(position).getAnalysisPic() != null
                        && !dataList.get(position).getAnalysisPic().equals("")) {
                    channelHolder.iv_danxuan_jiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position)
                            .getAnalysisPic())
                            .into(channelHolder.iv_danxuan_jiexi);
                } else {
                    //没有图片
                    channelHolder.iv_danxuan_jiexi.setVisibility(View.GONE);

                }


                //填空题／主观题
            } else if (dataList.get(position).getItembankquestiontypeId() == 3) {

                // Type 3 shows the text-answer sub-layout. Whether the answer field is editable
                // depends on commitTemp.
                channelHolder.ll_danxuan.setVisibility(View.GONE);
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_tiankong.setVisibility(View.VISIBLE);
                channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
                /**
                 * 模拟考试图片文件
                 * */
                if (dataList.get(position).getPic() != null
                        && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(dataList.get(position)
                                    .getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    //没有图片
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);

                }
                /**
                 * 判断解析是否为空
                 * */
                if (dataList.get(position)
                        .getAnalysis() != null && !dataList.get(position)
                        .getAnalysis()
                        .equals("")) {
                    // A null or empty analysis clears the text rather than leaving earlier
                    // content.
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");

                }

                /**
                 * 判断是否是答完的题
                 * */
                if (commitTemp) {
                    // When commitTemp is true, the stored answer is shown read-only together with
                    // the explanation block. The view-explanation link is hidden in both branches.
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.etZhuguanTi.setText(dataList.get(position).getUserAnswers());
                    channelHolder.ll_tian_TiMuJieXi.setVisibility(View.VISIBLE);
                    channelHolder.etZhuguanTi.setEnabled(false);
                } else {
                    // Otherwise the explanation block is hidden and the answer field is editable,
                    // pre-filled with the stored answer. No listener on the field is set here.
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    channelHolder.ll_tian_TiMuJieXi.setVisibility(View.GONE);
                    channelHolder.etZhuguanTi.setEnabled(true);
                    channelHolder.etZhuguanTi.setText(dataList.get(position).getUserAnswers());


                }
                /**
                 * 填空题／主观题纠正问题
                 * */
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The text-answer layout has its own correction view, so it gets its own
                        // listener that builds the same intent as the other branches.
                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType(dataList.get(position).getId() + "");

                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "6");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);

                    }
                });
                // For text answers, the image in the explanation area comes from answersPic, not
                // analysisPic.
                if (dataList.get(position).getAnswersPic() != null
                        && !dataList.get(position).getAnswersPic().equals("")) {
                    channelHolder.iv_tiankong_jiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position)
                            .getAnswersPic())
                            .into(channelHolder.iv_tiankong_jiexi);
                } else {
                    //没有图片
                    channelHolder.iv_tiankong_jiexi.setVisibility(View.GONE);
                }
                //填空题／主观题
            } else if (dataList.get(position).getItembankquestiontypeId() == 4) {

                // Type 4 uses the same text-answer sub-layout as type 3 but always shows the
                // graded view, whatever commitTemp holds.
                channelHolder.ll_danxuan.setVisibility(View.GONE);
                channelHolder.ll_panduan.setVisibility(View.GONE);
                channelHolder.ll_tiankong.setVisibility(View.VISIBLE);
                channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getQuestion());

                /**
                 * 模拟考试图片文件
                 * */
                if (dataList.get(position).getPic() != null
                        && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(dataList.get(position)
                                    .getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    //没有图片
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);

                }

                /**
                 * 判断解析是否为空
                 * */
                if (dataList.get(position)
                        .getAnalysis() != null && !dataList.get(position)
                        .getAnalysis()
                        .equals("")) {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");

                }

                // Unlike type 3, the explanation is always visible and the answer field is always
                // read-only.
                channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                channelHolder.ll_tian_TiMuJieXi.setVisibility(View.VISIBLE);
                channelHolder.etZhuguanTi.setEnabled(false);

                // The field is filled only for a non-empty answer. For an empty one it keeps
                // whatever text it already had.
                if (dataList.get(position).getUserAnswers() != null
                        && !dataList.get(position).getUserAnswers().equals("")) {
                    channelHolder.etZhuguanTi.setText(dataList.get(position).getUserAnswers());
                }

                /**
                 * 填空题／主观题纠正问题
                 * */
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType(dataList.get(position).getId() + "");

                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "6");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);

                    }
                });
                if (dataList.get(position).getAnswersPic() != null
                        && !dataList.get(position).getAnswersPic().equals("")) {
                    channelHolder.iv_tiankong_jiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position)
                            .getAnswersPic())
                            .into(channelHolder.iv_tiankong_jiexi);
                } else {
                    //没有图片
                    channelHolder.iv_tiankong_jiexi.setVisibility(View.GONE);
                }

                //判断题
            } else if (dataList.get(position).getItembankquestiontypeId() == 5) {
                // Type 5 shows the true/false sub-layout. Its answer label and option colouring
                // are set only when commitTemp is true.
                channelHolder.ll_danxuan.setVisibility(View.GONE);
                channelHolder.ll_panduan.setVisibility(View.VISIBLE);
                channelHolder.ll_tiankong.setVisibility(View.GONE);
                channelHolder.tvPanduanZhuanyeName.setText("　　" + dataList.get(position).getQuestion());
                /**
                 * 判断是否是答完的题
                 * */
                if (commitTemp) {
                    // Graded branch: shows the explanation block and hides the view-explanation
                    // link.
                    channelHolder.tvChakanJiexi.setVisibility(View.GONE);

                    channelHolder.ll_panduan_timu_jiexi.setVisibility(View.VISIBLE);
                    channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());


                    /**
                     * 答案解析0正确，1错误
                     * */
                    String mAnswers = dataList.get(position).getAnswers();
                    // The result colouring needs a non-empty user answer. Without one, the else
                    // branch only states the correct value.
                    if (dataList.get(position).getUserAnswers() != null
                            && !dataList.get(position).getUserAnswers().equals("")) {

                        // Any correct-answer string containing "0" takes the first path. For
                        // example, correct "0" with user "0" gives "正确答案：正确   您答对了" and marks the
                        // 正确 option as chosen.
                        if (mAnswers.contains("0")) {

                            if (dataList.get(position).getUserAnswers().contains("0")) {
                                channelHolder.tvKaoTiDaAn.setText("正确答案：正确   您答对了");
                                channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                                channelHolder.llZhengQue.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangZhengQue.setBackgroundResource(R.mipmap.xuanxiang);

                            } else {

                                // The user missed a "0" answer, so the 错误 option gets the
                                // wrong-answer background and icon while the 正确 option keeps its
                                // layout default.
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.cuowu);


                                channelHolder.tvKaoTiDaAn.setText("正确答案：正确   您答错了");
                                channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                            }

                        } else {
                            // For a correct answer without "0", a user answer containing "1" marks
                            // the 错误 option as chosen and labels it 您答对了.
                            if (dataList.get(position).getUserAnswers().contains("1")) {

                                channelHolder.tvKaoTiDaAn.setText("正确答案：错误   您答对了");
                                channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                                channelHolder.llCuoWu.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuanXiangCuoWu.setBackgroundResource(R.mipmap.xuanxiang);

                            } else {
                                // Otherwise the 正确 option is marked wrong, and the 错误 option is
                                // reset to a white background, a grey marker and black text.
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

                        // With no user answer, only the correct value is shown: "错误" when the
                        // correct answer contains "1" and "正确" otherwise. No option is coloured.
                        if (dataList.get(position).getAnswers().contains("1")) {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：错误");
                            channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                        } else {
                            channelHolder.tvKaoTiDaAn.setText("正确答案：正确");
                            channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                        }

                    }


                }

                // Set outside the commitTemp check, so the explanation text is filled on every
                // bind even when the explanation block's visibility is left unchanged.
                channelHolder.tvPanDuanKaoTiJieXi.setText(dataList.get(position).getAnalysis());
                // The true/false question picture goes into ivMoNiKao, the same ImageView the
                // text-answer branches use.
                if (dataList.get(position).getPic() != null
                        && !dataList.get(position).getPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(dataList.get(position)
                                    .getPic()).into(channelHolder.ivMoNiKao);
                } else {
                    //没有图片
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);

                }

                // Correction button of the true/false layout. It builds the same intent as the
                // other branches.
                channelHolder.tv_panduan_kaoti_lianxi_jiucuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, JiuCuoActivity.class);
                        intent.setType(dataList.get(position).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "6");
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);

                    }
                });



                /**
                 * 判断解析图片是否为空
                 * */
                if (dataList.get(position).getAnalysisPic() != null
                        && !dataList.get(position).getAnalysisPic().equals("")) {
                    // Same explanation-picture rule, using the true/false layout's own ImageView.
                    channelHolder.iv_panduan_jiexi.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position)
                            .getAnalysisPic())
                            .into(channelHolder.iv_panduan_jiexi);
                } else {
                    //没有图片
                    channelHolder.iv_panduan_jiexi.setVisibility(View.GONE);
                }
            }

            //点击监听
            if (mOnItemClickLitener != null) {
                // Attached only when a listener was set before this bind. getAdapterPosition is
                // read at click time, so the index follows later inserts or removals; it can be
                // NO_POSITION (-1) while the row is being removed.
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(channelHolder.itemView,
                                channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * Looks up every view of monikao_adapter_item once, so binds reuse the references instead of
     * calling findViewById. It holds the choice, true/false and text-answer groups, and
     * onBindViewHolder toggles which group is visible.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        /**
         * Containers of the three sub-layouts. Each of types 1 to 5 makes exactly one of them
         * visible.
         */
        private final LinearLayout ll_danxuan;
        private final LinearLayout ll_panduan;
        private final LinearLayout ll_tiankong;
        private final TextView tvPanduanZhuanyeName;
        private final TextView tvDanXuanZhuanyeName;
        private final TextView tvZhuanyeName;
        private final ImageView ivMoNiKao;
        private final ImageView ivDanXuanMoNiKao;
        private final ImageView ivPanDuanMoNiKao;
        private final ImageView iv_panduan_jiexi;
        private final ImageView iv_danxuan_jiexi;
        private final ImageView iv_tiankong_jiexi;
        /**
         * Nested list of options for types 1 and 2. It gets a new layout manager and adapter on
         * every bind.
         */
        private final MrecyView recyView;
        private final LinearLayout ll_tian_TiMuJieXi;
        private final LinearLayout ll_danxuan_timu_jiexi;
        private final LinearLayout ll_panduan_timu_jiexi;
        /**
         * tvDanxuanKaoTiDaAn carries the answer label of choice questions, while tvKaoTiDaAn
         * carries the true/false label.
         */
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
        /**
         * Containers and text markers of the 正确 and 错误 options of a true/false question. They are
         * recoloured in the graded branch of type 5.
         */
        private final LinearLayout llZhengQue;
        private final LinearLayout llCuoWu;
        private final TextView tvXuanXiangCuoWu;
        private final TextView tvXuanXiangZhengQue;
        private final TextView tvXuanXiangNeiRongCuoWu;
        private final TextView tvXuanXiangNeiRongZhengQue;
        private final ImageView ivXuanXiangNeiRongCuoWu;
        private final ImageView ivXuanXiangNeiRongZhengQue;


        /**
         * Each field is bound from the inflated row by id. An id missing from the layout gives
         * null, which fails only when that field is used.
         */
        public ChannelHolder(View itemView) {
            super(itemView);
            ll_danxuan = (LinearLayout) itemView.findViewById(R.id.ll_danxuan);
            ll_panduan = (LinearLayout) itemView.findViewById(R.id.ll_panduan);
            ll_tiankong = (LinearLayout) itemView.findViewById(R.id.ll_tiankong);
            tvPanduanZhuanyeName = (TextView) itemView.findViewById(R.id.tv_panduan_monikao_ti);
            tvDanXuanZhuanyeName = (TextView) itemView.findViewById(R.id.tv_danxuan_monikao_ti);
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            //图片文件
            ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
            ivDanXuanMoNiKao = (ImageView) itemView.findViewById(R.id.iv_danxuan_monikao_ti);
            ivPanDuanMoNiKao = (ImageView) itemView.findViewById(R.id.iv_panduan_monikao_ti);
            //解析图片
            iv_panduan_jiexi = (ImageView) itemView.findViewById(R.id.iv_panduan_jiexi);
            iv_danxuan_jiexi = (ImageView) itemView.findViewById(R.id.iv_danxuan_jiexi);
            iv_tiankong_jiexi = (ImageView) itemView.findViewById(R.id.iv_tiankong_jiexi);

            //单选选项
            recyView = (MrecyView) itemView.findViewById(R.id.recyview_danxuan_monikao);
            //填空／主观题目解析
            ll_tian_TiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
            //单选选题目解析
            ll_danxuan_timu_jiexi = (LinearLayout) itemView.findViewById(R.id.ll_danxuan_timu_jiexi);
            //判断题目解析
            ll_panduan_timu_jiexi = (LinearLayout) itemView.findViewById(R.id.ll_panduan_timu_jiexi);

            //单选选题答案
            tvDanxuanKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_danxuan_kaoti_daan);
            tvKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_kaoti_daan);
            //主观题解析
            tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
            //单选题解析
            tvDanXuanKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_danxuan_kaoti_daan_jiexi);
            //判断题解析
            tvPanDuanKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_panduan_kaoti_daan_jiexi);

            /**
             * 纠正问题
             * */
            tv_danxuan_kaoti_lianxi_jiucuo = (TextView) itemView.findViewById(R.id.tv_danxuan_kaoti_lianxi_jiucuo);
            tv_panduan_kaoti_lianxi_jiucuo = (TextView) itemView.findViewById(R.id.tv_panduan_kaoti_lianxi_jiucuo);
            tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);

            /**
             * 答案查看解析
             * */
            tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
            /**
             * 主观题答案
             * */
            etZhuguanTi = (EditText) itemView.findViewById(R.id.tv_zhuguanti_daan);
            /**
             * 保存主观题答案
             * */
            tvZhuaguanSave = (TextView) itemView.findViewById(R.id.tv_zhuguan_save);

            /**
             * 填空也可以知道自己答案
             * */
            tvNindeDaan = (TextView) itemView.findViewById(R.id.tv_ninde_daan);


            /**
             * 判断题正确／错误选项
             * */
            llZhengQue = (LinearLayout) itemView.findViewById(R.id.ll_zhengque);
            llCuoWu = (LinearLayout) itemView.findViewById(R.id.ll_cuowu);
            tvXuanXiangCuoWu = (TextView) itemView.findViewById(R.id.xuangxiang_pic_cuowu);
            tvXuanXiangZhengQue = (TextView) itemView.findViewById(R.id.xuangxiang_pic_zhengque);
            // Bound exactly as written: the CuoWu-named fields read ids ending in zhengque, and
            // the ZhengQue-named fields read ids ending in cuowu.
            tvXuanXiangNeiRongCuoWu = (TextView) itemView.findViewById(R.id.tv_monikao_ti_pic_zhengque);
            tvXuanXiangNeiRongZhengQue = (TextView) itemView.findViewById(R.id.tv_monikao_ti_pic_cuowu);

            ivXuanXiangNeiRongCuoWu = (ImageView) itemView.findViewById(R.id.iv_monikao_ti_pic_zhengque);
            ivXuanXiangNeiRongZhengQue = (ImageView) itemView.findViewById(R.id.iv_monikao_ti_pic_cuowu);

        }


    }
}
