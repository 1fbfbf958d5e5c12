/*
 * Shows a list of exam questions in a RecyclerView, choosing the row layout and behaviour from a
 * type string that is fixed when the adapter is built. Type "1" is multiple choice: a nested
 * option list is graded on the first tap and then locked, and a wrong pick is posted to the server
 * as a wrong-question record. Type "3" is true/false and is graded again on every tap. Types "2",
 * "4" and "5" are subjective: their buttons only reveal the analysis panel. Grading writes flags
 * into the shared KaoShiBean objects, and each later bind reads those flags back to decide whether
 * a question still accepts answers.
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
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row is a ChannelHolder whose bound views depend on the adapter-wide type. The nested option
 * lists are driven by a fresh MoniXuanXiangAdapter that is built on every bind.
 */
public class KaoTiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list instances are read by bind and mutated by the answer listeners, so grading
     * state lives in the beans and not in the views.
     */
    private List<KaoShiBean> dataList;
    private Context context;
    /**
     * Expected to be one of "1" through "5". It selects the layout in onCreateViewHolder, the
     * views looked up in ChannelHolder, and the branch taken in onBindViewHolder.
     */
    private String type;
    /**
     * Backed by the "appSeeting" preferences. It supplies the guest flag checked before error
     * reporting and the user id sent with wrong-answer records.
     */
    private final SPHelper spHelper;
    /**
     * Row-level tap callback. It is attached only to rows bound after it has been set.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;

    /**
     * Must be called before rows are bound. onBindViewHolder attaches the row click listener only
     * when this callback is non-null at bind time.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Only swaps the reference. The caller has to trigger a notify call before the RecyclerView
     * picks up the new rows.
     */
    public void setDataList(List<KaoShiBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * dataList must be non-null, because its size is logged straight away.
     */
    public KaoTiAdapter(Context context, List<KaoShiBean> dataList, String type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出","" + dataList.size());
    }

    /**
     * Using the position as the view type gives every row its own type. The RecyclerView therefore
     * only reuses a holder for the same position, so views changed by a click stay with their own
     * question.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Each list entry is exactly one row, so an empty list shows nothing.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Inflates one of three layouts: "1" gets the choice layout, "3" the true/false layout, and
     * "2", "4" and "5" share the subjective layout. Any other type leaves view null for the
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (type.equals("1")) {
            view = getView(R.layout.kaoti_adapter_item);
        } else if (type.equals("2")) {
            view = getView(R.layout.zhuguanti_adapter_item);
        }else if (type.equals("4")) {
            view = getView(R.layout.zhuguanti_adapter_item);
        }else if (type.equals("5")) {
            view = getView(R.layout.zhuguanti_adapter_item);
        } else if (type.equals("3")) {
            view = getView(R.layout.panduan_adapter_item);
        }
        return new ChannelHolder(view);
    }

    /**
     * Inflating with a null parent leaves the root without parent layout params.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    /**
     * Binds the question text and then wires only the listeners that belong to this adapter's
     * type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // The two full-width spaces in front of the question name act as a first-line indent.
            channelHolder.tvZhuanyeName.setText("　　" + dataList.get(position).getShiTiname());
            if (type.equals("1")) {
                // Option rows that arrive without layout params fill the width and wrap their
                // height.
                final LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };
                //题目图片
                if (dataList.get(position).getShiTiPic() != null && !dataList.get(position).getShiTiPic().equals("")) {
                    channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dataList.get(position).getShiTiPic()).into(channelHolder.ivMoNiKao);
                } else {
                    channelHolder.ivMoNiKao.setVisibility(View.GONE);
                }
                //题目介绍
                if (dataList.get(position).getShitiState() != null && !dataList.get(position).getShitiState().equals("")) {
                    channelHolder.tvKaoTiJieXi.setText(dataList.get(position).getShitiState());
                } else {
                    channelHolder.tvKaoTiJieXi.setText("");
                }
                llCengci.setOrientation(RecyclerView.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);
                // Every bind builds a new option adapter over this question's option list.
                // Listeners from an earlier bind therefore do not carry over to the new one.
                final MoniXuanXiangAdapter adapterKaoTi = new MoniXuanXiangAdapter(context, dataList.get(position).getListTi(), -1);
                channelHolder.recyView.setAdapter(adapterKaoTi);
                //题目纠错
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean youkeTemp1 = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                        if (youkeTemp1) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            Log.e("走了每一天","走了每一天");
                            Intent intent = new Intent(context, JiuCuoActivity.class);
                            intent.setType(dataList.get(position).getListTi().get(0).getShitiid() + "");
                            Bundle bundle = new Bundle();
                            bundle.putString("titleType", "5");
                            intent.putExtra("bundle", bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                // The zuodaTemp flag on option 0 marks the whole question as answered. Once it is
                // set, the rebind that follows the first tap skips this block, and the new option
                // adapter gets no listener, which locks the answer.
                if (dataList.get(position).getListTi().size() > 0&&!dataList.get(position).getListTi().get(0).isZuodaTemp()) {
                    adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int posit) {
                            // The chosen answer is taken from the tapped option's displayed text,
                            // not from the bean.
                            final TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                            String daanTemp = tvXuangXiang.getText().toString();
                            // Both flags are set before the empty-text check. A tap on an option
                            // with blank text therefore still locks the question, without grading
                            // it.
                            dataList.get(position).getListTi().get(posit).setStateTemp(true);
                            dataList.get(position).getListTi().get(0).setZuodaTemp(true);
                            if (!daanTemp.equals("")) {
                                // Grading is a substring test on the tapped option's stored
                                // answer. For example, a stored "AC" and a tapped "C" count as
                                // correct, while a tapped "B" does not.
                                if (dataList.get(position).getListTi().get(posit).getDaan().contains(daanTemp)) {
                                    // Marks the tapped index on the option adapter: "1" for right
                                    // and "2" for wrong.
                                    adapterKaoTi.setPosion(posit, "1");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Glide.with(context).load(dataList.get(position).getListTi().get(0).getAnalysisPic()).into(channelHolder.ivJiexi);
                                    Log.e("答案解析", "争取答案" + dataList.get(position).getListTi().get(posit).getDaan());
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + dataList.get(position).getListTi().get(posit).getDaan() + "  您的答案：" + daanTemp + "   您答对了");
                                    adapterKaoTi.notifyDataSetChanged();
                                } else {
                                    adapterKaoTi.setPosion(posit, "2");
                                    adapterKaoTi.notifyDataSetChanged();
                                    Log.e("答案解析", "争取答案" + dataList.get(position).getListTi().get(posit).getDaan());
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    channelHolder.tvKaoTiDaAn.setText("正确答案：" + dataList.get(position).getListTi().get(posit).getDaan() + "  您的答案：" + daanTemp + "   您答错了");
                                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                                    Log.e("答案解析", "错误答案" + tvXuangXiang.getText().toString());
                                    //添加错题集
                                    addCuoTiJiLu(dataList.get(position).getListTi().get(posit).getShitiid());
                                    // The analysis image always comes from option 0, whichever
                                    // option was tapped.
                                    Glide.with(context).load(dataList.get(position).getListTi().get(0).getAnalysisPic()).into(channelHolder.ivJiexi);
                                }
                            }
                            // Rebinds every question row. This row's option list is rebuilt from
                            // the same beans, in which the tapped option's stateTemp is now true,
                            // and because zuodaTemp is set it no longer gets a listener.
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            } else if (type.equals("2")) {//主观题
                // Saving reveals the analysis panel; the text typed into etZhuguanTi is not read
                // or sent here.
                channelHolder.tvZhuaguanSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    }
                });
                // Viewing the analysis reveals the panel and hides the button, so it can be used
                // once per holder.
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    }
                });
            }else if (type.equals("4")|type.equals("5")) {//主观题
                channelHolder.tvZhuaguanSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    }
                });
                channelHolder.tvChakanJiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        channelHolder.tvChakanJiexi.setVisibility(View.GONE);
                    }
                });
            } else if (type.equals("3")) {//判断题
                // A vertical list whose items default to full width and wrapped height, as in the
                // choice branch.
                final LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };
                llCengci.setOrientation(RecyclerView.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);
                // Unlike type "1", the option list here gets no image or explanation text, and no
                // answered flag is checked, so the listener is attached on every bind.
                final MoniXuanXiangAdapter adapterKaoTi = new MoniXuanXiangAdapter(context, dataList.get(position).getListTi(), -1);
                channelHolder.recyView.setAdapter(adapterKaoTi);
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("走了每一天","走了每一天");
                        boolean youkeTemp1 = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                        if (youkeTemp1) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, JiuCuoActivity.class);
                            intent.setType(dataList.get(position).getListTi().get(0).getShitiid() + "");
                            Bundle bundle = new Bundle();
                            bundle.putString("titleType", "5");
                            intent.putExtra("bundle", bundle);
                            context.startActivity(intent);
                        }
                    }
                });

                // Copies the row index because the option listener's own parameter, also named
                // position, shadows it inside onItemClick.
                final int rowPosition = position;
                adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped option's text is checked against its stored answer. A right
                        // answer hides the explanation, and a wrong one shows it. There is no
                        // lock, so the choice can be changed repeatedly.
                        TextView tvXuangXiang = (TextView) view.findViewById(R.id.xuangxiang);
                        String daanTemp = tvXuangXiang.getText().toString();
                        if (!daanTemp.equals("") && dataList.get(rowPosition).getListTi().get(position).getDaan().contains(daanTemp)) {
                            adapterKaoTi.setPosion(position, "1");
                            channelHolder.llTiMuJieXi.setVisibility(View.GONE);
                            adapterKaoTi.notifyDataSetChanged();
                        } else {
                            adapterKaoTi.setPosion(position, "2");
                            adapterKaoTi.notifyDataSetChanged();
                            channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            }
            // The callback receives the holder's current adapter position, which is looked up at
            // click time rather than captured at bind time. That keeps it correct after inserts or
            // removals, and it is NO_POSITION if the row has been removed.
            if (mOnItemClickLitener != null) {        //这里使用了接口回调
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
     * Inner class so that it can read the adapter's type. It looks up only the views present in
     * that type's layout; the rest stay null. For example, type "3" never sets ivJiexi or
     * tvChakanJiexi, and the subjective types never set recyView or tvKaoTiDaAn.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private TextView tvZhuanyeName;//题目
        private ImageView ivMoNiKao;//题目图片
        private RecyclerView recyView;//选项
        //解析
        private LinearLayout llTiMuJieXi;//题目解析
        private TextView tvKaoTiDaAn;//考题答案
        private TextView tvKaoTiJieXi;//考题解析
        private TextView tvTiMuJiuCuo;//题目纠错
        private TextView tvChakanJiexi;//查看解析
        private ImageView ivJiexi;//解析

        //主观题
        private EditText etZhuguanTi;//回答主观题的
        private TextView tvZhuaguanSave;//保存答案
        private TextView tvNindeDaan;//您的答案

        /**
         * Must be built with the layout that onCreateViewHolder picked for the same type, or the
         * findViewById lookups return null.
         */
        public ChannelHolder(View itemView) {
            super(itemView);
            if (type.equals("1")) {
                tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
                recyView = (RecyclerView) itemView.findViewById(R.id.recyview_monikao);

                llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_kaoti_daan);
                tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);

                tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
                ivJiexi = (ImageView) itemView.findViewById(R.id.iv_jiexi);

            } else if (type.equals("2")) {//主观题
                tvChakanJiexi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
                tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
                etZhuguanTi = (EditText) itemView.findViewById(R.id.tv_zhuguanti_daan);
                tvZhuaguanSave = (TextView) itemView.findViewById(R.id.tv_zhuguan_save);
                tvNindeDaan = (TextView) itemView.findViewById(R.id.tv_ninde_daan);

                llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            } else if (type.equals("4")|type.equals("5")) {//主观题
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
            // This is a separate if rather than part of the chain above. Since "3" matches none of
            // the earlier branches, the outcome is the same.
            if (type.equals("3")) {//判断题
                tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
                recyView = (RecyclerView) itemView.findViewById(R.id.recyview_monikao);

                llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_kaoti_daan);
                tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);

                tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            }
        }
    }

    //    添加错题记录
    private void addCuoTiJiLu(int questionId) {
        // Posts one wrong-question record asynchronously, sending the option's shitiid as
        // questionId. It is called only from the type "1" wrong-answer path.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("questionId", questionId + "");
        // The user id is read from preferences with 1 as the second argument and sent as a string.
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");

        // The request is fire-and-forget: nothing in the adapter waits for it or updates the UI
        // with its outcome.
        NetUtils.getInstance().postDataAsynToNet(Urls.addItembankQuestionWrongs, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // Reads the whole body as a string. The body can be consumed only once, so any
                // further parsing must reuse res.
                String res = response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(res);
                    // message and state are parsed but only the raw response is logged. A body
                    // that is not JSON, or that lacks these keys, ends in the empty catch, and
                    // network failures are ignored as well.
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
}
