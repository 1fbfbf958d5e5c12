/*
 * Shows the English combination packages from EnglishDetail, one row per package, each inflated
 * from taocan_dapter_item. Each bind fills in the name, the price prefixed with ¥, the favourable
 * price and a cover loaded with Glide, then labels the pay button by the item's purchase flag.
 * Taps on a row go to the OnItemClickLitener set through setOnItemClickLitener. setDataList and
 * setPosion only store values, so the caller must notify the adapter to see a change.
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
import com.zendabex.android.tuohui_android.bean.EnglishDetail;

import java.util.List;

public class EngTaoCanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<EnglishDetail.DataBean.EnglishcombinationpackagesBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;

    private int posion;

    /**
     * dataList must not be null; its size is logged right away and read again by getItemCount.
     */
    public EngTaoCanListAdapter(Context context, List<EnglishDetail.DataBean.EnglishcombinationpackagesBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出", dataList.size() + "");
    }

    /**
     * Replaces the list reference only; the RecyclerView keeps showing the old rows until a notify
     * method is called.
     */
    public void setDataList(List<EnglishDetail.DataBean.EnglishcombinationpackagesBean> dataList) {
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
        // Each position becomes its own view type, so holders are reused only for the same
        // position even though one layout serves all rows.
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
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving it to the RecyclerView to attach the view.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("信息输出", dataList.get(position) + "");
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            channelHolder.tvbookName.setText(dataList.get(position).getName());
            channelHolder.tvbookPrice.setText("¥"+dataList.get(position).getPrice());
            // Appending an empty string hands setText a String; if getFavorablePrice returns an
            // int, passing it bare would make setText treat it as a string resource id.
            channelHolder.tvbookJieshenPrice.setText(dataList.get(position).getFavorablePrice()+"");
            Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivBook);
            Log.e("信息输出", dataList.get(position) + "");


            // An isPurchase value of 0 shows the buy label 购买 in huang_color; any other value,
            // such as 1, shows 已购买 (purchased) in the hint colour.
            if (dataList.get(position).getIsPurchase()==0){
                channelHolder.tvPay.setText("购买");
                channelHolder.tvPay.setTextColor(context.getResources().getColor(R.color.huang_color));
            }else {
                channelHolder.tvPay.setText("已购买");
                channelHolder.tvPay.setTextColor(context.getResources().getColor(R.color.texthint_color));
            }



            // The listener is wired only if it was registered before this bind; rows bound earlier
            // need a rebind to pick up a later one.
            if (mOnItemClickLitener != null) {

                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is read when the tap happens, so it follows later moves; it is
                        // RecyclerView.NO_POSITION (-1) if the row is in the middle of an update.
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
