/*
 * Lists subjects from a KeMuBean response as rows inflated from tiku_adapter, each showing only
 * the entry's name. onCreateViewHolder builds a ChannelHolder around the single TextView.
 * onBindViewHolder sets the name and, when a listener is registered, forwards row clicks with the
 * row's current adapter position to OnItemClickLitener.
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
import com.zendabex.android.tuohui_android.bean.KeMuBean;

import java.util.List;

public class TiKuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<KeMuBean.DataBean> dataList;

    /**
     * Does not notify RecyclerView, so the caller must refresh the adapter after swapping lists.
     */
    public void setDataList(List<KeMuBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    private int posion;

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Bound rows only pick up the listener when they are bound again, so register it before the
     * list is shown.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;


    /**
     * A null list fails here, because its size is logged at once.
     */
    public TiKuAdapter(Context context, List<KeMuBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出dddd", "" + dataList.size());


    }




    /**
     * The position doubles as view type, so each row gets its own holder pool entry.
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
        // viewType is just the row position and is logged only; the layout is the same for all
        // rows.
        Log.e("信息输出dddd", "" + viewType);
        View view = getView(R.layout.tiku_adapter, parent);
        return new ChannelHolder(view);
    }

    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Log.e("信息输出ssss", "" + String.valueOf(dataList.get(position)));
        // Safe to cast because every holder comes from onCreateViewHolder, which only builds
        // ChannelHolder.
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        channelHolder.tvbookName.setText(dataList.get(position).getName());
        Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects list changes
                    // made after binding.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }


    }


    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvbookName;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = ((TextView) itemView.findViewById(R.id.tv_tiku_kecheng_item));


        }
    }


}
