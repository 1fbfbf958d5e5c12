/*
 * Shows a list of XieYiList names in a RecyclerView, each name framed in book-title marks in one
 * xieyi_adapter_item row. Row taps are forwarded to an OnItemClickLitener.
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
import com.zendabex.android.tuohui_android.bean.XieYiList;

import java.util.List;

public class XieYiShuoMingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<XieYiList> dataList;
    private Context context;
    private int posion;
    private OnItemClickLitener mOnItemClickLitener;



    /**
     * dataList must be non-null because its size is logged straight away.
     */
    public XieYiShuoMingAdapter(Context context, List<XieYiList> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出dddd", dataList.size() + "");
    }



    /**
     * Only swaps the reference; the caller must notify the adapter for the shown rows to change.
     */
    public void setDataList(List<XieYiList> dataList) {
        this.dataList = dataList;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Each position is its own view type, so the viewType logged in onCreateViewHolder equals the
     * row's position.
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
        Log.e("信息输出dddd", viewType + "");


        View view = getView(R.layout.xieyi_adapter_item, parent);
        return new ChannelHolder(view);
    }

    /**
     * Passing the parent with attach false applies the item root's layout_* attributes while
     * leaving it to RecyclerView to add the view.
     */
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出ssss", String.valueOf(dataList.get(position)));

        // The cast without an instanceof check holds because onCreateViewHolder only ever returns
        // ChannelHolder.
        final ChannelHolder channelHolder = (ChannelHolder)holder;

        // Example: name "Intro" shows as "《Intro》"; a null name shows as "《null》" through string
        // concatenation.
        channelHolder.tvbookName.setText("《"+dataList.get(position).getName()+"》");
        Log.e("信息输出", String.valueOf(dataList.get(position)));
        // Attached only if a listener was set before this bind; the index is read at click time
        // with getAdapterPosition.
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }
    }


    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvbookName;


        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = (TextView)itemView.findViewById(R.id.tv_xieyimingcheng);

        }
    }
}
