/*
 * Lists GerenShenfen.DataBean names as selectable labels. The row whose index is held in posion is
 * drawn highlighted, and the other rows are coloured by a rule that depends on xueliId. The
 * constructor and setDataList derive posion from xueliId: "2" gives row 0, "1" gives row 1, and
 * anything else keeps the current value. setPosion sets both values and redraws, while setXueliId
 * changes only the colouring rule. Clicks go to the registered OnItemClickLitener with the row's
 * current adapter position.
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

public class CengCiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GerenShenfen.DataBean> dataList;
    private int posion;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Chooses the colouring rule in onBindViewHolder. It is compared with equals, so it must not
     * be null once the constructor runs.
     */
    String xueliId;
    public CengCiAdapter(Context context, List<GerenShenfen.DataBean> dataList,String xueliId) {
        this.context = context;
        this.dataList = dataList;
        this.xueliId = xueliId;
        // Logging the size requires a non-null list.
        Log.e("信息输出",""+dataList.size());
        // With any value other than "1" or "2", posion keeps its default 0, so the first row
        // starts highlighted.
        if (xueliId.equals("2")){
            posion = 0 ;
        }else if (xueliId.equals("1")){
            posion = 1 ;
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Sets the highlighted row and the colouring rule together and redraws every row; unlike
     * setDataList, it does not derive the row from the type.
     */
    public void setPosion(int posion,String type) {
        this.posion = posion;
        this.xueliId = type;
        notifyDataSetChanged();


    }
    public void setXueliId(String type){
        this.xueliId = type;
        notifyDataSetChanged();

    }

    /**
     * Recomputes posion from the current xueliId but does not notify, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setDataList(List<GerenShenfen.DataBean> dataList) {
        this.dataList = dataList;
        if (xueliId.equals("2")){
            posion = 0 ;
        }else if (xueliId.equals("1")){
            posion = 1 ;
        }
    }


    /**
     * One view type per position, so a holder is only rebound at its own position.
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
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出",""+ String.valueOf(dataList.get(position)));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            channelHolder.tvZhuanyeName.setText(dataList.get(position).getName());
            Log.e("信息输出",""+ String.valueOf(dataList.get(position)));
            // The highlighted row takes precedence over the xueliId rule. Example: with xueliId
            // "1" and posion 1, row 1 gets huang_color on yuanjiao_exit, row 0 gets
            // texthint_color, and row 2 gets text_666, both on yuanjiao_exit_white.
            if (posion == position) {
                channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.huang_color));
                channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit);
            }else{
                // Every branch sets both the text colour and the background, so a holder rebound
                // after the selection moves loses its old highlight.
                if (xueliId.equals("2")){
                    if (position == 0){
                        channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.text_666));
                        channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit_white);
                    }else {
                        channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.texthint_color));
                        channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit_white);
                    }

                }else if (xueliId.equals("1")){
                    if (position == 0){
                        channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.texthint_color));
                        channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit_white);
                    }else {
                        channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.text_666));
                        channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit_white);
                    }
                }else {
                    channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.text_666));
                    channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.yuanjiao_exit_white);
                }

            }


            //增加事件监听
            if (mOnItemClickLitener != null) {
                // Attached only if the listener was set before binding; the position is read at
                // click time rather than taken from the bind.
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

        private final TextView tvZhuanyeName;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
