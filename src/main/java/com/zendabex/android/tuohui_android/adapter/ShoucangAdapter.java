/*
 * Shows collected book entries in a RecyclerView, one row per element of dataList, each inflated
 * from shoucang_adapter. onCreateViewHolder builds a ChannelHolder that looks up the row's views
 * once. onBindViewHolder fills in the book name, professional name, reading count and a cover
 * image loaded through Glide, and wires the row click to OnItemClickLitener. The adapter keeps the
 * caller's list reference as given, so a new list passed to setDataList appears only after the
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.ShouCangBean;

import java.util.List;

public class ShoucangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ShouCangBean.DataBeanX.DataBean> dataList;

    /**
     * Replaces the backing list without notifying RecyclerView, so call notifyDataSetChanged or a
     * similar method afterwards to refresh the count and rows.
     */
    public void setDataList(List<ShouCangBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }

    private int posion;

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * The listener is read during binding, so set it before rows are bound; rows bound while it is
     * null get no click handler until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;


    /**
     * dataList must be non-null, because its size is logged here and getItemCount and binding read
     * it directly.
     */
    public ShoucangAdapter(Context context, List<ShouCangBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出dddd", "" + dataList.size());


    }




    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position; a list of 20 entries can create up to 20 holders.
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
        // viewType equals the row position here, but all rows share one layout, so it is only
        // logged.
        Log.e("信息输出dddd", "" + viewType);
        View view = getView(R.layout.shoucang_adapter, parent);
        return new ChannelHolder(view);
    }

    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Log.e("信息输出ssss", "" + String.valueOf(dataList.get(position)));
        // The cast always holds because onCreateViewHolder only creates ChannelHolder instances.
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        channelHolder.tvbookName.setText(dataList.get(position).getBookName());
        Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
        channelHolder.tvbookInfo.setText(dataList.get(position).getProfessionalName());
        // Appending "" turns the reading count into text; a bare int passed to setText would be
        // read as a string resource id.
        channelHolder.tvZixunShijian.setText(dataList.get(position).getReadingTimes() + "");
        Glide.with(context)
                .load(dataList.get(position).getBookPic())
                .into(channelHolder.ivBook);
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // inserts or removals made since binding are reflected; during a pending
                    // layout change it can be RecyclerView.NO_POSITION (-1).
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }


    }


    /**
     * Resolves the four child views once per holder, so binding only sets their contents.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvbookName;
        private final TextView tvbookInfo;
        private final TextView tvZixunShijian;
        private final ImageView ivBook;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = ((TextView) itemView.findViewById(R.id.tv_book_name));
            tvbookInfo = ((TextView) itemView.findViewById(R.id.tv_book_info));
            tvZixunShijian = ((TextView) itemView.findViewById(R.id.tv_zixun_shijian));
            ivBook = (ImageView) itemView.findViewById(R.id.iv_book);


        }
    }


}
