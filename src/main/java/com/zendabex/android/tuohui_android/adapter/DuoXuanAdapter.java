/*
 * Shows a list of multiple-choice question cards; for type "2" each card holds a nested
 * DuoXuanXiangAdapter of options. onBindViewHolder fills the card and wires the show-analysis and
 * error-report buttons. It also keeps a per-card list of selected option positions as strings,
 * which a tap toggles and hands to the inner adapter through setList. The outer item listener is
 * attached at bind time, so setOnItemClickLitener must be called before rows are bound.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.Ebook.JiuCuoActivity;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;

import java.util.ArrayList;
import java.util.List;

public class DuoXuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<KaoShiBean> dataList;

    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Layout mode chosen at construction. Only the value "2" inflates a layout and looks up views,
     * and it is compared with equals, so it must not be null.
     */
    private String type;

    public DuoXuanAdapter(Context context, List<KaoShiBean> dataList, String type) {

        this.context = context;
        this.dataList = dataList;
        this.type = type;
        Log.e("信息输出", "" + dataList.size());
    }

    /**
     * Only stores the listener; rows bound before this call get no outer click listener.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;

    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    private int posion;

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged before
     * visible rows change.
     */
    public void setDataList(List<KaoShiBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView pools holders per
     * position and never reuses a card's holder for another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Only type "2" has a layout to inflate here.
        if (type.equals("2")) {
            view = getView(R.layout.kaoti_adapter_item);
        }
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        Log.e("信息输出", "" + String.valueOf(dataList.get(i)));
        if (viewHolder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) viewHolder;
            // The prefix is two full-width spaces for indent, then the 1-based row number; for
            // example, row 0 shows "1`、" before the fixed question text. The bound item's data is
            // only logged.
            channelHolder.tvZhuanyeName.setText("　　" + (i + 1) + "`、Sun公司为了抢占市场先机，在（   ）年成立了一个称为Green的项目小组，专攻计算机在家电产品上的嵌入式应用。");
            Log.e("信息输出", "" + String.valueOf(dataList.get(i)));
            // Made visible again on every bind; a click hides it and reveals the answer-analysis
            // block in its place.
            channelHolder.tvChaKanJieXi.setVisibility(View.VISIBLE);
            channelHolder.tvChaKanJieXi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);
                    channelHolder.tvChaKanJieXi.setVisibility(View.GONE);
                }
            });
            if (type.equals("2")) {
                // Overriding generateDefaultLayoutParams makes option rows fill the nested list's
                // width and wrap their height, because the option layout is inflated without a
                // parent and so has no params of its own.
                LinearLayoutManager llCengci = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT);
                    }


                };
                llCengci.setOrientation(LinearLayoutManager.VERTICAL);
                channelHolder.recyView.setLayoutManager(llCengci);
                // The inner adapter gets the same dataList, so its row count equals this adapter's
                // item count.
                final DuoXuanXiangAdapter adapterKaoTi = new DuoXuanXiangAdapter(context, dataList);
                channelHolder.recyView.setAdapter(adapterKaoTi);
                channelHolder.tvTiMuJiuCuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts JiuCuoActivity with no extras attached.
                        context.startActivity(new Intent(context, JiuCuoActivity.class));
                    }
                });
                // Selected option positions as decimal strings. The list is created anew on every
                // bind, so a selection lasts only until this card is bound again. The same list
                // object is passed to the inner adapter, which reads it when highlighting.
                final ArrayList<String> arrlist = new ArrayList<>();
                adapterKaoTi.setOnItemClickLitener(new OnItemClickLitener() {

                    @Override
                    public void onItemClick(View view, final int position) {
                        // Toggle: a tap on a selected position removes it, otherwise the tap adds
                        // it. For example, taps on 0, 2, 0 give ["0"], then ["0","2"], then ["2"].
                        if (arrlist.size() > 0) {
                            Log.e("多选题输出", "删除111");
                            for (int j = 0; j < arrlist.size(); j++) {
                                if (arrlist.get(j).equals(position + "")) {
                                    Log.e("多选题输出", arrlist.get(j) + "删除222" + position);
                                    // remove(Object) drops the first equal string, and the return
                                    // skips the add below so a tap never both removes and re-adds.
                                    arrlist.remove(position + "");
                                    adapterKaoTi.setList(arrlist);
                                    adapterKaoTi.notifyDataSetChanged();
                                    return;
                                }
                            }
                            Log.e("多选题输出", "不走了");
                            arrlist.add(position + "");
                        } else {
                            arrlist.add(position + "");
                        }
                        // setList also calls notifyDataSetChanged, so the option rows redraw with
                        // the new highlights.
                        adapterKaoTi.setList(arrlist);
                        adapterKaoTi.notifyDataSetChanged();
                    }


                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

            } else if (type.equals("2")) {
                channelHolder.tvZhuaguanSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        channelHolder.llTiMuJieXi.setVisibility(View.VISIBLE);

                    }
                });
            }

            // Reads getAdapterPosition at click time rather than the bound i, so the reported
            // position follows later inserts or moves. It is RecyclerView.NO_POSITION (-1) while
            // the row is being removed.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(channelHolder.itemView,channelHolder.getAdapterPosition());
                    }
                });
            }

        }

    }



    public class ChannelHolder extends RecyclerView.ViewHolder {
        private TextView tvZhuanyeName;
        private ImageView ivMoNiKao;
        private LinearLayout llTiMuJieXi;
        private TextView tvTiMuJiuCuo;
        private TextView tvNindeDaan;
        private EditText etZhuguanTi;
        private TextView tvZhuaguanSave;
        private TextView tvChaKanJieXi;
        private TextView tvKaoTiDaAn;
        private RecyclerView recyView;
        private TextView tvKaoTiJieXi;

        public ChannelHolder(View itemView) {
            super(itemView);

            // Views are looked up only for type "2"; for any other type every field stays null.
            if (type.equals("2")) {
                tvChaKanJieXi = (TextView) itemView.findViewById(R.id.tv_chakanjiexi);
                tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
                recyView = (RecyclerView) itemView.findViewById(R.id.recyview_monikao);
                llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiDaAn = (TextView) itemView.findViewById(R.id.tv_kaoti_daan);
                tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            } else if (type.equals("2")) {
                tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
                ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
                etZhuguanTi = (EditText) itemView.findViewById(R.id.tv_zhuguanti_daan);
                tvZhuaguanSave = (TextView) itemView.findViewById(R.id.tv_zhuguan_save);
                tvNindeDaan = (TextView) itemView.findViewById(R.id.tv_ninde_daan);
                llTiMuJieXi = (LinearLayout) itemView.findViewById(R.id.ll_timu_jiexi);
                tvKaoTiJieXi = (TextView) itemView.findViewById(R.id.tv_kaoti_daan_jiexi);
                tvTiMuJiuCuo = (TextView) itemView.findViewById(R.id.tv_kaoti_lianxi_jiucuo);
            }
        }
    }


}
