/*
 * Fills one card per WenTiBean.DataBeanX.DataBean with its title, its picture loaded by Glide, its
 * introduction, type name, evaluation count and date. Row clicks are forwarded to a registered
 * OnItemClickLitener. The caller supplies the list and swaps it through setDataList, which does
 * not notify the RecyclerView itself.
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
import com.zendabex.android.tuohui_android.bean.WenTiBean;

import java.util.List;

public class ChangwenInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WenTiBean.DataBeanX.DataBean> dataList;

    private OnItemClickLitener mOnItemClickLitener;
    private int posion;

    public ChangwenInfoAdapter(Context context, List<WenTiBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        // The size is logged here, so the list must not be null.
        Log.e("信息输出dddd", "" + dataList.size());
    }

    public void setDataList(List<WenTiBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Returning the position gives each row its own view type, so onCreateViewHolder runs once per
     * position and the logged viewType equals that position.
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
        Log.e("信息输出dddd",""+viewType);
        View view = getView(R.layout.problem_info_item, parent);
        return new ChannelHolder(view);
    }

    /**
     * Inflating against the parent with attachToRoot false applies the layout's root layout params
     * without adding the view, since RecyclerView adds it itself.
     */
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出ssss", "" + String.valueOf(dataList.get(position)));
            // The cast needs no instanceof check because onCreateViewHolder only ever returns
            // ChannelHolder.
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            channelHolder.tvbookName.setText(dataList.get(position).getTitle());
            Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivBook);
            channelHolder.tvbookInfo.setText(dataList.get(position).getIntroduce());
            channelHolder.tvWenTiType.setText(dataList.get(position).getOftenAskTypeName());
            // Appending "" turns the count into a String, so setText shows it as text and never
            // treats a number as a resource id.
            channelHolder.tvZixunFenxiang.setText(dataList.get(position).getEvaluateCount() + "");
            channelHolder.tvZixunShijian.setText(dataList.get(position).getDate());
            Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
            //增加事件监听
            if (mOnItemClickLitener != null) {
                // The listener is attached only if it was set before binding. The position is read
                // at click time, so it follows inserts or removals made after the bind.
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }

    }

    /**
     * Looks up the row's views once per holder, so binding does not repeat findViewById.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvbookName;
        private final TextView tvbookInfo;
        private final TextView tvZixunFenxiang;
        private final TextView tvZixunShijian;
        private final TextView tvWenTiType;
        private final ImageView ivBook;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = (TextView) itemView.findViewById(R.id.tv_book_name);
            tvbookInfo = (TextView) itemView.findViewById(R.id.tv_book_info);
            tvZixunFenxiang = (TextView) itemView.findViewById(R.id.tv_zixun_fenxiang);
            tvZixunShijian = (TextView) itemView.findViewById(R.id.tv_zixun_shijian);
            tvWenTiType = (TextView) itemView.findViewById(R.id.tv_wenti_type);
            ivBook = (ImageView) itemView.findViewById(R.id.iv_book);
        }
    }

}
