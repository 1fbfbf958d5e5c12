/*
 * Binds ZiXunBean.DataBean items to zixun_adapter rows, each showing a title, an introduction, a
 * reading count, a date and a picture loaded with Glide. The introduction and date are set only
 * when non-null, so a row whose value is null keeps the text its view already held. setDataList
 * and setPosion store values without notifying the adapter, so the caller must refresh after
 * replacing the list. Taps reach OnItemClickLitener with the row's position at the moment of the
 * click.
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
import com.zendabex.android.tuohui_android.bean.ZiXunBean;

import java.util.List;

public class ZhuanTiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context; //上下文
    private List<ZiXunBean.DataBeanX.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;


    /**
     * dataList must be non-null, because its size is logged immediately.
     */
    public ZhuanTiAdapter(Context context, List<ZiXunBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出dddd",""+dataList.size());
    }



    public void setDataList(List<ZiXunBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }


    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Returning the position makes every row a separate view type, so onCreateViewHolder runs once
     * per distinct position rather than reusing holders across rows.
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
        View view = getView(R.layout.zixun_adapter, parent);
        return new ChannelHolder(view);
    }

    private View getView(int layout, ViewGroup parent) {
        // attachToRoot false lets the layout root's layout parameters be built from parent without
        // adding the view. RecyclerView adds it itself.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出ssss",""+String.valueOf(dataList.get(position)));
        // No type check is needed, because onCreateViewHolder only creates ChannelHolder.
        final ChannelHolder channelHolder = (ChannelHolder) holder;

            channelHolder.tvbookName.setText(dataList.get(position).getTitle());
            Log.e("信息输出",""+String.valueOf(dataList.get(position)));
            if(dataList.get(position).getIntroduce() != null){
                channelHolder.tvbookInfo.setText(dataList.get(position).getIntroduce());
            }
              // The empty-string prefix turns the reading count into a string, so a numeric count
              // is shown as digits instead of being passed to setText(int), which expects a
              // resource id. For example, 37 displays "37".
              channelHolder.tvZixunFenxiang.setText(""+dataList.get(position).getReadingTimes());
        if(dataList.get(position).getDate() != null){
            channelHolder.tvZixunShijian.setText(dataList.get(position).getDate());
        }


        // Glide loads the picture asynchronously, with the request tied to context, and fills
        // ivBook when loading completes.
        Glide.with(context).load(dataList.get(position).getPic()).into(channelHolder.ivBook);



        // A listener registered after binding takes effect only for rows bound later.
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
        private final TextView tvZixunFenxiang;
        private final TextView tvZixunShijian;
        private final ImageView ivBook;


        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = (TextView) itemView.findViewById(R.id.tv_book_name);
            tvbookInfo = (TextView) itemView.findViewById(R.id.tv_book_info);
            tvZixunFenxiang = (TextView) itemView.findViewById(R.id.tv_zixun_fenxiang);
            tvZixunShijian = (TextView) itemView.findViewById(R.id.tv_zixun_shijian);
            ivBook = (ImageView) itemView.findViewById(R.id.iv_book);
        }
    }
}
