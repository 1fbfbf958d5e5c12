/*
 * Shows a horizontal strip of title tabs from a list of strings and marks the tab at posion as
 * selected. The starting selection comes from the constructor's type argument. setPosion changes
 * it but does not redraw, so the caller must notify afterwards. Each tab's backing view is sized
 * to a third of the screen width when created, and taps report the current adapter position to the
 * listener set before binding.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;

import java.util.List;

public class EbookTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> dataList;

    private OnItemClickLitener mOnItemClickLitener;

    public EbookTitleAdapter(Context context, List<String> dataList, int type) {

        this.context = context;
        this.dataList = dataList;
        posion = type;
        Log.e("信息输出", "" + dataList.size());
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Index of the highlighted tab; a value outside 0..size-1 leaves every tab unhighlighted.
     */
    private int posion = 0;

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;

    }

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
        View view = getView(R.layout.ebook_heng_item);
        // The width comes from the display, not the parent: a 1080-pixel-wide screen gives
        // 360-pixel tabs, so three fit across.
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int width = metric.widthPixels;  // 屏幕宽度（像素）

        View nameBack = view.findViewById(R.id.tv_name_back);

        ViewGroup.LayoutParams params = nameBack.getLayoutParams();
        // The LayoutParams object is changed in place before the view is first measured, so the
        // new width applies without a setLayoutParams call.
        params.width = width/3;

        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        Log.e("信息输出", "" + dataList.get(i));
        if (viewHolder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) viewHolder;
            channelHolder.tvZhuanyeName.setText(dataList.get(i));
            Log.e("信息输出", "" + dataList.get(i));
            // Both branches set text colour and background, so a rebound tab loses the selected
            // look once the selection moves.
            if (i == posion) {
                channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.bg_white));
                channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.btn_quxuexi_luse);
            } else {
                channelHolder.tvZhuanyeName.setBackgroundResource(R.drawable.btn_hui);
                channelHolder.tvZhuanyeName.setTextColor(context.getResources().getColor(R.color.texthint_color));
            }
                if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position at click time, not the bound i.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView,channelHolder.getAdapterPosition());
                    }
                });
                }


        }

    }


    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvZhuanyeName;

        public ChannelHolder(View itemView) {
            super(itemView);

            // The view is cast to Button, a TextView subclass, so the id must name a Button in the
            // layout or the cast throws.
            tvZhuanyeName = (Button) itemView.findViewById(R.id.tv_name);
        }
    }


}
