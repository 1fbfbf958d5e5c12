/*
 * Binds a list of KaoShiBean.ShiTiDaAn entries to RecyclerView rows, each showing the entry's
 * getXuanXiang text, a letter from A to O taken from its position, and an optional picture loaded
 * with Glide. Row styling depends on two inputs: each entry's isStateTemp flag and the
 * adapter-wide correctTemp string, which setCorrectTemp replaces before redrawing every row. Taps
 * go to an OnItemClickLitener registered through setOnItemClickLitener, together with the row's
 * current adapter position. Because getItemViewType returns the position, every row gets its own
 * view type, so holders are not shared between positions, while onCreateViewHolder inflates the
 * same layout for each.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter holds one dataList reference and reads it on every bind, so edits made to that list
 * by its owner show up on the next rebind.
 */
public class MoNiDuoXuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int posion = -1;
    private String state = "";
    private OnItemClickLitener mOnItemClickLitener;
    private List<String> list = new ArrayList<>();
    private String mAnswers;
    /**
     * Read for the item count and for every field shown in a row; entry N is drawn at position N
     * with the Nth letter.
     */
    private List<KaoShiBean.ShiTiDaAn> dataList;
    private String daan;
    /**
     * Compared with "1" only for entries whose isStateTemp is true, and one value applies to all
     * rows at once.
     */
    private String correctTemp;

    /**
     * The list must be non-null and hold at least one entry, because the constructor logs the size
     * and then reads element 0, which throws on an empty list. correctTemp should be non-null
     * whenever any entry's isStateTemp can be true, since binding calls equals on it.
     */
    public MoNiDuoXuanAdapter(Context context, List<KaoShiBean.ShiTiDaAn> dataList, String correctTemp) {
        this.context = context;
        this.dataList = dataList;
        this.correctTemp = correctTemp;
        Log.e("信息输出多选",""+dataList.size());
        Log.e("信息输出答案选项",""+dataList.get(0).getXuanXiang());
    }

    /**
     * Must be called before rows are bound: onBindViewHolder attaches a click listener only when
     * this field is non-null, so rows bound earlier stay without one until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Triggers a full rebind because the value is read inside onBindViewHolder, and rows already
     * on screen would otherwise keep their old styling.
     */
    public void setCorrectTemp(String correctTemp) {
        this.correctTemp = correctTemp;
        notifyDataSetChanged();
    }

    /**
     * Only requests a full rebind; neither argument is stored or read.
     */
    public void setPosion(int posi, String state) {
        notifyDataSetChanged();
    }

    /**
     * Replaces the list but does not notify the RecyclerView, so the caller must call a notify
     * method afterwards or the view keeps the old item count and rows.
     */
    public void setDataList(List<KaoShiBean.ShiTiDaAn> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returning the position makes every row a distinct view type, so a holder made for position 3
     * is reused only for position 3. This keeps per-row state such as picture visibility from
     * moving to other rows, at the cost of one holder per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * An empty list gives zero rows, but the constructor has already read element 0 by then.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * viewType is the position here, but the layout does not vary with it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //item的样式
        View view = getView(R.layout.monikao_daan_item);
        return new ChannelHolder(view);

    }

    /**
     * With a null parent the inflated root has no ViewGroup to build layout params from, so its
     * layout_ attributes from the XML are not applied until RecyclerView assigns default params.
     */
    private View getView(int layoutId) {
        return View.inflate(context, layoutId, null);
    }

    /**
     * The API 16 requirement comes from the setBackground(Drawable) calls on the letter view.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("信息输出ssssssssssss",""+dataList.get(position).getXuanXiang());
        daan = dataList.get(position).getDaan();
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;

            // Three styles: isStateTemp true with correctTemp "1" gives the xuanxiang_cuo_bg row
            // background and the cuowu image behind a white letter; isStateTemp true with any
            // other correctTemp gives xuanxiang_bg and the xuanxiang image with a white letter;
            // isStateTemp false gives xuanxiang_bg_white with the grey xuanxiang_hui letter
            // background and a black letter.
            if(dataList.get(position).isStateTemp()){
                // Calls equals on correctTemp, so a null value throws here but only for entries
                // whose isStateTemp is true.
                if(correctTemp.equals("1")){
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                    channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.white));
                    channelHolder.tvXuangXiang.setBackground(null);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                }else {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                    channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.white));
                    channelHolder.tvXuangXiang.setBackground(null);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.xuanxiang);
                }
            }else {
                // Each branch sets both backgrounds and the letter colour, so a rebind after the
                // flag changes fully replaces the previous style instead of mixing the two.
                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.black));
            }

            // The branches map position to a letter by hand, so position 0 shows "A", position 2
            // shows "C" and position 14 shows "O". Positions 15 and above match no branch and get
            // only the styling above and the click listener; their text, letter and picture stay
            // as the inflated layout gives them.
            if(position==0){
                // The size guard rests on the position, so once a branch is reached its element
                // exists and the same entry is read through both the literal index and position.
                if (dataList.size()>0){
                    channelHolder.tvZhuanyeName.setText(dataList.get(0).getXuanXiang());

                    Log.e("信息输出多选",""+dataList.get(position).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("A");
                    // A null or empty picture string hides the image with GONE so it takes no
                    // space; otherwise the view is shown and Glide loads the string into it.
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        // Glide loads asynchronously and is tied to this context, so the picture
                        // appears after the text is set.
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }

            }else if(position==1){
                if (dataList.size()>1) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(1).getXuanXiang());

                    Log.e("信息输出多选", "" + dataList.get(position).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("B");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==2){
                if (dataList.size()>2) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(2).getXuanXiang());

                    Log.e("信息输出多选", "" + dataList.get(position).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("C");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==3){
                if (dataList.size()>3) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(3).getXuanXiang());

                    Log.e("信息输出多选", "" + dataList.get(position).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("D");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==4){
                if (dataList.size()>4) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(4).getXuanXiang());
                    // From position 4 on, the log prints the whole entry through String.valueOf
                    // rather than only its option text.
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("E");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==5){
                if (dataList.size()>5) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(5).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("F");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==6){
                if (dataList.size()>6) {
                    // Prefixing an empty string turns a null getXuanXiang value into the text
                    // "null" at this position, while other positions pass the value straight to
                    // setText.
                    channelHolder.tvZhuanyeName.setText(""+dataList.get(6).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("G");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }

            }else if(position==7){
                if (dataList.size()>7) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(7).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("H");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==8){
                if (dataList.size()>8){
                    channelHolder.tvZhuanyeName.setText(dataList.get(8).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("I");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==9){
                if (dataList.size()>9) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(9).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("J");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==10){
                if (dataList.size()>10) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(10).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("K");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==11){
                if (dataList.size()>11) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(11).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("L");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==12){
                if (dataList.size()>12) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(12).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("M");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==13){
                if (dataList.size()>13) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(13).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("N");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }else if(position==14){
                if (dataList.size()>14) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(14).getXuanXiang());
                    Log.e("信息输出",""+String.valueOf(dataList.get(position)));
                    channelHolder.tvXuangXiang.setText("O");
                    if (dataList.get(position).getXuanXiangPic()!=null && !dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                }
            }

            // A new listener replaces the previous one on each bind, so a row never holds more
            // than one.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // getAdapterPosition is read at tap time rather than capturing the bound
                        // position, so the reported index follows later changes to the adapter,
                        // and it can be RecyclerView.NO_POSITION if the row is being removed.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }


    /**
     * Caches the four child views once per holder so that binding does not call findViewById
     * again; because view types follow position, each position has its own holder.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvZhuanyeName;
        private final ImageView ivMoNiKao;
        private final TextView tvXuangXiang;
        private final LinearLayout llXuanXiang;
        /**
         * The ids must exist in monikao_daan_item with matching view classes, or the casts and
         * later calls fail when the holder is created or bound.
         */
        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = itemView.findViewById(R.id.iv_monikao_ti);
            tvXuangXiang = itemView.findViewById(R.id.xuangxiang);
            llXuanXiang = itemView.findViewById(R.id.ll_xuangxiang);
        }
    }
}
