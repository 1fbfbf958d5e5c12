/*
 * Lists VIP entries from a VipBean response, one row per entry, each inflated from vip_adapter.
 * Binding shows the title, brief, number and a Glide-loaded picture, clears the read-count text
 * and gives every row the same 查看详情 (view details) label, color and background regardless of the
 * data. Row clicks go to OnItemClickLitener when one is set. setDataList and the constructor both
 * log the list size, so each needs a non-null list, and a swapped list appears only after the
 * caller notifies the adapter.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.VipBean;

import java.util.List;

public class VipRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<VipBean.DataBeanX.DataBean> dataList;

    /**
     * Logs the new size immediately, so a null list throws here; no notify call is made.
     */
    public void setDataList(List<VipBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
        Log.e("信息输出dddd", "****" + dataList.size());
    }

    private int posion;

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * The listener is read while binding, so rows bound before it is set have no click handler
     * until rebound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;


    /**
     * Takes the caller's list by reference; it must be non-null because its size is logged here.
     */
    public VipRecyAdapter(Context context, List<VipBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出dddd", "" + dataList.size());
    }

    /**
     * Each position is its own view type, so a holder is recycled only for the position it was
     * created for.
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
        // viewType is just the position and is only logged; every row inflates vip_adapter.
        Log.e("信息输出dddd", "" + viewType);
        View view = getView(R.layout.vip_adapter, parent);
        return new ChannelHolder(view);
    }

    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Log.e("信息输出ssss", "" + String.valueOf(dataList.get(position)));
        // onCreateViewHolder only returns ChannelHolder, so the cast always holds.
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        channelHolder.tvbookName.setText(dataList.get(position).getTitle());
        Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
        // Prefixing "" turns the brief into text before it is passed to setText.
        channelHolder.tvbookInfo.setText("" + dataList.get(position).getBrief());
        // Appending "" makes the number text; a bare int given to setText would be read as a
        // string resource id.
        channelHolder.tvPrice.setText(dataList.get(position).getNumber() + "");
        Glide.with(context)
                .load(dataList.get(position).getPic())
                .into(channelHolder.ivBook);

        // Always cleared, so the read-count view shows nothing for every row.
        channelHolder.tvReadNum.setText("");

        // Label, color and background are fixed for all rows and reset on each bind, so a recycled
        // holder cannot keep any other styling.
        channelHolder.tvVipBuy.setText("查看详情");
        channelHolder.tvVipBuy.setTextColor(context.getResources().getColor(R.color.text_333));
        channelHolder.llPay.setBackgroundResource(R.drawable.pay_state_bg);
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's current adapter position is read at click time, so it stays
                    // correct after list changes.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }


    }


    /**
     * Resolves the seven row views once per holder; btn_vip_buy is used as a TextView and ll_pay
     * as its LinearLayout background.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvbookName;
        private final TextView tvbookInfo;
        private final TextView tvReadNum;
        private final TextView tvPrice;
        private final ImageView ivBook;
        private final TextView tvVipBuy;
        private final LinearLayout llPay;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = ((TextView) itemView.findViewById(R.id.tv_vip_book_name));
            tvbookInfo = ((TextView) itemView.findViewById(R.id.tv_vip_book_info));
            tvReadNum = (TextView) itemView.findViewById(R.id.tv_vip_book_num);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_vip_price);
            tvVipBuy = (TextView) itemView.findViewById(R.id.btn_vip_buy);
            ivBook = (ImageView) itemView.findViewById(R.id.iv_vip_bg);
            llPay = (LinearLayout) itemView.findViewById(R.id.ll_pay);

        }
    }


}
