/*
 * Lists the question text of each KeFuListBean.DataBean in a RecyclerView, one row per entry, and
 * serves as the nested question list inside KeFuAdapter's chat bubbles. Each row shows
 * getProblem(). When a listener was set before the row is bound, a tap reports the row view and
 * its current adapter position, which the caller uses to index the same list it passed in.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.KeFuListBean;

import java.util.List;

public class KeFuXiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Must be non-null; the constructor and getItemCount call size() on it.
     */
    private List<KeFuListBean.DataBean> dataList;
    private Context context;
    private int posion;
    private OnItemClickLitener mOnItemClickLitener;

    public KeFuXiangAdapter(Context context, List<KeFuListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出dddd",""+dataList.size());
    }

    /**
     * No notify call, so rows change only after the caller notifies the adapter.
     */
    public void setDataList(List<KeFuListBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * One view type per position, so a recycled holder only returns to its own position.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        Log.e("信息输出dddd",""+viewType);
        // Inflating against parent without attaching keeps the layout params from
        // kefu_xuanxiang_item.
        View view = getView(R.layout.kefu_xuanxiang_item, parent);
        return new ChannelHolder(view);
        
    }

    /*initView item*/
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出ssss",""+String.valueOf(dataList.get(position)));
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        //要获取的数据
        channelHolder.tvbookName.setText(dataList.get(position).getProblem());
        Log.e("信息输出",""+String.valueOf(dataList.get(position)));

        // The listener is read at bind time, so one set after a row is bound reaches that row only
        // when it is bound again.
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() gives the row's current index in dataList, which
                    // KeFuAdapter uses to look up the tapped question's problem and answer.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }
    }

    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvbookName;


        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = (TextView)itemView.findViewById(R.id.tv_name);

        }
    }
}
