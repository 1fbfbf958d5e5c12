/*
 * Shows a list of strings as selectable title items, drawing the item whose index equals posion
 * with a highlighted background and text colour and every other item in grey. Each item's
 * background view is sized to one third of the screen width. Taps are passed to the
 * OnItemClickLitener with the item's current adapter position. setPosion and setDataList only
 * store their values, so the list is redrawn only when the caller triggers a rebind.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;

import java.util.List;

public class LiebiaoTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickLitener mOnItemClickLitener;
    private List<String> strings;
    /**
     * Index of the highlighted item, defaulting to 0 so the first title starts highlighted;
     * onBindViewHolder compares it with each bound position.
     */
    private int posion = 0;
    private Context context;

    public LiebiaoTitleAdapter(Context context, List<String> strings) {
        this.context = context;
        this.strings = strings;
        // Reads strings.size(), so a null list throws here rather than later in getItemCount.
        Log.e("信息输出", "" + strings.size());
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setDataList(List<String> dataList) {
        this.strings = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, and RecyclerView reuses holders only within a
        // type, so a holder is never rebound to a different index.
        return position;
    }

    @Override
    public int getItemCount() {

        return strings.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View.inflate with a null root drops the item root's layout params, but the child looked
        // up next keeps its own, which is why its width can be changed.
        View view = getView(R.layout.changwen_title_item);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        View nameBack = view.findViewById(R.id.tv_name_back);
        ViewGroup.LayoutParams layoutParams = nameBack.getLayoutParams();
        // Integer division of the screen width, e.g. 1080 px gives 360 px, so three items fill the
        // width and a fourth scrolls in.
        layoutParams.width = width / 3;

        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Log.e("信息输出", "" + strings.get(position));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            channelHolder.tvZhuanyeName.setText(strings.get(position));
            Log.e("信息输出", "" + strings.get(position));
            // Only the index equal to posion gets the green background with white text; all others
            // get the grey background and hint colour.
            if (position == posion) {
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
                        // getAdapterPosition is read at click time, so the reported index follows
                        // the item even if positions shift after binding.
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
