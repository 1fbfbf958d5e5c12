/*
 * Lists purchase orders in a RecyclerView, one goumai_adapter row per
 * OrderListBean.DataBeanX.DataBean, showing order number, product name, introduction, amount and
 * picture. A single state string, given to the constructor or to setDataList, applies to every
 * row. It picks the status text, its colour and whether the pay and cancel views show, while a VIP
 * mark appears for orders of type 4 in every state. ChannelHolder finds the row views once,
 * onBindViewHolder fills them, and a listener set before binding receives taps on the row and on
 * its two action areas.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.OrderListBean;

import java.util.List;

public class GouMaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OrderListBean.DataBeanX.DataBean> dataList;
    private int posion;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Status shared by all rows: "1" is completed, "2" is closed and anything else is unpaid. It
     * is compared with equals in onBindViewHolder, so a null value fails there.
     */
    String state;

    /**
     * dataList is read for logging, so a null list fails immediately.
     */
    public GouMaiAdapter(Context context, List<OrderListBean.DataBeanX.DataBean> dataList,String state) {
        this.context = context;
        this.dataList = dataList;
        this.state=state;
        Log.e("信息输出dddd", dataList.size()+"");
    }


    /**
     * Replaces the rows and the status together so they stay in step. The caller still has to call
     * a notify method for the list to redraw.
     */
    public void setDataList(List<OrderListBean.DataBeanX.DataBean> dataList,String state) {
        this.dataList = dataList;
        this.state=state;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Returning the position gives every row its own view type, so holders are reused only for the
     * same position. onCreateViewHolder inflates the same layout for any value.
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
        Log.e("信息输出dddd", viewType+"");
        View view = getView(R.layout.goumai_adapter, parent);
        return new GouMaiAdapter.ChannelHolder(view);
    }

    private View getView(@LayoutRes int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Log.e("信息输出ssss", dataList.get(position)+"");
            final GouMaiAdapter.ChannelHolder  channelHolder = (GouMaiAdapter.ChannelHolder) holder;
            // Prefixes the label 订单编号：. The price line below prefixes ¥, so an amount of 29.9
            // shows as ¥29.9.
            channelHolder.tvDingdanHao.setText("订单编号："+dataList.get(position).getOrderno());
        Log.e("信息输出",state+"");
           channelHolder.tvBookName.setText(dataList.get(position).getProductName());
            channelHolder.tvBookJieShao.setText(dataList.get(position).getIntroduce());
            channelHolder.tvBookPrice.setText("¥"+dataList.get(position).getMoney());
            // Each branch sets the pay and cancel visibility, status text, colour and both VIP
            // views explicitly, so a rebind after the state changes leaves nothing over from the
            // previous state.
            if(state.equals("1")){
            //完成
                channelHolder.tvPay.setVisibility(View.GONE);
                channelHolder.tvQuXiao.setVisibility(View.GONE);
                channelHolder.tvPayState.setText("已完成");
                channelHolder.tvPayState.setTextColor(context.getResources().getColor(R.color.luise));
                // Type 4 shows both iv_vip and iv_vip_ge, and any other type hides both. The same
                // check is repeated in all three state branches.
                if(dataList.get(position).getType()==4){
                    //vip
                    channelHolder.iv_vip.setVisibility(View.VISIBLE);
                    channelHolder.iv_vip_ge.setVisibility(View.VISIBLE);
                }else{
                    channelHolder.iv_vip.setVisibility(View.GONE);
                    channelHolder.iv_vip_ge.setVisibility(View.GONE);
                }
            }else if(state.equals("2")){
                //已关闭
                channelHolder.tvPay.setVisibility(View.GONE);
                channelHolder.tvQuXiao.setVisibility(View.GONE);
                channelHolder.tvPayState.setText("已关闭");
                channelHolder.tvPayState.setTextColor(context.getResources().getColor(R.color.luise));
                if(dataList.get(position).getType()==4){
                    //vip
                    channelHolder.iv_vip.setVisibility(View.VISIBLE);
                    channelHolder.iv_vip_ge.setVisibility(View.VISIBLE);
                }else{
                    channelHolder.iv_vip.setVisibility(View.GONE);
                    channelHolder.iv_vip_ge.setVisibility(View.GONE);
                }
            }else{
                // Any state other than "1" or "2" counts as unpaid, and it is the only case that
                // shows tvPay and tvQuXiao.
                channelHolder.tvPayState.setText("未支付");
                channelHolder.tvPayState.setTextColor(context.getResources().getColor(R.color.texthong));

                channelHolder.tvPay.setVisibility(View.VISIBLE);
                channelHolder.tvQuXiao.setVisibility(View.VISIBLE);

                if(dataList.get(position).getType()==4){
                    //vip
                    channelHolder.iv_vip.setVisibility(View.VISIBLE);
                    channelHolder.iv_vip_ge.setVisibility(View.VISIBLE);
                }else{
                    channelHolder.iv_vip.setVisibility(View.GONE);
                    channelHolder.iv_vip_ge.setVisibility(View.GONE);
                }
            }

        Glide.with(context)
                .load(dataList.get(position).getPic())
                .into(channelHolder.ivBook);

            // Listeners are attached only if one was set before binding; rows bound earlier get no
            // listener until they are bound again.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole row reports itemView, with the position read at click time so
                        // later inserts or removals are taken into account.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
                // 去支付 / 取消订单 report their own view, so the screen tells them from the row.
                View.OnClickListener button = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(v, channelHolder.getAdapterPosition());
                    }
                };
                // The click targets are ll_pay and ll_quxiao, looked up again on each bind, while
                // the visibility above is toggled on tvPay and tvQuXiao. A listener can tell the
                // two apart through v.getId().
                channelHolder.itemView.findViewById(R.id.ll_pay).setOnClickListener(button);
                channelHolder.itemView.findViewById(R.id.ll_quxiao).setOnClickListener(button);

            }


    }

    /**
     * Looks up each row view once per inflated row; the price comes from tv_goumai_price and the
     * introduction from tv_book_info.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final ImageView ivBook;
        private final TextView tvBookName;
        private final TextView tvBookJieShao;
        private final TextView tvBookPrice;
        private final TextView tvDingdanHao;
        private final TextView tvPayState;
        private final TextView tvPay;
        private final TextView tvQuXiao;
        private final ImageView iv_vip;
        private final TextView iv_vip_ge;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvDingdanHao = itemView.findViewById(R.id.tv_dingdan_no);

            tvPayState = itemView.findViewById(R.id.tv_pay_state);
            ivBook = itemView.findViewById(R.id.iv_book);
            tvBookName = itemView.findViewById(R.id.tv_book_name);
            tvBookJieShao = itemView.findViewById(R.id.tv_book_info);
            tvBookPrice = itemView.findViewById(R.id.tv_goumai_price);
            tvPay = itemView.findViewById(R.id.tv_pay);
            tvQuXiao = itemView.findViewById(R.id.tv_quxiao);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            iv_vip_ge = itemView.findViewById(R.id.iv_vip_ge);
        }

    }
}
