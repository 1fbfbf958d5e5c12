/*
 * Lists question counts by question type from CuoTiShuLiang.DataBean items. Each row shows the
 * count with the suffix 道 and a label chosen from the item's type code. The caller supplies the
 * list, may replace it with setDataList (which does not notify), and registers an
 * OnItemClickLitener that receives the row's current adapter position on click.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.CuoTiShuLiang;

import java.util.List;

public class CuoTiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CuoTiShuLiang.DataBean> dataList;

    private OnItemClickLitener mOnItemClickLitener;
    private int posion;

    public CuoTiAdapter(Context context, List<CuoTiShuLiang.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出dddd", "" + dataList.size());
    }

    public void setDataList(List<CuoTiShuLiang.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused at its
     * own position.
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
        Log.e("信息输出dddd",""+viewType);
        View view = getView(R.layout.cuoti_adapter_item, parent);
        return new ChannelHolder(view);
    }

    /**
     * Inflating against the parent without attaching applies the XML root layout params;
     * RecyclerView adds the view itself.
     */
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The unchecked cast holds because onCreateViewHolder only creates ChannelHolder.
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // Example: counts 12 gives the text "12道".
            channelHolder.tvTiMuNum.setText(dataList.get(position).getCounts()+"道");
        // getType must not be null, since equals is called on it. Codes "1" to "5" each pick one
        // fixed label; any other code leaves tvTiMuType showing whatever the layout or an earlier
        // bind of this holder set.
        if (dataList.get(position).getType().equals("1")){
            channelHolder.tvTiMuType.setText("单选题");
        }else if (dataList.get(position).getType().equals("2")){
            channelHolder.tvTiMuType.setText("多选题");
        }else if (dataList.get(position).getType().equals("3")){
            channelHolder.tvTiMuType.setText("填空题");
        }else if (dataList.get(position).getType().equals("4")){
            channelHolder.tvTiMuType.setText("解答题");
        }else if (dataList.get(position).getType().equals("5")){
            channelHolder.tvTiMuType.setText("判断题");
        }
            Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
            //增加事件监听
            if (mOnItemClickLitener != null) {
                // Attached only if the listener was set before binding; the position is read when
                // the click happens.
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }

    }

    public class ChannelHolder extends RecyclerView.ViewHolder {


        private final TextView tvTiMuType;
        private final TextView tvTiMuNum;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvTiMuType = (TextView) itemView.findViewById(R.id.tv_timu_type);
            tvTiMuNum = (TextView) itemView.findViewById(R.id.tv_timu_num);
        }
    }

}
