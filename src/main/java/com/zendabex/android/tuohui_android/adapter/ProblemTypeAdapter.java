/*
 * Shows ProblemType.DataBean names as buttons in a RecyclerView, drawing the button at posion in
 * the green selected style and all others in grey. The host moves the selection with setPosion and
 * receives clicks through setOnItemClickLitener. Both only store values, so the host must notify
 * the adapter to redraw, and the listener must be set before binding.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.ProblemType;

import java.util.List;

/**
 * 问题类型适配器
 */
public class ProblemTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProblemType.DataBean> dataList;
    private Context context;
    /**
     * Index of the selected button, which starts as the first; -1 or any index past the end would
     * leave every button grey.
     */
    private int posion = 0;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    public void setPosion(int posion){
        this.posion = posion;
    }
    private OnItemClickLitener mOnItemClickLitener;

    public ProblemTypeAdapter(Context context, List<ProblemType.DataBean> dataList) {
        this.context = context;
       this.dataList = dataList;
        Log.e("信息输出",""+dataList.size());
    }
    public void setDataList(List<ProblemType.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Each position is its own view type, so holders are never shared between positions.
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
        View view = getView(R.layout.problem_heng_item);
        return new ChannelHolder(view);
    }


    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出",""+String.valueOf(dataList.get(position)));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
                    channelHolder.tvZhuanyeName.setText(dataList.get(position).getName());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    // Only the button at posion gets white text on the green background, and all
                    // others get hint-colored text on grey; both branches set the color and the
                    // background, so a rebound button never keeps the other style.
                    if(position==posion){
                        channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.bg_white));
                        channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.btn_quxuexi_luse);
                    }else{
                        channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.btn_hui);
                        channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.texthint_color));
                    }
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The index comes from getAdapterPosition at click time; passing it to
                        // setPosion and then notifying the adapter moves the green highlight to
                        // the clicked button.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final Button tvZhuanyeName;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = (Button) itemView.findViewById(R.id.tv_name);
           }
    }

}
