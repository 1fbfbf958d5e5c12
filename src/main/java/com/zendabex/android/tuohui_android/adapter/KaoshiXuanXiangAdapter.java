/*
 * Turns a list of lettered options into RecyclerView rows. Each row shows option text, an optional
 * picture and a letter badge, and its background is neutral, picked, right or wrong. The host
 * supplies the list, a checked row index and the answer string daan, and may later swap the index
 * or list through setPosion and setDataList. The setters do not notify RecyclerView, so rows
 * change only when they are bound again. Each bind rereads the commitTemp flag from shared
 * preferences, fills rows A to O by index, then applies the selection and answer rules that settle
 * the row's final look.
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
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.util.List;

/**
 * Each index is its own view type, so a holder is only reused for the index it was first bound to.
 * Even so, bind sets both backgrounds again on every path, so an earlier bind of the same holder
 * cannot leak its look.
 */
public class KaoshiXuanXiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Copy of the boolean stored under Key.commitTemp, reread at the start of every bind. While it
     * is false, no row is styled right or wrong except the row at posion.
     */
    private boolean commitTemp;
    private Context context;
    /**
     * Options in display order: index 0 is letter A and index 14 is letter O. The list is held by
     * reference and must not be null, since getItemCount and bind call into it directly.
     */
    private List<KaoShiBean.ShiTiDaAn> dataList;
    /**
     * Index of the row judged against daan on every bind, whatever commitTemp holds. A value
     * outside 0 to size-1, such as -1, matches no row, so every row then follows the flag rules.
     */
    private int posion = 0;
    private String state = "";
    /**
     * Answer letters compared with each row's letter. The lettered block needs an exact match,
     * while the final block accepts containment, so daan "AC" marks rows A and C there. Must not
     * be null, because bind calls equals and contains on it.
     */
    private String daan;
    /**
     * Preference store named "appSeeting". It is created once here, and in this class it is only
     * used to read commitTemp during bind.
     */
    private final SPHelper spHelper;

    /**
     * Stores the list, starting row index and answer string as given. Nothing is checked here, so
     * a null list or daan only fails later, during counting or binding.
     */
    public KaoshiXuanXiangAdapter(Context context, List<KaoShiBean.ShiTiDaAn> dataList, int posion, String daan){
        this.context = context;
        this.dataList = dataList;
        this.posion = posion;
        this.daan = daan;
        spHelper = new SPHelper(context,"appSeeting");
    }

    /**
     * Call this before rows are bound. Bind attaches a click handler only when this listener is
     * already set, so rows bound earlier stay unclickable until RecyclerView binds them again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Changes which row is judged against daan and stores state. No notify call is made, so rows
     * already on screen keep their old look until the caller refreshes the adapter.
     */
    public void setPosion(int posion,String state) {
        this.posion = posion;
        this.state = state;

    }
    /**
     * Replaces the list and the judged row index together. The caller must notify RecyclerView
     * afterwards, or getItemCount and rows already bound can disagree with the new list.
     */
    public void setDataList(int posion,List<KaoShiBean.ShiTiDaAn> dataList){
        this.posion = posion;
        this.dataList = dataList;

    }
    /**
     * Returns the index itself, so every row gets a distinct view type. RecyclerView therefore
     * never hands one index's holder to another index, at the cost of inflating at least one
     * holder per index.
     */
    @Override
    public int getItemViewType(int position) {

            return position;


    }

    /**
     * Row count is the list size. An empty list shows no rows, and bind is then never called.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Ignores viewType: every index inflates the same row layout and wraps it in a ChannelHolder.
     * This is why the instanceof test in bind succeeds for every row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  getView(R.layout.monikao_daan_item);
        return new ChannelHolder(view);
    }

    /**
     * Inflates with no parent, so the root view has no LayoutParams yet. RecyclerView asks its
     * layout manager for default ones when the row is attached.
     */
    private View getView(int layout) {
        return View.inflate(context,layout, null);
    }

    /**
     * Binds in three passes. First it fills text, picture and letter for indexes 0 to 14 and picks
     * a first background. Then the posion and per-row flag rules pick the background the row
     * keeps. Last, it attaches the click handler.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ChannelHolder) {

            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // Read on every bind rather than cached, so a change to the stored flag shows on each
            // row's next bind. The cast assumes the stored value is a Boolean, and false is passed
            // as the default.
            commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp,false);
            // Each branch handles one index and hard-codes its letter, from A for 0 up to O for
            // 14; for example, index 4 shows "E". Rows from index 15 get no text, picture or
            // letter from this method and only go through the styling below.
            if(position == 0){
                if(dataList.size()>0){
                    // Text and picture both come from the entry at the same index as the row.
                    channelHolder.tvZhuanyeName.setText(dataList.get(0).getXuanXiang());
                    Log.e("信息输出",position+"");
                    // The letter is written into the TextView first, because every later
                    // comparison reads it back from there with getText().
                    channelHolder.tvXuangXiang.setText("A");
                    // Hides the picture when its address is null or empty. The null test comes
                    // first, so equals is never called on null. Setting GONE also clears a VISIBLE
                    // state left by an earlier bind of this holder.
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        // Glide loads the picture asynchronously into this row's ImageView, using
                        // the adapter's context.
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    // Every row branch tests the isZuodaTemp flag of entry 0, so that one flag
                    // switches all rows between result marking and the neutral look.
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+channelHolder.tvXuangXiang.getText().toString());
                        // When the flag is set but commitTemp is false, this branch sets no
                        // background. The holder keeps whatever it had until the final block runs.
                        if(commitTemp){
                            // Exact comparison: daan "B" marks only row B as right here, while
                            // daan "AB" marks every row wrong in this step.
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        // Neutral look: white row and grey letter badge.
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 1){
                if(dataList.size()>1){
                    channelHolder.tvZhuanyeName.setText(dataList.get(1).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("B");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+channelHolder.tvXuangXiang.getText().toString());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            }else if(position == 2){
                // Row C needs at least three entries. With a two-entry list this branch is never
                // reached, because getItemCount is 2.
                if(dataList.size()>2){
                    channelHolder.tvZhuanyeName.setText(dataList.get(2).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("C");
                    if(dataList.get(position).getXuanXiangPic()== null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+channelHolder.tvXuangXiang.getText().toString());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 3){
                if(dataList.size()>3){
                    channelHolder.tvZhuanyeName.setText(dataList.get(3).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("D");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+channelHolder.tvXuangXiang.getText().toString());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 4){
                if(dataList.size()>4){
                    channelHolder.tvZhuanyeName.setText(dataList.get(4).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("E");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+channelHolder.tvXuangXiang.getText().toString());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 5){
                if(dataList.size()>5){
                    channelHolder.tvZhuanyeName.setText(dataList.get(5).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("F");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        // From row F on, the log prints the entry's own getDaan value instead of
                        // the row letter. Only the logging differs; the styling rule is the same
                        // as for rows A to E.
                        Log.e("已提交正确答案",daan+"****"+dataList.get(position).getDaan());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 6){
                if(dataList.size()>6){
                    channelHolder.tvZhuanyeName.setText(""+dataList.get(6).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("G");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+dataList.get(position).getDaan());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 7){
                if(dataList.size()>7){
                    channelHolder.tvZhuanyeName.setText(dataList.get(7).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("H");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+dataList.get(position).getDaan());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 8){
                if(dataList.size()>8){
                    channelHolder.tvZhuanyeName.setText(dataList.get(8).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("I");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+dataList.get(position).getDaan());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 9){
                if(dataList.size()>9){
                    channelHolder.tvZhuanyeName.setText(dataList.get(9).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("J");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+dataList.get(position).getDaan());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 10){
                if(dataList.size()>10){
                    channelHolder.tvZhuanyeName.setText(dataList.get(10).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("K");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+dataList.get(position).getDaan());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 11){
                if(dataList.size()>11){
                    channelHolder.tvZhuanyeName.setText(dataList.get(11).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("L");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+dataList.get(position).getDaan());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 12){
                if(dataList.size()>12){
                    channelHolder.tvZhuanyeName.setText(dataList.get(12).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("M");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+dataList.get(position).getDaan());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 13){
                if(dataList.size()>13){
                    channelHolder.tvZhuanyeName.setText(dataList.get(13).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("N");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+dataList.get(position).getDaan());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }else if(position == 14){
                // Index 14 is the last handled branch. In a list of 16 entries, the row at index
                // 15 gets neither text nor letter from this method.
                if(dataList.size()>14){
                    channelHolder.tvZhuanyeName.setText(dataList.get(14).getXuanXiang());
                    Log.e("信息输出",position+"");
                    channelHolder.tvXuangXiang.setText("O");
                    if(dataList.get(position).getXuanXiangPic() == null||dataList.get(position).getXuanXiangPic().equals("")){
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }else{
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                    if(dataList.get(0).isZuodaTemp()){
                        Log.e("已提交正确答案",daan+"****"+dataList.get(position).getDaan());
                        if(commitTemp){
                            if(daan.equals(channelHolder.tvXuangXiang.getText().toString())){
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }else{
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    }else{
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }
            }

            // Runs after the lettered block and sets both backgrounds on each of its paths, so its
            // choice is what the row finally shows. Example with posion 2, daan "C" and commitTemp
            // true: row C is judged right; a flagged row A shows wrong; an unflagged row B stays
            // neutral.
            if (posion == position ) {
                // Containment accepts multi-letter answers. With daan "AC", posion on row C shows
                // right, and posion on row B shows wrong.
                if( daan.contains(channelHolder.tvXuangXiang.getText().toString())){
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                }else{
                    // Wrong look for the row at posion when its letter is not in daan, for example
                    // row D when daan is "AB".
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                }

            } else {
                // Resets both backgrounds before the flag checks. Paths below that set nothing
                // therefore end neutral instead of keeping an earlier bind's right or wrong look.
                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                // Uses the row's own isStateTemp flag, unlike the lettered block, which reads
                // entry 0.
                if(dataList.get(position).isStateTemp() ){
                    Log.e("已提交正确答案",daan+"****"+dataList.get(position).getDaan());
                    // After submission, a flagged row shows right or wrong by whether daan
                    // contains its letter.
                    if(commitTemp){
                        if(daan.contains(channelHolder.tvXuangXiang.getText().toString())){
                            channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                            channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                        }else{
                            channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                            channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                        }
                    }else{
                        // Before commitTemp is set, a flagged row gets the highlighted row
                        // background and the xuanxiang badge, with no right or wrong mark.
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.xuanxiang);
                    }


                }else{
                    // After submission, an unflagged row is only highlighted when its letter is
                    // in the answer, for example daan "AB" on row "B". Every other unflagged row keeps
                    // the neutral reset above.
                    if(commitTemp){
                        if(daan.contains(channelHolder.tvXuangXiang.getText().toString())){
                            channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                            channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                        }
                    }else{
                        // Before commitTemp, unflagged rows other than posion stay neutral.
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);

                    }

                }


            }

            // Tested on every bind, so the listener present at bind time decides whether this row
            // is clickable. Each bind replaces the row's previous click handler with a new one.
            if (mOnItemClickLitener != null) {

                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // getAdapterPosition is read at click time, so the reported index follows
                        // later moves of the row. It can be RecyclerView.NO_POSITION while the
                        // adapter has pending updates.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }}


    /**
     * Holds the four views of one row, looked up once when the holder is created so that bind does
     * not search the view tree again.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvZhuanyeName;

        private final ImageView ivMoNiKao;

        private final TextView tvXuangXiang;

        private final LinearLayout llXuanXiang;

        public ChannelHolder(View itemView) {
            super(itemView);

            // Each cast assumes the view with that id in the row layout has the matching widget
            // type. A missing id leaves the field null, and the first bind then fails when it uses
            // that field.
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
            tvXuangXiang = (TextView) itemView.findViewById(R.id.xuangxiang);
            llXuanXiang = (LinearLayout) itemView.findViewById(R.id.ll_xuangxiang);

        }
    }


}
