/*
 * Fills a RecyclerView with one card per KaotiBean.DataBean, showing its name, type text, price
 * and picture. Each card also has a button whose label and background depend on whether the item
 * was bought and on the type flag given to the constructor. Cards are inflated from
 * zhuanti_layout_item, their views are looked up once in ChannelHolder, and onBindViewHolder fills
 * them. A listener set through setOnItemClickLitener before binding receives the tapped card and
 * its current adapter position.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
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

public class EngTuijianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<KaotiBean.DataBean> dataList;
    private int posion;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Chosen once by the caller: for bought items, 1 gives the label 去练习 and any other value gives
     * 去学习. Items that are not bought ignore it.
     */
    private int type;

    /**
     * The list is read at once for logging, so a null list fails here with a NullPointerException.
     */
    public EngTuijianAdapter(Context context, List<KaotiBean.DataBean> dataList,int type) {
        this.context = context;
        this.dataList = dataList;
        this.type=type;
        Log.e("信息输出", dataList.size()+"");
    }


    /**
     * Only swaps the reference; the RecyclerView redraws only after the caller calls one of the
     * adapter's notify methods.
     */
    public void setDataList(List<KaotiBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Every position is its own view type, so a holder is reused only for the same position.
     * onCreateViewHolder ignores the value and inflates the same layout for any type.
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
        return new EngTuijianAdapter.ChannelHolder(view);
    }

    private View getView(@LayoutRes int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Log.e("信息输出", dataList.get(position)+"");
        if (holder instanceof EngTuijianAdapter.ChannelHolder) {
            final EngTuijianAdapter.ChannelHolder channelHolder = (EngTuijianAdapter.ChannelHolder) holder;
            channelHolder.tvbookName.setText(dataList.get(position).getName());
            channelHolder.tvbookInfo.setText(dataList.get(position).getType());
            channelHolder.tvbookPrice.setText("¥"+dataList.get(position).getPrice());
            Glide.with(context)
                    .load(dataList.get(position).getPic())
                    .into(channelHolder.ivBook);

            Log.e("信息输出",dataList.get(position)+"");
            channelHolder.iv_shared.setVisibility(View.GONE);

            // 0 means not bought and gives a yellow 去购买 button. Any other value gives the green
            // background, with the label picked by type; for example, isPurchase 1 with type 1
            // shows 去练习.
            if(dataList.get(position).getIsPurchase()==0){
                channelHolder.btnStudy.setText("去购买");
                channelHolder.btnStudy.setBackgroundResource(R.drawable.btn_quxuexi_huang);
            }else{
                if(type==1){
                    channelHolder.btnStudy.setText("去练习");
                }else{
                    channelHolder.btnStudy.setText("去学习");
                }

                channelHolder.btnStudy.setBackgroundResource(R.drawable.btn_quxuexi_lv);
            }

            // The listener is read when the row is bound, so one set after binding reaches only
            // rows bound later.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, so the index reflects inserts
                        // or removals made after this row was bound.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });

            }
        }

    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final ImageView ivBook;
        private final TextView tvbookName;
        private final TextView tvbookInfo;
        private final TextView tvbookPrice;
        private final Button btnStudy;
        private final ImageView iv_shared;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = itemView.findViewById(R.id.tv_book_name);
            tvbookInfo = itemView.findViewById(R.id.tv_book_info);
            tvbookPrice = itemView.findViewById(R.id.tv_book_price);
            ivBook = itemView.findViewById(R.id.iv_book);
            btnStudy = itemView.findViewById(R.id.btn_study);
            iv_shared = itemView.findViewById(R.id.iv_shared);
        }

    }
}
