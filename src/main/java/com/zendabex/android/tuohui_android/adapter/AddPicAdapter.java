/*
 * Shows a list of image strings in a RecyclerView, loading each one into its row through Glide and
 * hiding the row's ivTuBiao icon. The caller hands in the list, may replace it with setDataList,
 * and registers an OnItemClickLitener; each bound row passes its click on with the row's current
 * adapter position.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;

import java.util.List;

public class AddPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> dataList;

    private OnItemClickLitener mOnItemClickLitener;
    private int posion;

    public AddPicAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Replaces the list reference without notifying, so the caller must call notifyDataSetChanged
     * for the rows to refresh.
     */
    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }


    /**
     * Returning the position makes every row its own view type, so RecyclerView creates one holder
     * per position and only reuses a holder for that same position.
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
        View view = getView(R.layout.add_pic_item);
        return new ChannelHolder(view);
    }

    /**
     * With a null parent, the inflated root gets no layout params from the XML; the RecyclerView
     * assigns them when it adds the view.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;

            Glide.with(context).load(dataList.get(position)).into(channelHolder.ivBg);
            channelHolder.ivTuBiao.setVisibility(View.GONE);

            //增加事件监听
            if (mOnItemClickLitener != null) {
                // The listener is attached only if one was set before this bind.
                // getAdapterPosition is read at click time, so it follows moves made since the
                // bind, and it can be RecyclerView.NO_POSITION while an update is pending.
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

        private final ImageView ivBg;
        private final ImageView ivTuBiao;

        public ChannelHolder(View itemView) {
            super(itemView);
            ivBg = (ImageView) itemView.findViewById(R.id.iv_jiucuo);
            ivTuBiao = (ImageView) itemView.findViewById(R.id.iv_jiucuo_shjanchu);
        }
    }

}
