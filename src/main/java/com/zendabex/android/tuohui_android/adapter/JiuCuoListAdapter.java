/*
 * Binds JiuCuoBean.DataBeanX.DataBean items to RecyclerView rows showing each item's title,
 * content and date. The list is held by reference and replaced by setDataList without notifying,
 * and every position is its own view type. Row taps reach OnItemClickLitener with the row view and
 * the position read when the tap happens.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.JiuCuoBean;

import java.util.List;

public class JiuCuoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<JiuCuoBean.DataBeanX.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;


    /**
     * Stores the references as given. A null list later makes getItemCount throw.
     */
    public JiuCuoListAdapter(Context context, List<JiuCuoBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Does not notify. Call notifyDataSetChanged afterwards, or the rows on screen keep showing
     * the old list.
     */
    public void setDataList(List<JiuCuoBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same row.
        return position;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = getView(R.layout.jiucuo_list_item, parent);
        return new ChannelHolder(view);

    }

    /**
     * Inflates with the parent as root but without attaching, so the item's XML layout params are
     * kept.
     */
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChannelHolder) {

            final ChannelHolder channelHolder = (ChannelHolder) holder;

            // A null title, content or date shows as an empty field, since a TextView treats null
            // text as empty.
            channelHolder.tvJiuTitle.setText(dataList.get(position).getTitle());
            channelHolder.tvJiuContent.setText(dataList.get(position).getContent());
            channelHolder.tvJiuTime.setText(dataList.get(position).getDate());

            // The handler is attached only if a listener exists when the row is bound, and
            // getAdapterPosition supplies the row's position at the moment of the tap.
            if (mOnItemClickLitener != null) {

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


        private final TextView tvJiuTitle;
        private final TextView tvJiuContent;
        private final TextView tvJiuTime;

        public ChannelHolder(View itemView) {
            super(itemView);


            tvJiuTitle = itemView.findViewById(R.id.tv_jicuo_title);
            tvJiuContent = itemView.findViewById(R.id.tv_jiucuo_content);
            tvJiuTime = itemView.findViewById(R.id.tv_jiucuo_time);

        }
    }
}
