/*
 * Shows a list of PingLunBean.DataBeanX.DataBean items in a RecyclerView. Each row has the item's
 * nickname, content text and date, plus a circle-cropped avatar loaded by Glide. The caller's list
 * is kept by reference, and setDataList swaps it without notifying, so the caller must trigger the
 * redraw. Taps reach OnItemClickLitener with the row view and the position read at the moment of
 * the tap.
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

public class JingXuanPingLunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PingLunBean.DataBeanX.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;


    public JingXuanPingLunAdapter(Context context, List<PingLunBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Logs the size of the incoming list. A null list throws a NullPointerException right
        // here, at construction, rather than later during layout.
        Log.e("信息输出",""+dataList.size());
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Replaces the list without notifying, so rows stay stale until the caller calls a notify
     * method.
     */
    public void setDataList(List<PingLunBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }
    /**
     * Returning the position as the view type gives every row its own type, so a holder is reused
     * only for the same position.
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

        View view = getView(R.layout.wenti_pinglun_item, parent);
        return new ChannelHolder(view);

    }

    /**
     * Inflates against the parent without attaching it. The item root thus keeps the layout params
     * from its XML, while RecyclerView attaches the view itself.
     */
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出",""+String.valueOf(dataList.get(position)));
        if (holder instanceof ChannelHolder) {

            final ChannelHolder channelHolder = (ChannelHolder) holder;
            //昵称
            channelHolder.tvNick.setText(dataList.get(position).getNickName());
            Log.e("信息输出",""+String.valueOf(dataList.get(position)));
            //评论内容
            channelHolder.tvPingLunContent.setText( dataList.get(position).getContent());
            //评论时间
            channelHolder.tvPingLunDate.setText( dataList.get(position).getDate());
            //头像
            Glide.with(context).load(dataList.get(position).getHeadPortrait())
                    .thumbnail(0.1f)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(channelHolder.ivHead);

            // The click handler is attached only when a listener is present at bind time. The
            // row's position is looked up at tap time through getAdapterPosition, so it stays
            // correct after items move.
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


    public class ChannelHolder extends RecyclerView.ViewHolder {


        private final TextView tvNick;
        private final TextView tvPingLunContent;
        private final TextView tvPingLunDate;
        private final ImageView ivHead;

        public ChannelHolder(View itemView) {
            super(itemView);


            ivHead = itemView.findViewById(R.id.iv_head_info);
            tvNick = itemView.findViewById(R.id.tv_nick_info);
            tvPingLunContent = itemView.findViewById(R.id.tv_pinglun_info);
            tvPingLunDate = itemView.findViewById(R.id.tv_pinglun_date);

        }
    }
}
