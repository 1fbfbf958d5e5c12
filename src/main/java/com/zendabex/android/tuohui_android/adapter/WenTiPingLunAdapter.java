/*
 * Lists comments in a RecyclerView, one wenti_pinglun_item row per entry. Each row shows the
 * nickname, a round avatar loaded with Glide, the comment text and its date, and row taps go to an
 * OnItemClickLitener registered before binding.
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
import com.zendabex.android.tuohui_android.bean.PingLunBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class WenTiPingLunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PingLunBean.DataBeanX.DataBean> dataList;
    private Context context;
    private int posion;
    private OnItemClickLitener mOnItemClickLitener;


    /**
     * dataList must be non-null because its size is logged straight away.
     */
    public WenTiPingLunAdapter(Context context, List<PingLunBean.DataBeanX.DataBean> dataList) {
        this.context = context;

        this.dataList = dataList;
        Log.e("信息输出", dataList.size() + "");
    }



    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the shown rows to change.
     */
    public void setDataList(List<PingLunBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same row.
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

        view=getView(R.layout.wenti_pinglun_item, parent);

        return new ChannelHolder(view);

    }

    /**
     * Passing the parent with attach false applies the item root's layout_* attributes while
     * leaving it to RecyclerView to add the view.
     */
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出", String.valueOf(dataList.get(position)));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            channelHolder.tvNick.setText(dataList.get(position).getNickName());
            // thumbnail(0.1f) shows a tenth-size version while the full image loads.
            // CropCircleTransformation crops the result into a circle. Glide ties the request to
            // the lifecycle of the given context.
            Glide.with(context).load(dataList.get(position).getHeadPortrait())
                    .thumbnail(0.1f).bitmapTransform(new CropCircleTransformation(context))
                    .into(channelHolder.ivHead);
            channelHolder.tvPingLunContent.setText(dataList.get(position).getContent());
            channelHolder.tvPingLunDate.setText(dataList.get(position).getDate());
            Log.e("信息输出", String.valueOf(dataList.get(position)));
            // Attached only if a listener was set before this bind; the index is read at click
            // time with getAdapterPosition.
            if (mOnItemClickLitener != null) {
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
     * Looks up the four row views once, when the holder is created, and binding reuses them.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final ImageView ivHead;
        private final TextView tvNick;
        private final TextView tvPingLunContent;
        private final TextView tvPingLunDate;


        public ChannelHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView)itemView.findViewById(R.id.iv_head_info);
            tvNick = (TextView)itemView.findViewById(R.id.tv_nick_info);
            tvPingLunContent = (TextView)itemView.findViewById(R.id.tv_pinglun_info);
            tvPingLunDate = (TextView)itemView.findViewById(R.id.tv_pinglun_date);

        }
    }
}
