/*
 * Shows the answer options of one exam question as a RecyclerView list and styles each option as
 * correct, wrong or neutral. Each row gets a letter from its position (A for 0 through O for 14),
 * the option text and an optional image loaded with Glide. Bind then reads that letter back from
 * the label and checks whether the answer string mAnswers contains it. Which rows show a verdict
 * depends on outside state: the row index from setPosion, each item's isStateTemp flag, posTemp
 * from setState and the zuodaTemp flag from the constructor. The setters only store values, so
 * rows must be rebound before a change shows, and clicks go back through OnItemClickLitener with
 * the row's current adapter position.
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
 * Every row uses the single ChannelHolder type, even though each position reports its own view
 * type.
 */
public class KaoTiiXuanXiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * When true, the last step of bind gives the correct style to every neutral row whose letter
     * is in mAnswers, whatever posTemp holds.
     */
    boolean zuodaTemp;
   /**
    * Option items in display order: the index decides the letter and the size is the item count.
    * It must be non-null, since the constructor and getItemCount call size() on it.
    */
   private List<KaoShiBean.ShiTiDaAn> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Index of the row whose verdict is shown; the initial -1 matches no row, so nothing is marked
     * through this path until setPosion is called.
     */
    private int posion=-1;
    private String state="";
    /**
     * Only the value 1 changes anything: bind then gives correct options among neutral rows the
     * correct style. Any other value, including the initial -1, leaves them plain.
     */
    private int posTemp=-1;

    /**
     * Correct letters held as one string and checked with contains, so "AC" marks rows A and C as
     * correct. It must be non-null, because every bind calls contains on it.
     */
    private String mAnswers;
    private String daan;

    /**
     * The list is stored by reference, not copied, so later changes to it show up on the next
     * bind; last_true_answers becomes mAnswers.
     */
    public KaoTiiXuanXiangAdapter(Context context, List<KaoShiBean.ShiTiDaAn> dataList, String last_true_answers, boolean zuodaTemp) {

        this.context = context;
        this.dataList=dataList;
        this.mAnswers=last_true_answers;
        this.zuodaTemp=zuodaTemp;
        // Throws a NullPointerException here if dataList is null.
        Log.e("信息输出",dataList.size()+"");
    }

    /**
     * Must be set before rows are bound, because bind attaches a click listener only when this is
     * non-null; rows already bound have no listener until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * Stores the index of the row whose verdict bind shows; it does not refresh the list itself.
     */
    public void setPosion(int posion,String state){
        this.posion=posion;
        this.state=state;

    }

    /**
     * Sets posTemp, despite the parameter name; passing 1 reveals correct options among neutral
     * rows on the next bind.
     */
    public void setState(int posion ){

        this.posTemp=posion;


    }
    /**
     * Swaps only the list reference; the caller has to notify the adapter so that the item count
     * and rows are refreshed.
     */
    public void setDataList(List<KaoShiBean.ShiTiDaAn> dataList ){

        this.dataList=dataList;


    }
    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the position it was first created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * viewType is ignored; every row inflates the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.monikao_daan_item);
        return new ChannelHolder(view);
    }
    /**
     * Inflates without a parent view; RecyclerView attaches the returned row itself.
     */
    private View getView(int layoutId) {
        return View.inflate(context, layoutId, null);
    }
    /**
     * Bind works in three steps whose order matters. First it sets the letter, text and image.
     * Then it picks a style by reading that letter back from the label. Last it attaches the click
     * listener.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出",dataList.get(position)+"");
        daan=dataList.get(position).getDaan();

        // Always true, since onCreateViewHolder only creates ChannelHolder, but it guards the cast
        // below.
        if (holder instanceof ChannelHolder) {
         final ChannelHolder channelHolder = (ChannelHolder) holder;
            // Each branch maps one position to one letter, from 0 to A up to 14 to O. Rows at
            // position 15 or beyond get no text or letter from this chain. The size check inside
            // each branch is already met, because bind only receives positions below getItemCount.
            if (position == 0) {
                if (dataList.size() > 0) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(0).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("A");
                    // An image shows only when the picture value is non-null and non-empty.
                    // Otherwise the view is hidden, so a picture from an earlier bind of this
                    // holder does not stay on screen.
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            } else   if (position == 1) {
                if (dataList.size() > 1) {
                    channelHolder.tvZhuanyeName.setText( dataList.get(1).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("B");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            } else  if (position == 2) {
                if (dataList.size() > 2) {

                    channelHolder.tvZhuanyeName.setText(dataList.get(2).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("C");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            } else     if (position == 3) {
                if (dataList.size() > 3) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(3).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("D");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            } else    if (position == 4) {
                if (dataList.size() > 4) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(4).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("E");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            } else      if (position == 5) {
                if (dataList.size() > 5){

                    channelHolder.tvZhuanyeName.setText(dataList.get(5).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("F");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            } else        if (position == 6) {
                if (dataList.size() > 6) {
                    // The empty-string prefix turns a null option text into the word null, and
                    // only this row does that.
                    channelHolder.tvZhuanyeName.setText( "" + dataList.get(6).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("G");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            } else                if (position == 7) {
                if (dataList.size() > 7){

                    channelHolder.tvZhuanyeName.setText(dataList.get(7).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("H");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }
            }else if (position==8){
                if (dataList.size()>8) {

                    channelHolder.tvZhuanyeName.setText(dataList.get(8).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("I");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            } else  if (position == 9) {
                if (dataList.size() > 9){

                                        channelHolder.tvZhuanyeName.setText(dataList.get(9).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("J");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            } else  if (position == 10) {
                if (dataList.size() > 10){
                    channelHolder.tvZhuanyeName.setText(dataList.get(10).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("K");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            } else if (position == 11) {
                if (dataList.size() > 11){
                    channelHolder.tvZhuanyeName.setText(dataList.get(11).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("L");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            }
              else   if (position == 12) {
                if (dataList.size() > 12){

                    channelHolder.tvZhuanyeName.setText(dataList.get(12).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("M");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            }else   if (position == 13) {
                if (dataList.size() > 13){

                    channelHolder.tvZhuanyeName.setText(dataList.get(13).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("N");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            }else   if (position == 14) {
                if (dataList.size() > 14){

                    channelHolder.tvZhuanyeName.setText(dataList.get(14).getXuanXiang());
                    Log.e("信息输出",dataList.get(position)+"");
                    channelHolder.tvXuangXiang.setText("O");
                    if (dataList.get(position).getXuanXiangPic()!=null &&!dataList.get(position).getXuanXiangPic().equals("") ){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);

                    }
                }

            }

            // First case: the row chosen with setPosion shows its verdict. Example with mAnswers
            // "AC": choosing row 1 reads B, which is not in the string, so it gets the wrong
            // background and icon; choosing row 2 reads C and gets the correct style.
            if (posion == position) {

                    Log.e("选项信息",position+"****"+channelHolder.tvXuangXiang.getText().toString());
                if (mAnswers.contains(channelHolder.tvXuangXiang.getText().toString())) {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                    // Clearing the letter leaves only the icon background. This does not break
                    // later binds, because the next bind writes the letter again before this check
                    // reads it.
                    channelHolder.tvXuangXiang.setText("");
                } else {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                    channelHolder.tvXuangXiang.setText("");
                }
            } else    if (dataList.get(position).isStateTemp()) {

                // Second case: items flagged by isStateTemp get the same verdict styling as the
                // chosen row, so several rows can show a verdict at once.
                Log.e("选项信息11",position+"****"+channelHolder.tvXuangXiang.getText().toString());
                if (mAnswers.contains(channelHolder.tvXuangXiang.getText().toString())) {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                    channelHolder.tvXuangXiang.setText("");
                } else {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                    channelHolder.tvXuangXiang.setText("");
                }
            }else {
                // Third case, neutral rows: a correct option gets the correct style only when
                // posTemp is 1. Every other row gets the plain style, keeps its letter and shows
                // it in black.
                Log.e("选项信息22",position+"****"+channelHolder.tvXuangXiang.getText().toString());
                if (mAnswers.contains(channelHolder.tvXuangXiang.getText().toString())) {
                    if (posTemp==1){
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                        channelHolder.tvXuangXiang.setText("");
                    }else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                        channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.black));
                    }

                } else {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.black));

                }

                // This runs after the posTemp check, so with zuodaTemp set a correct option ends
                // up in the correct style even when posTemp is not 1.
                if (zuodaTemp&&mAnswers.contains(channelHolder.tvXuangXiang.getText().toString())) {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                    channelHolder.tvXuangXiang.setText("");
                }
            }
            //绑定事件
            if (mOnItemClickLitener != null) {
                // Each bind sets a new listener, which replaces the one from the previous bind of
                // this holder.
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time instead of the bound position,
                        // so the callback gets the row's current index even if items moved after
                        // binding.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView,channelHolder.getAdapterPosition());
                    }

                });
            }
        }
    }
    /**
     * Looks up the four row views once, when the holder is created, so bind does not search the
     * layout on every call.
     */
    public   class ChannelHolder extends RecyclerView.ViewHolder{
        private final TextView tvZhuanyeName;
        private final ImageView ivMoNiKao;
        private final TextView tvXuangXiang;
        private final LinearLayout llXuanXiang;

        /**
         * The ids must exist in monikao_daan_item, because bind uses these views without null
         * checks.
         */
        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = itemView.findViewById(R.id.iv_monikao_ti);
            tvXuangXiang = itemView.findViewById(R.id.xuangxiang);
            llXuanXiang = itemView.findViewById(R.id.ll_xuangxiang);
        }
    }
}
