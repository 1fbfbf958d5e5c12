/*
 * Binds a list of answer options to RecyclerView rows, one row per KaoShiBean.ShiTiDaAn item, each
 * built from the monikao_daan_item layout. For each row, onBindViewHolder sets the option text, a
 * letter label chosen by position and an optional picture loaded with Glide, then picks a
 * highlighted or a plain style. The style depends on the index stored through setPosion and on
 * each item's isStateTemp flag, so a caller changes the selection by calling setPosion and then
 * notifying the adapter. Taps are forwarded to the OnItemClickLitener registered with
 * setOnItemClickLitener, which has to be set before rows are bound for their clicks to reach it.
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

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;

import java.util.List;

public class EngOtherXuanXiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to start Glide requests and to look up colours while binding.
     */
    private Context context;
    private List<KaoShiBean.ShiTiDaAn> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Index of the option passed to setPosion; the starting value -1 matches no position, so until
     * it is set only items whose isStateTemp flag is true are highlighted.
     */
    private int posion = -1;
    private String daan;
    private String state = "";

    /**
     * The list must not be null: its size is read here for the log, and getItemCount and
     * onBindViewHolder read it again later.
     */
    public EngOtherXuanXiangAdapter(Context context, List<KaoShiBean.ShiTiDaAn> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出", dataList.size() + "");
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Only stores the selected index and the state text and redraws nothing, so the caller has to
     * notify the adapter, for example with notifyDataSetChanged(), before the highlight moves to
     * the new row.
     */
    public void setPosion(int posion, String state) {
        this.posion = posion;
        this.state = state;
    }

    /**
     * Swaps in a new list by reference without telling the RecyclerView; the caller must call a
     * notify method afterwards, or the view keeps the old row count and the old bindings.
     */
    public void setDataList(List<KaoShiBean.ShiTiDaAn> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returning the position makes every row its own view type, so the RecyclerView pools holders
     * per position and a holder built for row 2 is reused only for row 2; onCreateViewHolder
     * ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count is exactly the list size; with an empty list no row is created or bound.
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.monikao_daan_item);
        return new ChannelHolder(view);
    }

    /**
     * View.inflate with a null root builds the row without a parent; the RecyclerView attaches it
     * when the holder is laid out.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("信息输出", dataList.get(position) + "");
        daan = dataList.get(position).getDaan();
        // Every holder comes from onCreateViewHolder, which always builds a ChannelHolder, so this
        // test passes for every bind.
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;


            // Each branch fills one position with the same steps and differs only in the letter
            // label, A for 0 through O for 14: for position 2 the text comes from
            // dataList.get(2).getXuanXiang() and the label reads C. Positions 15 and above match
            // no branch and get none of these three views set. The size check inside each branch
            // holds whenever position is below getItemCount.
            if (position == 0) {
                if (dataList.size() > 0) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(0).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("A");
                    // The picture is made visible and loaded through Glide only for a non-null,
                    // non-empty address; otherwise the ImageView is set GONE, so a picture from an
                    // earlier bind of this holder does not stay on screen and the row leaves no
                    // empty space for it.
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }

                }
            } else if (position == 1) {
                if (dataList.size() > 1) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(1).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("B");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            } else if (position == 2) {
                if (dataList.size() > 2) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(2).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("C");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            } else if (position == 3) {
                if (dataList.size() > 3) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(3).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("D");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            } else if (position == 4) {
                if (dataList.size() > 4) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(4).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("E");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }  else if (position == 5) {
                if (dataList.size() > 5) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(5).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("F");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }   else if (position == 6) {
                if (dataList.size() > 6) {
                    // Concatenating with an empty string turns the value into a String, so if
                    // getXuanXiang returns null this row shows the text null.
                    channelHolder.tvZhuanyeName.setText(dataList.get(6).getXuanXiang() + "");
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("G");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }   else if (position == 7) {
                if (dataList.size() > 7) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(7).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("H");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }  else if (position == 8) {
                if (dataList.size() > 8) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(8).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("I");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }  else if (position == 9) {
                if (dataList.size() > 9) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(9).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("J");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }  else if (position == 10) {
                if (dataList.size() > 10) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(10).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("K");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            } else if (position == 11) {
                if (dataList.size() > 11) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(11).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("L");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position == 12) {
                if (dataList.size() > 12) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(12).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("M");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }  else if (position == 13) {
                if (dataList.size() > 13) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(13).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("N");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            } else if (position == 14) {
                if (dataList.size() > 14) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(14).getXuanXiang());
                    Log.e("信息输出", dataList.get(position) + "");
                    channelHolder.tvXuangXiang.setText("O");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }

                }
            }


            // The stored index is checked first; when it equals this position the row gets the
            // highlighted container and label background regardless of the item's own flag.
            if (posion == position) {//当前选中的选项高亮显示

                Log.e("选项信息", "" + position + "****" + channelHolder.tvXuangXiang.getText().toString());
                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.xuanxiang);
            } else {
                // Items flagged by isStateTemp get the same highlighted look as the selected row,
                // so with posion 1 and item 3 flagged, rows 1 and 3 are both highlighted at once.
                if (dataList.get(position).isStateTemp()) {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.xuanxiang);
                    Log.e("选项信息11", "" + position + "****" + channelHolder.tvXuangXiang.getText().toString());
                } else {

                    Log.e("选项信息22", "" + position + "****" + channelHolder.tvXuangXiang.getText().toString());
                    // Only this plain style also sets the label's text colour, to black, alongside
                    // the white container and grey label backgrounds.
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.black));
                }
            }

            // The click listener is attached only if one was registered before this bind; one
            // registered later reaches a row only after that row is bound again.
            if (mOnItemClickLitener != null) {

                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time instead of capturing position,
                        // so the index follows later inserts or moves; it is
                        // RecyclerView.NO_POSITION (-1) while an adapter update is still waiting
                        // for layout.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });

            }


        }
    }


    /**
     * Looks up the option text, picture, letter label and row container once per inflated view, so
     * binding does not search the layout again.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvZhuanyeName;
        private final ImageView ivMoNiKao;
        private final TextView tvXuangXiang;
        private final LinearLayout llXuanXiang;

        public ChannelHolder(View itemView) {
            super(itemView);

            this.tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            this.ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
            this.tvXuangXiang = (TextView) itemView.findViewById(R.id.xuangxiang);
            this.llXuanXiang = (LinearLayout) itemView.findViewById(R.id.ll_xuangxiang);
        }
    }

}
