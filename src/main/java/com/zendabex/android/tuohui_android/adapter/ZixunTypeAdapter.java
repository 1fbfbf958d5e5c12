/*
 * Shows ZiXunTypeBean.DataBean entries as a row of buttons in a RecyclerView and highlights one of
 * them. The highlighted index is held in posion, starting at 0, and onBindViewHolder compares each
 * bound position against it: that row gets white text on a green background, all others grey text
 * on a grey background. Callers change the selection with setPosion, which only shows once rows
 * are rebound. Clicks report the holder's current adapter position to OnItemClickLitener.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.ZiXunTypeBean;

import java.util.List;

public class ZixunTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ZiXunTypeBean.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion=0;

    public ZixunTypeAdapter(Context context, List<ZiXunTypeBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出", "" + dataList.size());
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setDataList(List<ZiXunTypeBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so holders are never shared
        // between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = getView(R.layout.zixun_heng_item);
        return new ZixunTypeAdapter.ChannelHolder(view);

    }

    private View getView(int layout) {
        // Inflating with a null parent drops the item root's layout_ attributes, so the
        // LayoutManager's default layout params size the item instead.
        return View.inflate(context, layout, null);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
        if (holder instanceof ZixunTypeAdapter.ChannelHolder) {
            final ZixunTypeAdapter.ChannelHolder channelHolder = (ZixunTypeAdapter.ChannelHolder) holder;
            channelHolder.tvZhuanyeName.setText(dataList.get(position).getName());
            Log.e("信息输出", "" + String.valueOf(dataList.get(position)));
            // Both branches set text color and background, so a rebound button never keeps the
            // previous highlight.
            if(position==posion){
                channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.bg_white));
                channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.btn_quxuexi_luse);
            }else {
                channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.btn_hui);
                channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.texthint_color));
            }
            if (mOnItemClickLitener != null) {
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
        /**
         * R.id.tv_name is cast to Button, so the layout must use a Button there or the cast throws
         * ClassCastException.
         */
        private final Button tvZhuanyeName;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = ((Button) itemView.findViewById(R.id.tv_name));

        }
    }
}
