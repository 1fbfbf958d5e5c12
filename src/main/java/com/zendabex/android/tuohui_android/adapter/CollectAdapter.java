/*
 * Shows the name of each ZhuanYeData.DataBeanX.DataBean as a text row and passes row clicks to a
 * registered OnItemClickLitener with the row's current adapter position. setDataList swaps the
 * list and redraws every row itself, so callers need no separate notify.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.ZhuanYeData;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ZhuanYeData.DataBeanX.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;


    public CollectAdapter(Context context, List<ZhuanYeData.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Logging the size requires a non-null list.
        Log.e("信息输出",""+dataList.size());
    }

    /**
     * notifyDataSetChanged rebinds all rows, since the new list may differ from the old one in
     * length and content.
     */
    public void setDataList(List<ZhuanYeData.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Each position becomes its own view type, so holders are not shared between positions.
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
        View view = getView(R.layout.text_layout_item);
        return new ChannelHolder(view);
    }

    /**
     * With a null parent, the root's layout params come from the RecyclerView when it adds the
     * view, not from the XML.
     */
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

            //增加事件监听
            if (mOnItemClickLitener != null) {
                // Attached only when a listener was registered before binding. getAdapterPosition
                // is read at click time, so it can be RecyclerView.NO_POSITION while an update is
                // pending.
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
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_zhuanye_name);
        }
    }

}
