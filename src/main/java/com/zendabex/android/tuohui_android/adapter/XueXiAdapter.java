/*
 * Lists books in one of three modes chosen by titleType: 2 reads rows from tikuList, and any other
 * value reads from dataList. Every row uses the xuexi_adapter layout with a title, an info line, a
 * date and a cover image loaded through Glide. Only the info line differs by mode. titleType is
 * set together with the matching list through setDataList or setTiKuList. Neither setter notifies
 * the adapter, so the caller must call a notify method after switching. Taps are passed to
 * OnItemClickLitener with the row's current adapter position.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.TiKuJiLuBean;
import com.zendabex.android.tuohui_android.bean.XueXiData;

import java.util.List;

public class XueXiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context; //上下文
    private List<XueXiData.DataBeanX.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;
    private int titleType;
    private List<TiKuJiLuBean.DataBeanX.DataBean> tikuList;


    /**
     * dataList must be non-null even when titleType is 2, since its size is logged here.
     */
    public XueXiAdapter(Context context, List<XueXiData.DataBeanX.DataBean> dataList,List<TiKuJiLuBean.DataBeanX.DataBean> tikuList,int titleType) {
        this.context = context;
        this.dataList = dataList;
        this.titleType = titleType;
        this.tikuList = tikuList;
        Log.e("信息输出dddd",""+dataList.size());

    }



    public void setDataList(List<XueXiData.DataBeanX.DataBean> dataList,int titleType) {
        this.dataList = dataList;
        this.titleType = titleType;

    }

    public void setTiKuList(List<TiKuJiLuBean.DataBeanX.DataBean> tikuList,int titleType) {
        this.tikuList = tikuList;
        this.titleType = titleType;

    }


    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Returning the position gives every row its own view type, which is why onCreateViewHolder
     * logs a new viewType for each position it creates.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The count must come from the same list that onBindViewHolder reads for this titleType;
     * otherwise get(position) would run past the end of the shorter list.
     */
    @Override
    public int getItemCount() {
        if(titleType == 2){
            return tikuList.size();
        }else {
           return dataList.size();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("信息输出dddd",""+viewType);
        View view = getView(R.layout.xuexi_adapter, parent);
        return new ChannelHolder(view);
    }

    private View getView(int layout, ViewGroup parent) {
        // Inflating against parent with attachToRoot false applies the layout root's layout
        // parameters without adding the view. RecyclerView attaches it later.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast needs no check, because onCreateViewHolder only returns ChannelHolder.
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        if(titleType == 2){
            // Mode 2 takes every field from tikuList and uses getTypeName as the info line.
            channelHolder.tvbookName.setText(tikuList.get(position).getBookName());

            channelHolder.tvbookInfo.setText(tikuList.get(position).getTypeName());

            Glide.with(context).load(tikuList.get(position).getBookPic()).into(channelHolder.ivBook);
            channelHolder.tvZixunShijian.setText(tikuList.get(position).getDate());
        }else if(titleType == 1){
            channelHolder.tvbookName.setText(dataList.get(position).getBookName());

            // A getIsMaster value of 1 shows 已掌握. A value of 0, or any other value such as 2,
            // falls back to 未掌握.
            if(dataList.get(position).getIsMaster() == 0){
                channelHolder.tvbookInfo.setText("未掌握");
            }else if(dataList.get(position).getIsMaster() == 1){
                channelHolder.tvbookInfo.setText("已掌握");
            }else {
                channelHolder.tvbookInfo.setText("未掌握");
            }

            Glide.with(context).load(dataList.get(position).getBookPic()).into(channelHolder.ivBook);
            channelHolder.tvZixunShijian.setText(dataList.get(position).getDate());
        }else {
            channelHolder.tvbookName.setText(dataList.get(position).getBookName());

            // Any other titleType joins chapter and section with a dash. For example, chapter "3"
            // and section "2" give "3-2".
            channelHolder.tvbookInfo.setText(dataList.get(position).getChapterName()+"-"+dataList.get(position).getSectionName());

            Glide.with(context).load(dataList.get(position).getBookPic()).into(channelHolder.ivBook);
            channelHolder.tvZixunShijian.setText(dataList.get(position).getDate());
        }


        // The listener is bound only if it was set before this row was bound. The position is
        // looked up when the tap happens, not captured here.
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

    public class ChannelHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        //声明控件
        private final TextView tvbookName;
        private final TextView tvbookInfo;
        private final TextView tvZixunShijian;
        private final ImageView ivBook;


        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = (TextView) itemView.findViewById(R.id.tv_book_name);
            tvbookInfo = (TextView) itemView.findViewById(R.id.tv_book_info);
            tvZixunShijian = (TextView) itemView.findViewById(R.id.tv_zixun_shijian);
            ivBook = (ImageView) itemView.findViewById(R.id.iv_book);
        }
    }
}
