/*
 * Lists the answer options of one question and highlights those whose positions appear in arrlist.
 * arrlist is a list of decimal position strings that the caller owns, toggles and hands in through
 * setList. Each bind first resets a row to the unselected look, then applies the selected look if
 * the row's index matches an entry. A tap reports the row's current adapter position to the
 * listener from setOnItemClickLitener, which must be set before binding.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;

import java.util.ArrayList;
import java.util.List;

public class DuoXuanXiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<KaoShiBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion = -1;
    private String state = "";
    /**
     * Positions to highlight, as strings such as "0" or "2". Every entry must parse as an int, or
     * binding throws NumberFormatException.
     */
    ArrayList<String> arrlist = new ArrayList<>();

    public DuoXuanXiangAdapter(Context context, List<KaoShiBean> dataList) {

        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出", "" + dataList.size());
    }

    private boolean mIsSelectable;
    /**
     * Maps position to checked. SparseBooleanArray.get returns false for keys never put, so
     * unknown positions read as unchecked.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    /**
     * Swaps in a new selection list and clears the checked map without notifying, so the caller
     * must refresh the view.
     */
    public void updateDataSet(ArrayList<String> list) {
        arrlist = list;
        mSelectedPositions = new SparseBooleanArray();
    }

    public ArrayList<String> getSelectedItem() {
        ArrayList<String> selectList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (isItemChecked(i)) {
            }
        }
        return selectList;
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);

    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;

    }

    public void setPosion(int posion, String state) {
        this.posion = posion;
        this.state = state;
    }

    /**
     * Stores the caller's list itself, not a copy, so the caller's later changes show on the next
     * bind; it then notifies so every row redraws.
     */
    public void setList(ArrayList<String> arrlist) {
        this.arrlist = arrlist;
        notifyDataSetChanged();

    }

    /**
     * Does not notify; the caller must refresh the view.
     */
    public void setDataList(List<KaoShiBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One view type per position, so holders are pooled per row.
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
        View view = null;
        view = getView(R.layout.monikao_daan_item);
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        Log.e("信息输出", "" + String.valueOf(dataList.get(i)));
        if (viewHolder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) viewHolder;
            // The text comes from the first entry of item i's getListTi list, so each item needs
            // at least one entry or get(0) throws.
            channelHolder.tvZhuanyeName.setText(dataList.get(i).getListTi().get(0).getXuanXiang());
            Log.e("信息输出", "" + String.valueOf(dataList.get(i)));

            // The label is the 1-based row number; for example, row 2 shows "3".
            channelHolder.tvXuangXiang.setText(i + 1 + "");
            // Resets to the unselected look on every bind. Without this, a row dropped from
            // arrlist would keep its green look when rebound.
            channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
            channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
            channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.black));
            // For example, arrlist ["0","2"] turns rows 0 and 2 green with labels "1" and "3". A
            // duplicate entry only applies the same look twice.
            if (arrlist.size() > 0) {
                for (int j = 0; j < arrlist.size(); j++) {
                    if (i == Integer.parseInt(arrlist.get(j))) {
                        Log.e("多选题输出", "选中");
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_luse);
                        channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.white));
                        channelHolder.tvXuangXiang.setText(i + 1 + "");
                    }
                }
            }
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reports the position at click time, not the bound i.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }

        }

    }


    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvZhuanyeName;
        private final ImageView ivMoNiKao;
        private final LinearLayout llXuanXiang;
        private final TextView tvXuangXiang;

        public ChannelHolder(View itemView) {
            super(itemView);

            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
            tvXuangXiang = (TextView) itemView.findViewById(R.id.xuangxiang);
            llXuanXiang = (LinearLayout) itemView.findViewById(R.id.ll_xuangxiang);

        }
    }


}
