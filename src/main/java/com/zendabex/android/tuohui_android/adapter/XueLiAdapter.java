/*
 * Shows GerenShenfen.DataBean names, one text chip per row from zhuanye_item, and marks one row as
 * selected by comparing each position with the stored posion. Two more inputs, shenfenid and
 * xueliId, can restyle the row at position 2 with the hint colour and a white background, whether
 * or not it is selected. The setters for those three values call notifyDataSetChanged, so every
 * visible row is rebound with the new state. setDataList does not notify, so callers must call a
 * notify method after swapping the list. Taps are passed to OnItemClickLitener with the row's
 * position at click time.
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

public class XueLiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context; //上下文
    private List<GerenShenfen.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted until setPosion is called.
     */
    private int posion;
    int shenfenid;
    String xueliId;


    /**
     * dataList must be non-null here, because its size is logged at once.
     */
    public XueLiAdapter(Context context, List<GerenShenfen.DataBean> dataList,int shenfenid, String xueliId) {
        this.context = context;
        this.dataList = dataList;
        this.shenfenid = shenfenid;
        this.xueliId = xueliId;
        Log.e("信息输出",""+dataList.size());
    }


    public void setshenfenid(int shenfenid) {
        this.shenfenid = shenfenid;
        notifyDataSetChanged();
    }

    public void setXueliId(String xueliId) {
        this.xueliId = xueliId;
        notifyDataSetChanged();
    }

    /**
     * Sets both the highlighted index and xueliId in one step, so only a single full rebind
     * happens.
     */
    public void setPosion(int posion,String xueliId) {
        this.posion = posion;
        this.xueliId = xueliId;
        notifyDataSetChanged();
    }

    public void setDataList(List<GerenShenfen.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * same position.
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
        View view = getView(R.layout.zhuanye_item);
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        // View.inflate with a null parent does not apply the item root's layout_ attributes, so
        // the row gets the default layout parameters of the RecyclerView's layout manager.
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出",""+String.valueOf(dataList.get(position)));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;

            channelHolder.tvZhuanyeName.setText(dataList.get(position).getName());
            Log.e("信息输出",""+String.valueOf(dataList.get(position)));


            // Selection styling is applied first. The checks below may then overwrite it for
            // position 2.
            if(posion == position){
                channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.huang_color));
                channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit);

            }else {
                channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.text_666));
                channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit_white);


            }

            // Example: with shenfenid 1 and posion 2, row 2 first gets the selected colours above.
            // It then switches to the hint colour with a white background here.
            if(shenfenid == 1){
                if(position == 2){
                    channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.texthint_color));
                    channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit_white);


                }
            }else {
                // When shenfenid is not 1, xueliId must be non-null, since equals is called on it.
                if(xueliId.equals("2")){
                    if(position == 2){
                        channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.texthint_color));
                        channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit_white);


                    }
                }
            }



            // The listener is attached only if one was registered before binding.
            // getAdapterPosition is read at click time, so the reported index matches the row's
            // current place.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        //点击将数据带出去走是最外层方法 也就是点击方法体内

                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }


    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        //声明控件
        private final TextView tvZhuanyeName;


        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }
}
