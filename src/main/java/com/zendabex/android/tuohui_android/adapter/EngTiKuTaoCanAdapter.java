/*
 * Lists English question-bank packages taken from EngJieShaoBean, one taocan_dapter_item row per
 * package. Binding writes the package name, the ¥-prefixed price, the favourable price and a
 * Glide-loaded picture, and sets the pay button's text and colour from the purchase flag. A tap on
 * a row calls the OnItemClickLitener registered through setOnItemClickLitener; as setDataList and
 * setPosion redraw nothing, a notify call has to follow them.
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
import com.zendabex.android.tuohui_android.bean.EngJieShaoBean;

import java.util.List;

public class EngTiKuTaoCanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<EngJieShaoBean.DataBean.EnglishcombinationpackagesBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;

    private int posion;

    /**
     * A null list fails here already, since its size is read for the log.
     */
    public EngTiKuTaoCanAdapter(Context context, List<EngJieShaoBean.DataBean.EnglishcombinationpackagesBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出", dataList.size() + "");
    }

    /**
     * Only the reference changes; a notify call is needed before the RecyclerView shows the new
     * rows or their count.
     */
    public void setDataList(List<EngJieShaoBean.DataBean.EnglishcombinationpackagesBean> dataList) {
        this.dataList = dataList;
    }
    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is never moved to a different row index when
        // recycled.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.taocan_dapter_item, parent);
        return new ChannelHolder(view);
    }

    private View getView(int layout, ViewGroup parent) {
        // Passing the parent with attachToRoot false keeps the root view's layout params without
        // adding the row to the parent, which the RecyclerView does itself.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("信息输出", dataList.get(position) + "");
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            channelHolder.tvbookName.setText(dataList.get(position).getName());
            channelHolder.tvbookPrice.setText("¥"+dataList.get(position).getPrice());
            // The empty-string concatenation makes the value a String, so setText shows it as text
            // instead of resolving it as a resource id when it is an int.
            channelHolder.tvbookJieshenPrice.setText(dataList.get(position).getFavorablePrice()+"");
            Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivBook);




            // A purchase flag of 0 labels the button 购买 (buy) in huang_color; every other value,
            // for example 1, labels it 已购买 (purchased) in the hint colour.
            if (dataList.get(position).getIsPurchase()==0){
                channelHolder.tvPay.setText("购买");
                channelHolder.tvPay.setTextColor(context.getResources().getColor(R.color.huang_color));
            }else {
                channelHolder.tvPay.setText("已购买");
                channelHolder.tvPay.setTextColor(context.getResources().getColor(R.color.texthint_color));
            }

            Log.e("信息输出", dataList.get(position) + "");

            // Rows bound before a listener is registered stay without a click handler until bound
            // again.
            if (mOnItemClickLitener != null) {

                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading getAdapterPosition inside onClick reports the row's index at tap
                        // time, or -1 (RecyclerView.NO_POSITION) while an update is pending.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });

            }


        }
    }


    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvbookName;
        private final TextView tvbookPrice;
        private final TextView tvbookJieshenPrice;
        private final ImageView ivBook;
        private final TextView tvPay;

        public ChannelHolder(View itemView) {
            super(itemView);

            this.tvbookName = (TextView) itemView.findViewById(R.id.tv_taocanmingcheng);
            this.tvbookJieshenPrice = (TextView) itemView.findViewById(R.id.tv_jieshen_price);
            this.tvbookPrice = (TextView) itemView.findViewById(R.id.tv_taocan_price);
            this.ivBook = (ImageView) itemView.findViewById(R.id.iv_taocan);
            this.tvPay = (TextView) itemView.findViewById(R.id.btn_taocan_pay);
        }
    }

}
