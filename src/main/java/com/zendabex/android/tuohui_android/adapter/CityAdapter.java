/*
 * Lists CityAndTel.DataBean names and marks the row at index posion by colouring its lineView
 * luise, while every other row's line is white. posion starts at 0 and changes only through
 * setPosion, which, like setDataList, stores the value without notifying the RecyclerView. Row
 * clicks reach the registered OnItemClickLitener with the row's current adapter position.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.CityAndTel;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CityAndTel.DataBean> dataList;
    /**
     * The first city is marked until setPosion is called.
     */
    private int posion=0;
    private OnItemClickLitener mOnItemClickLitener;


    public CityAdapter(Context context, List<CityAndTel.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出",""+dataList.size());
    }

    /**
     * The caller must refresh the affected rows afterwards for the mark to move.
     */
    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setDataList(List<CityAndTel.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * One view type per position, so holders are never shared between positions.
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
        View view = getView(R.layout.city_adapter_item);
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出",""+ String.valueOf(dataList.get(position)));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            channelHolder.tvZhuanyeName.setText(dataList.get(position).getName());
            Log.e("信息输出",""+ String.valueOf(dataList.get(position)));

            // Both branches set the line colour, so a previously marked row is cleared when it is
            // rebound.
            if (posion == position) {
                channelHolder.lineView.setBackgroundColor(context.getResources().getColor(R.color.luise));
            }else{
                channelHolder.lineView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            //增加事件监听
            if (mOnItemClickLitener != null) {
                // Attached only if a listener was registered before binding; the position is read
                // at click time.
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

        private final TextView tvZhuanyeName;
        private final View lineView;

        public ChannelHolder(View itemView) {
            super(itemView);
            // Looks up the name text by tv_city_name and the marker line by viewline once per
            // holder.
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_city_name);
            lineView = itemView.findViewById(R.id.viewline);
        }
    }

}
