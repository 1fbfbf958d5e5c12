/*
 * Binds a list of KaoShiBean.ShiTiDaAn answer options into RecyclerView rows, each showing a
 * letter from A to O for positions 0 to 14, the option text and an optional picture loaded with
 * Glide. The host records the picked row with setPosion and a click callback with
 * setOnItemClickLitener. onBindViewHolder then combines the stored posion with each item's
 * isStateTemp flag to choose between the highlighted and the plain style. Both setters only store
 * values, so the host must notify the adapter before changes show, and the listener must be set
 * before rows are bound for clicks to be wired.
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

/**
 * 考试答案选项
 */
public class OtherXuanXiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Option list the adapter shows; getItemCount and every bind read it directly, so it must not
     * be null, and a list replaced through setDataList appears only after the adapter is notified.
     */
    private List<KaoShiBean.ShiTiDaAn> dataList;
    private Context context;
    private String daan;
    /**
     * Index of the option the user picked; -1 means no pick yet, which lets onBindViewHolder fall
     * back to each item's isStateTemp flag to decide the highlight.
     */
    private int posion = -1;
    private String state="";

    /**
     * The listener is attached inside onBindViewHolder only if it is non-null at that moment, so
     * set it before rows are bound or rebind them afterwards.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * Stores the chosen row and a state string without redrawing; for example setPosion(2, s)
     * followed by notifyDataSetChanged makes row C the only row drawn in the picked style on the
     * next bind.
     */
    public void setPosion(int posion,String state){
        this.posion = posion;
        this.state=state;
        Log.e("信息输出","******"+posion);
    }
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Logging dataList.size() here means a null list throws a NullPointerException at
     * construction.
     */
    public OtherXuanXiangAdapter(Context context, List<KaoShiBean.ShiTiDaAn> dataList) {
        this.context = context;
       this.dataList = dataList;
        Log.e("信息输出",""+dataList.size());
    }
    /**
     * Swaps the list reference only; rows already on screen keep their old content until the
     * caller notifies the adapter.
     */
    public void setDataList(List<KaoShiBean.ShiTiDaAn> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returning the position makes each row its own view type, so a holder created for row 3 is
     * only ever rebound at row 3 and never reused for another option.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * One row per option; an empty list shows no rows and onBindViewHolder is never called.
     */
    @Override
    public int getItemCount() {
            return dataList.size();

    }

    /**
     * Every row uses the same layout, so viewType has no effect on what is inflated.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.monikao_daan_item);
        return new ChannelHolder(view);
    }


    /**
     * Inflating without a parent means the layout root's own layout attributes from the XML are
     * not applied, and the layout manager supplies default layout params instead.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    /**
     * Fills the row in three steps: text, letter and picture chosen by position, then the
     * background style taken from posion and the item's isStateTemp flag, then the click listener.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出",""+String.valueOf(dataList.get(position)));
        daan = dataList.get(position).getDaan();
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // Each branch maps one fixed position to a letter, from position 0 as A to position 14
            // as O; a row at position 15 or higher gets no text, letter or picture set, though the
            // highlight and click steps below still run.
            if (position == 0) {
               // The RecyclerView only binds positions below getItemCount, so this size check
               // holds for every position it passes in.
               if (dataList.size() > 0) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(0).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("A");
                   // The picture is shown only for a non-null, non-empty address; null is tested
                   // first so that equals is never called on null.
                   if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                       channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                       Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                   }else{
                       // GONE, unlike INVISIBLE, also frees the image's space, so options with
                       // text only take no room for a picture.
                       channelHolder.ivMoNiKao.setVisibility(View.GONE);
                   }
                }
            } else if (position == 1) {
                if (dataList.size() > 1) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(1).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("B");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            } else if (position == 2) {
                if (dataList.size() > 2) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(2).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("C");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            } else if (position == 3) {
                if (dataList.size() > 3) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(3).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("D");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position==4){
                if(dataList.size()>4) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(4).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("E");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position==5){
                if(dataList.size()>5) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(5).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("F");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position==6){
                if(dataList.size()>6) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(6).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("G");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position==7){
                if(dataList.size()>7) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(7).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("H");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position==8){
                if(dataList.size()>8) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(8).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("I");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position==9){
                if(dataList.size()>9) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(9).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("J");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position==10){
                if(dataList.size()>10) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(10).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("K");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position==11){
                if(dataList.size()>11) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(11).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("L");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position==12){
                if(dataList.size()>12) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(12).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("M");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position==13){
                if(dataList.size()>13) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(13).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("N");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if (position==14){
                if(dataList.size()>14) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(14).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("O");
                    if (dataList.get(position).getXuanXiangPic()!=null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }
            Log.e("选项信息1111111111111111",posion+"****"+dataList.get(position).isStateTemp());
            // Highlight rules: the row equal to posion always gets the selected background and
            // letter badge, whatever its isStateTemp flag says.
            if(posion==position){
                Log.e("选项信息222222",position+"****"+channelHolder.tvXuangXiang.getText().toString());
              channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
              channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.xuanxiang);
            }else if(dataList.get(position).isStateTemp()){
                if (posion==-1) {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.xuanxiang);
                    Log.e("选项信息11",position+"****"+channelHolder.tvXuangXiang.getText().toString());
                }else{
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.black
                    ));
                }
            }else{
                Log.e("选项信息22",position+"****"+channelHolder.tvXuangXiang.getText().toString());
                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.black
                ));
            }
            // A new listener is created on every bind and replaces the previous one on this
            // itemView.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time instead of the bound position,
                        // so the callback gets the row's current index even if the list shifted
                        // after binding; it can be RecyclerView.NO_POSITION while the row is being
                        // removed.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }
    /**
     * Holds the four views of one option row, looked up once when the row is created so that binds
     * avoid repeated findViewById calls.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvZhuanyeName;
        private final LinearLayout llXuanXiang;
        private final TextView tvXuangXiang;
        private final ImageView ivMoNiKao;

        /**
         * The casts require the layout ids to name a TextView, an ImageView, a TextView and a
         * LinearLayout; any other view type under these ids throws a ClassCastException here.
         */
        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
            tvXuangXiang = (TextView) itemView.findViewById(R.id.xuangxiang);
            llXuanXiang = (LinearLayout) itemView.findViewById(R.id.ll_xuangxiang);
           }
    }

}
