/*
 * Lists question records from a TiWenJiluBean response, one row per record, each inflated from
 * tiwen_jilu_item. onCreateViewHolder builds a ChannelHolder with title, content and time views.
 * onBindViewHolder fills them from getTitle, getProblem and getProposeDate, then, when a listener
 * is set, forwards row clicks to OnItemClickLitener. The list reference comes from the caller and
 * is replaced through setDataList without notification.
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
import com.zendabex.android.tuohui_android.bean.TiWenJiluBean;

import java.util.List;

public class TiwenJiluAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TiWenJiluBean.DataBeanX.DataBean> dataList;

    /**
     * Replacing the list does not refresh the view; the caller must notify the adapter afterwards.
     */
    public void setDataList(List<TiWenJiluBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }

    private int posion;

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Register before binding, because the click handler is only attached while the listener is
     * non-null.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;


    /**
     * dataList must be non-null, as its size is logged immediately.
     */
    public TiwenJiluAdapter(Context context, List<TiWenJiluBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出dddd", "" + dataList.size());


    }


    /**
     * Position as view type makes every row a separate type, so holders are not shared between
     * positions.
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
        // viewType carries the row position and is only logged; all rows use tiwen_jilu_item.
        Log.e("信息输出dddd", "" + viewType);
        View view = getView(R.layout.tiwen_jilu_item, parent);
        return new ChannelHolder(view);
    }

    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Log.e("信息输出ssss", "" + String.valueOf(dataList.get(position)));
        // The cast holds because this adapter only creates ChannelHolder instances.
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        channelHolder.tvbookName.setText(dataList.get(position).getTitle());
        Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
        channelHolder.tvbookInfo.setText(dataList.get(position).getProblem());
        // Appending "" converts the propose date to text whatever type the bean returns, so
        // setText never receives a bare int resource id.
        channelHolder.tvZixunShijian.setText(dataList.get(position).getProposeDate() + "");

        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is evaluated on click, so it follows later list changes
                    // and is -1 while a layout update is pending.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }


    }


    /**
     * Holds the title, content and time views, resolved once when the holder is created.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvbookName;
        private final TextView tvbookInfo;
        private final TextView tvZixunShijian;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = ((TextView) itemView.findViewById(R.id.tv_title_name));
            tvbookInfo = ((TextView) itemView.findViewById(R.id.tv_title_neirong));
            tvZixunShijian = ((TextView) itemView.findViewById(R.id.tv_title_time));


        }
    }


}
