/*
 * Shows each LiJuBean as a row from eng_fanyi_item, with its English text above its Chinese text.
 * The list comes from the constructor or from setDataList. Clicks go to a listener that must be
 * registered before rows are bound. Because getItemViewType returns the position, every row has
 * its own view type, so a holder is only ever reused for the same position.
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
import com.zendabex.android.tuohui_android.bean.LiJuBean;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.util.List;

public class EngFanYiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LiJuBean> dataList;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;
    private final SPHelper spHelper;

    /**
     * dataList must not be null, because its size is read here for the log line.
     */
    public EngFanYiAdapter(Context context, List<LiJuBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出dddd", dataList.size() + "");
    }
    /**
     * This only swaps the reference. The RecyclerView shows nothing new until the caller notifies
     * the adapter.
     */
    public void setDataList(List<LiJuBean> dataList) {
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
        private final TextView tvengContent;
        private final TextView tvengFanYi;


        public ChannelHolder(View itemView) {
            super(itemView);
            tvengContent = itemView.findViewById(R.id.tv_eng_content);
            tvengFanYi = itemView.findViewById(R.id.tv_eng_fanyi);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("信息输出dddd", viewType + "");

        View view = getView(R.layout.eng_fanyi_item, parent);
        return new EngFanYiAdapter.ChannelHolder(view);
    }

    /**
     * Passing the parent lets the root's layout_ attributes apply. Passing false leaves attaching
     * the view to RecyclerView, which does it itself.
     */
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        Log.e("信息输出ssss", String.valueOf(dataList.get(position)));
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        channelHolder.tvengContent.setText(dataList.get(position).getEnglish());
        channelHolder.tvengFanYi.setText(dataList.get(position).getChinese());
        // The listener is attached while binding. One registered after a row was bound only
        // reaches that row once it is bound again.
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it gives the row's current
                    // index after inserts or removals. It gives -1 (NO_POSITION) while an update
                    // is pending.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }

    }

}
