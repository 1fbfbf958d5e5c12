/*
 * Binds a list of KaoShiBean items to yingyu_monikao_xt_item rows and sets the option label of
 * every row to the fixed text "1". Taps go to OnItemClickLitener with the row's current adapter
 * position. setDataList and setPosion only store values and do not refresh the list.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;

import java.util.List;

public class YingYuXTAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context; //上下文
    private List<KaoShiBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * -1 matches no row index. state starts as an empty string, not null.
     */
    private int posion = -1;
    private String state = "";

    /**
     * dataList must be non-null, since its size is logged at once.
     */
    public YingYuXTAdapter(Context context, List<KaoShiBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出",""+dataList.size());
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion,String state){
        this.posion = posion;
        this.state = state;
    }

    public void setDataList(List<KaoShiBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One view type per position means holders are never shared between different rows.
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
        View view = getView(R.layout.yingyu_monikao_xt_item);
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        // With a null parent, the item root's layout_ attributes are not applied, so the row uses
        // the layout manager's default layout parameters.
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出",""+String.valueOf(dataList.get(position)));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;

            Log.e("信息输出",""+String.valueOf(dataList.get(position)));
            // Every row gets the same label, regardless of its position or its KaoShiBean.
            channelHolder.tvXuangXiang.setText("1");
            // A listener set after the rows were bound only reaches rows bound again later.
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

        private final TextView tvXuangXiang;


        public ChannelHolder(View itemView) {
            super(itemView);
            tvXuangXiang = (TextView) itemView.findViewById(R.id.xuangxiang);

        }
    }
}
