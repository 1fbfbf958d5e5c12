/*
 * Binds ZiXunBean.DataBeanX.DataBean items into zixun_adapter rows, showing title, detail, reading
 * count, date and a picture loaded with Glide. The list is set in the constructor and can be
 * replaced with setDataList. A click listener registered before binding is attached to each bound
 * row. getItemViewType returns the position, so each position has its own view type and holders
 * are never shared between positions.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.ZiXunBean;

import java.util.List;

public class EngLijuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ZiXunBean.DataBeanX.DataBean> dataList;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;

    /**
     * dataList must not be null, since its size is logged here.
     */
    public EngLijuAdapter(Context context, List<ZiXunBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出dddd", dataList.size() + "");
    }

    /**
     * This replaces the list without notifying the RecyclerView. The caller has to call a notify
     * method for rows to refresh.
     */
    public void setDataList(List<ZiXunBean.DataBeanX.DataBean> dataList) {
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
        private final TextView tvbookName;
        private final TextView tvbookInfo;
        private final TextView tvZixunFenxiang;
        private final ImageView ivBook;
        private final TextView tvZixunShijian;


        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = itemView.findViewById(R.id.tv_book_name);
            tvbookInfo = itemView.findViewById(R.id.tv_book_info);
            tvZixunFenxiang = itemView.findViewById(R.id.tv_zixun_fenxiang);
            tvZixunShijian = itemView.findViewById(R.id.tv_zixun_shijian);
            ivBook = itemView.findViewById(R.id.iv_book);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("信息输出dddd", viewType + "");

        View view = getView(R.layout.zixun_adapter);
        return new ChannelHolder(view);
    }

    /**
     * Inflating with a null root means the layout_width and layout_height on zixun_adapter's root
     * are not applied. The row uses whatever LayoutParams the RecyclerView's layout manager
     * generates.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        Log.e("信息输出ssss", String.valueOf(dataList.get(position)));
        final ChannelHolder channelHolder = (ChannelHolder) holder;

        channelHolder.tvbookName.setText(dataList.get(position).getTitle());
        Log.e("信息输出", String.valueOf(dataList.get(position)));

        // When detail is null, the TextView is left untouched. It keeps the layout's text or
        // whatever an earlier bind of this holder set.
        if (dataList.get(position).getDetail() != null) {
            channelHolder.tvbookInfo.setText(dataList.get(position).getDetail());
        }

        // Appending an empty string hands setText a String. Passing an int count directly would
        // select setText(int) and treat the number as a string resource id.
        channelHolder.tvZixunFenxiang.setText(dataList.get(position).getReadingTimes() + "");

        // A null date leaves the previous text in place, the same as detail above.
        if (dataList.get(position).getDate() != null) {
            channelHolder.tvZixunShijian.setText(dataList.get(position).getDate());
        }
        // Glide loads the picture asynchronously and cancels any earlier request pending on this
        // ImageView before starting the new one.
        Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivBook);

        // The click listener is attached only if one was registered before this bind.
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up when the click happens, not taken from the bound
                    // position. It is -1 while the adapter has an update pending.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }

    }

}
