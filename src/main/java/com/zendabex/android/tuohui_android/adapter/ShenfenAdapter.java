/*
 * Shows GerenShenfen entries as a single-choice list: each row inflates zhuanye_item and puts the
 * entry's name into tv_name. The row whose index equals posion gets huang_color text on the
 * yuanjiao_exit background, and every other row gets text_666 on yuanjiao_exit_white. setPosion
 * and setDataList only store their value, so the caller must refresh the adapter for the highlight
 * or list to change, and taps are forwarded to OnItemClickLitener with the row's current position.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.GerenShenfen;

import java.util.List;

public class ShenfenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GerenShenfen.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Starts at 0, so the first row is highlighted before setPosion is ever called.
     */
    private int posion ;
    /**
     * Logs dataList.size(), so a null list throws here.
     */
    public ShenfenAdapter(Context context, List<GerenShenfen.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出", "" + dataList.size());
    }
    
    public void setDataList(List<GerenShenfen.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * No refresh happens here; after setPosion(2), row 2 gets the highlight only once
     * notifyDataSetChanged rebinds the rows.
     */
    public void setPosion(int posions) {
        this.posion = posions;
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * Each position is its own view type, so holders are only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        //判断item的类型
        return position;
    }
    @Override
    public int getItemCount() {

        return dataList.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局，
        View view = null;
        view = getView(R.layout.zhuanye_item);


        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出", "" + dataList.get(position));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
         channelHolder.tvZhuanyeName.setText(dataList.get(position).getName());
            Log.e("信息输出", "" + dataList.get(position));
            // Both branches set text color and background, because a holder can come back still
            // carrying the highlight from its previous bind.
            if (posion ==position){
                channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.huang_color));
                channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit);

            }else {
                channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.text_666));
                channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit_white);

            }

            if (mOnItemClickLitener != null) {


            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The position is read when the tap happens, so it reflects the row's current
                    // index rather than the one at bind time.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());


                }
            });

        }
        }
    }
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvZhuanyeName;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
