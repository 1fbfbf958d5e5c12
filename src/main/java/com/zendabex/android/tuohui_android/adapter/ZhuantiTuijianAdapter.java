/*
 * Binds a list of KaotiBean.DataBean items into RecyclerView cards, each showing the item's name,
 * a "province-professional" line, a ¥-prefixed price, a picture loaded through Glide, and an
 * action button. onCreateViewHolder inflates the same card layout for every row, ChannelHolder
 * caches its child views, and onBindViewHolder fills them from the list entry at that position.
 * The button's label and color come from the entry's purchase flag and from the type passed to the
 * constructor. Row clicks go to the OnItemClickLitener, which must be set before rows are bound.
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
import com.zendabex.android.tuohui_android.bean.KaotiBean;

import java.util.List;

public class ZhuantiTuijianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Only the reference is kept; setDataList swaps it, and the RecyclerView redraws only after
     * one of the adapter's notify methods is called.
     */
    private List<KaotiBean.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;
    /**
     * Picks the label for purchased items: 1 gives "去练习", any other value gives "去学习".
     */
    private int type;

    public ZhuantiTuijianAdapter(Context context, List<KaotiBean.DataBean> dataList,int type) {
        this.context = context;
        this.dataList = dataList;
        this.type=type;
        // Logging the size dereferences the list, so a null list fails here with a
        // NullPointerException.
        Log.e("信息输出", "" + dataList.size());
    }


    public void setDataList(List<KaotiBean.DataBean> dataList) {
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
        // Each position becomes its own view type, so a recycled holder is only reused for the
        // same position; onCreateViewHolder still ignores viewType and inflates one layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = getView(R.layout.zhuanti_layout_item, parent);
        return new ZhuantiTuijianAdapter.ChannelHolder(view);


    }

    private View getView(int layout, ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the card's layout_ attributes resolve
        // against the RecyclerView, which attaches the view itself.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
        if (holder instanceof ZhuantiTuijianAdapter.ChannelHolder) {
            final ZhuantiTuijianAdapter.ChannelHolder channelHolder = (ZhuantiTuijianAdapter.ChannelHolder) holder;
            channelHolder.tvbookName.setText(dataList.get(position).getName());
            channelHolder.tvbookInfo.setText(dataList.get(position).getProvinceName() + "-" + dataList.get(position).getProfessionalName());
            channelHolder.tvbookPrice.setText("¥" + dataList.get(position).getPrice());
            Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivBook);
            Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
            // The share icon is hidden on every row of this list.
            channelHolder.iv_shared.setVisibility(View.GONE);
            // 0 means not purchased, so the button reads "去购买" on the yellow background; any other
            // value counts as purchased and gets the green background.
            if (dataList.get(position).getIsPurchase() == 0) {
                channelHolder.btnStudy.setText("去购买");
                channelHolder.btnStudy.setBackgroundResource(R.drawable.btn_quxuexi_huang);
            } else {
                if(type==1){
                    channelHolder.btnStudy.setText("去练习");
                }else {
                    channelHolder.btnStudy.setText("去学习");
                }

                channelHolder.btnStudy.setBackgroundResource(R.drawable.btn_quxuexi_lv);
            }
            // The listener is captured at bind time, so one set later only reaches rows bound
            // after that.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, so it reflects moves since
                        // binding; for a row already removed it is RecyclerView.NO_POSITION (-1).
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }

                });
            }

        }
    }


    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvbookName;
        private final TextView tvbookInfo;
        private final TextView tvbookPrice;
        private final ImageView ivBook;
        private final Button btnStudy;
        private final ImageView iv_shared;


        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = ((TextView) itemView.findViewById(R.id.tv_book_name));
            tvbookInfo = ((TextView) itemView.findViewById(R.id.tv_book_info));
            tvbookPrice = ((TextView) itemView.findViewById(R.id.tv_book_price));
            ivBook = ((ImageView) itemView.findViewById(R.id.iv_book));
            btnStudy = ((Button) itemView.findViewById(R.id.btn_study));
            iv_shared = ((ImageView) itemView.findViewById(R.id.iv_shared));


        }
    }
}
