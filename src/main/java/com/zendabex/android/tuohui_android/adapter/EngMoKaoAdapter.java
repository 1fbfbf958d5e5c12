/*
 * Shows the name of each ZhentiexaminationsBean in an eng_mokao_item row, with the view_lvse_down
 * view shown under every row except the last. The list comes from the constructor or setDataList.
 * Clicks go to a listener registered before binding. getItemViewType returns the position, so each
 * row gets its own view type and holders are reused only for their own position.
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
import com.zendabex.android.tuohui_android.bean.EngShiJuanBean;

import java.util.List;

public class EngMoKaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EngShiJuanBean.DataBean.ZhentiexaminationsBean> dataList;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;

    /**
     * The list must be non-null, because its size is logged immediately.
     */
    public EngMoKaoAdapter(Context context, List<EngShiJuanBean.DataBean.ZhentiexaminationsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出dddd", dataList.size() + "");
    }
    /**
     * This only swaps the reference. The caller must notify the adapter for rows to change.
     */
    public void setDataList(List<EngShiJuanBean.DataBean.ZhentiexaminationsBean> dataList) {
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
        return position;//将每个分类item的type指定为position
    }

    @Override
    public int getItemCount() {
        return dataList.size();//返回数据数量
    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvShiJuanName;
        private final View viewDown;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvShiJuanName = itemView.findViewById(R.id.tv_shijuan_title);
            viewDown = itemView.findViewById(R.id.view_lvse_down);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("信息输出dddd", viewType + "");

        View view = getView(R.layout.eng_mokao_item, parent);
        return new EngMoKaoAdapter.ChannelHolder(view);
    }

    /**
     * Inflating against the parent with false keeps the root's layout params while RecyclerView
     * attaches the view.
     */
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        Log.e("信息输出ssss", String.valueOf(dataList.get(position)));
        final ChannelHolder channelHolder = (ChannelHolder) holder;

        channelHolder.tvShiJuanName.setText(dataList.get(position).getName());
        // Only the final item hides the view below it. With 4 items, position 3 gets GONE and
        // positions 0 to 2 get VISIBLE. Both branches set visibility, so rebinding position 3
        // after the list grows to 5 shows the view again.
        if(position == dataList.size()-1) {
            channelHolder.viewDown.setVisibility(View.GONE);
        }else {
            channelHolder.viewDown.setVisibility(View.VISIBLE);
        }
        // The listener is attached only if it was registered before this bind.
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current index at click time, or -1 while
                    // an update is pending.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }


    }

}
