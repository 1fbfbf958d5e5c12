/*
 * Shows a numbered list of answer rows, one per KaoShiBean, each with the text of the first entry
 * of its answer list and a round option label. One row, chosen by setPosion, is drawn as marked.
 * With state "1" it gets the zhengque icon on the xuanxiang_bg background; with any other state it
 * gets the cuowu icon on the cuo background. All other rows get a white background and a grey
 * label with black text. setPosion and setDataList store values without notifying, so the caller
 * must trigger a rebind for the marking to show. Taps are forwarded to OnItemClickLitener.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;

import java.util.List;

public class YingYuXTDaAnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context; //上下文
    private List<KaoShiBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * -1 matches no position, so no row is marked until setPosion gives an index.
     */
    private int posion = -1;
    /**
     * state must stay non-null, because the bind calls equals on it.
     */
    private String state = "";

    /**
     * dataList must be non-null, since its size is logged immediately.
     */
    public YingYuXTDaAnAdapter(Context context, List<KaoShiBean> dataList) {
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

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder marked for one row is never reused for
        // another row.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.yingyu_monikao_daan_item);
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出",""+String.valueOf(dataList.get(position)));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;

            // Each item's getListDaAn must be non-empty and must hold a KaoShiBean.RightDaAn
            // first; otherwise get(0) or the cast throws.
            channelHolder.tvZhuanyeName.setText(((KaoShiBean.RightDaAn) dataList.get(position).getListDaAn().get(0)).getShitiDaan());


            Log.e("信息输出",""+String.valueOf(dataList.get(position)));
            // Concatenating with an empty string passes text, not an int resource id, to setText.
            // Position 0 shows "1", and position 4 shows "5".
            channelHolder.tvXuangXiang.setText(""+(position+1));

            // Example: after setPosion(2, "0") and a rebind, row 2 shows the cuowu icon with an
            // empty label, while rows 0, 1 and 3 show "1", "2" and "4".
            if (posion == position) {
                if(state.equals("1")){
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                    // The number is cleared so only the result icon shows in the marked row.
                    channelHolder.tvXuangXiang.setText("");
                }else {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                    channelHolder.tvXuangXiang.setText("");
                }

            } else {

                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.black));
            }


            // The click reports getAdapterPosition at tap time, which the caller can pass back to
            // setPosion to move the mark.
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
        private final ImageView ivMoNiKao;
        private final TextView tvXuangXiang;
        private final LinearLayout llXuanXiang;


        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
            tvXuangXiang = (TextView) itemView.findViewById(R.id.xuangxiang);
            llXuanXiang = (LinearLayout) itemView.findViewById(R.id.ll_xuangxiang);
        }
    }
}
