/*
 * Shows the combination packages of a TiKuShuJu response, one row per package, using the same
 * taocan_dapter_item layout and view ids as the package list adapter. Binding fills in the name,
 * the ¥-prefixed price, the favorable price, a Glide-loaded picture and a purchase label driven by
 * getIsPurchase, then hooks the row click to OnItemClickLitener. The adapter holds the caller's
 * list directly, so replacing it through setDataList needs a following notify call before
 * RecyclerView redraws.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.TiKuShuJu;

import java.util.List;

public class TiKuTaoCanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TiKuShuJu.DataBean.CombinationpackagesBean> dataList;

    /**
     * Only stores the new list; the caller must notify the adapter for the change to appear.
     */
    public void setDataList(List<TiKuShuJu.DataBean.CombinationpackagesBean> dataList) {
        this.dataList = dataList;
    }

    private int posion;

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * The listener is attached during binding, so rows bound while it is null have no click
     * handler.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;


    /**
     * Requires a non-null list, since its size is logged here and read by getItemCount.
     */
    public TiKuTaoCanAdapter(Context context, List<TiKuShuJu.DataBean.CombinationpackagesBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出", "" + dataList.size());


    }


    /**
     * Giving each position its own view type means holders are only reused for the same position.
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

        // A single layout serves all rows; viewType is not consulted.
        View view = getView(R.layout.taocan_dapter_item, parent);
        return new ChannelHolder(view);
    }

    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
        // Always true for holders created by this adapter, since onCreateViewHolder only returns
        // ChannelHolder.
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;

            channelHolder.tvbookName.setText(dataList.get(position).getName());

            // Example: a price of 120 renders as ¥120; appending "" on the next line turns the
            // favorable price into plain text.
            channelHolder.tvbookPrice.setText("¥" + dataList.get(position).getPrice());
            channelHolder.tvbookJieshenPrice.setText(dataList.get(position).getFavorablePrice() + "");
            Glide.with(context)
                    .load(dataList.get(position).getPic())
                    .into(channelHolder.ivBook);


            // getIsPurchase of 0 shows 购买 (buy) in huang_color, and any other value shows 已购买
            // (purchased) in texthint_color. Setting both text and color in each branch clears the
            // state left by a recycled row.
            if (dataList.get(position).getIsPurchase() == 0) {

                channelHolder.tvPay.setText("购买");
                channelHolder.tvPay.setTextColor(context.getResources().getColor(R.color.huang_color));
            } else {
                channelHolder.tvPay.setText("已购买");
                channelHolder.tvPay.setTextColor(context.getResources().getColor(R.color.texthint_color));
            }
            Log.e("信息输出", "" + String.valueOf(dataList.get(position)));

            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the current adapter position at click time rather than the
                        // bind-time position, so shifted rows report their new index.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }


    /**
     * Finds the five package views once per holder so binding avoids repeated lookups.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvbookName;
        private final TextView tvbookJieshenPrice;
        private final TextView tvbookPrice;
        private final ImageView ivBook;
        private final TextView tvPay;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = ((TextView) itemView.findViewById(R.id.tv_taocanmingcheng));
            tvbookJieshenPrice = ((TextView) itemView.findViewById(R.id.tv_jieshen_price));
            tvbookPrice = ((TextView) itemView.findViewById(R.id.tv_taocan_price));
            ivBook = (ImageView) itemView.findViewById(R.id.iv_taocan);
            tvPay = (TextView) itemView.findViewById(R.id.btn_taocan_pay);

        }
    }


}
