/*
 * Shows a row of string labels. The label at index posion (0 unless setPosion is called) is drawn
 * selected, in bg_white on btn_quxuexi_luse, and every other label in texthint_color on btn_hui.
 * Clicks go to the registered OnItemClickLitener with the row's current adapter position.
 * setPosion and setDataList only store their values, so redrawing is left to the caller.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;

import java.util.List;

public class ChangwenTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> dataList;
    /**
     * Defaults to 0, so the first label starts selected.
     */
    private int posion=0;
    private OnItemClickLitener mOnItemClickLitener;


    public ChangwenTitleAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出",""+dataList.size());
    }

    /**
     * Only stores the index; rows keep their old styling until the caller notifies the adapter for
     * the old and new rows or for the whole list.
     */
    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Each position is its own view type, so a holder is only rebound at its own position.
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
        View view = getView(R.layout.changwen_heng_item);
        return new ChannelHolder(view);
    }

    /**
     * Inflated with a null parent, so the row's root layout params come from the RecyclerView
     * rather than from the XML.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出",""+dataList.get(position));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            channelHolder.tvZhuanyeName.setText(dataList.get(position));
            Log.e("信息输出",""+dataList.get(position));

            // Both branches set the background and the text colour, so a label that loses the
            // selection is fully reset when it is rebound.
            if (position == posion) {
                channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.bg_white));
                channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.btn_quxuexi_luse);
            }else{
                channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.btn_hui);
                channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.texthint_color));
            }
            //增加事件监听
            if (mOnItemClickLitener != null) {
                // Attached only if a listener was set before this bind; getAdapterPosition is read
                // when the click happens.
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

        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
