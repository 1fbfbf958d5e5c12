/*
 * Binds a list of JiangyiBean.DataBeanX.DataBean items into cards. Each card shows a name, a
 * subtitle whose source depends on titletype, a cover image loaded with Glide, and a buy-or-study
 * state taken from getIsPurchase. Both purchase branches set every state-dependent view, so a
 * recycled card never keeps another card's look. Clicks go to the listener from
 * setOnItemClickLitener, which is attached only if it was set before the card is bound.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.JiangyiBean;

import java.util.List;

public class EbookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<JiangyiBean.DataBeanX.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * The value 2 shows the course name as subtitle; any other value shows province and
     * professional name.
     */
    private int titletype;

    public EbookAdapter(Context context, List<JiangyiBean.DataBeanX.DataBean> dataList, int titletype) {

        this.context = context;
        this.dataList = dataList;
        this.titletype = titletype;
        Log.e("信息输出", "" + dataList.size());
    }

    /**
     * Does not notify; the caller must refresh the view.
     */
    public void setDataList(List<JiangyiBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Read only during binding, so it takes effect after the caller notifies.
     */
    public void setType(int titletype) {
        this.titletype = titletype;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;

    }

    /**
     * One view type per position, so holders are pooled per row.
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
        View view = getView(R.layout.zhuanti_layout_item, parent);
        return new ChannelHolder(view);
    }

    /**
     * Inflating against the parent with attachToRoot false keeps the layout root's layout_
     * attributes and leaves attaching the view to RecyclerView.
     */
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) viewHolder;
            channelHolder.tvbookName.setText(dataList.get(i).getName());
            if (titletype == 2) {
                channelHolder.tvbookInfo.setText(dataList.get(i).getCourseName());
            } else {
                // Joins the two names with a hyphen; for example, province "A" and professional
                // "B" give "A-B".
                channelHolder.tvbookInfo.setText(dataList.get(i).getProvinceName() + "-" + dataList.get(i).getProfessionalName());
            }


            // Glide loads asynchronously, and a new into() on the same ImageView replaces the
            // earlier request, so a recycled card does not show a stale cover.
            Glide.with(context).load(dataList.get(i).getPic()).into(channelHolder.ivBook);

            // A value of 0 means not purchased: a yellow buy button, the price prefixed with ¥
            // (9.9 shows "¥9.9") and the share icon hidden. Any other value shows a green study
            // button, the reading count in hint colour and the share icon.
            if (dataList.get(i).getIsPurchase() == 0) {
                channelHolder.btnStudy.setText("去购买");
                channelHolder.btnStudy.setBackgroundResource(R.drawable.btn_quxuexi_huang);
                channelHolder.tvbookPrice.setText("¥" + dataList.get(i).getPrice());
                channelHolder.tvbookPrice.setTextColor(context.getResources().getColor(R.color.huang_color));
                channelHolder.iv_shared.setVisibility(View.GONE);
            } else {
                channelHolder.btnStudy.setText("去学习");
                channelHolder.btnStudy.setBackgroundResource(R.drawable.btn_quxuexi_lv);
                channelHolder.iv_shared.setVisibility(View.VISIBLE);
                channelHolder.tvbookPrice.setText(dataList.get(i).getReadingTimes() + "");
                channelHolder.tvbookPrice.setTextColor(context.getResources().getColor(R.color.texthint_color));
            }

            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position at click time, not the bound i.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }

        }

    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvbookName;
        private final TextView tvbookPrice;
        private final ImageView ivBook;
        private final Button btnStudy;
        private final TextView tvbookInfo;
        private final ImageView iv_shared;

        public ChannelHolder(View itemView) {
            super(itemView);

            tvbookName = (TextView) itemView.findViewById(R.id.tv_book_name);
            tvbookInfo = (TextView) itemView.findViewById(R.id.tv_book_info);
            tvbookPrice = (TextView) itemView.findViewById(R.id.tv_book_price);
            ivBook = (ImageView) itemView.findViewById(R.id.iv_book);
            iv_shared = (ImageView) itemView.findViewById(R.id.iv_shared);
            btnStudy = (Button) itemView.findViewById(R.id.btn_study);
        }
    }


}
