/*
 * Binds a list of KaoShiBean.ShiTiDaAn entries into RecyclerView rows. Each row shows an option
 * text, an optional image and a letter from A to O picked by its position. onBindViewHolder first
 * fills the content through one branch per position. It then sets the row's two backgrounds by
 * comparing the daan string with that letter, guided by posion, the commitTemp flag read through
 * SPHelper on every bind, each entry's isStateTemp and the first entry's isZuodaTemp. setPosion
 * and setDataList only change fields, and clicks go with the holder's current adapter position to
 * a listener set beforehand.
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
 * The adapter is typed on the base RecyclerView.ViewHolder, so onBindViewHolder casts after an
 * instanceof test. onCreateViewHolder only ever returns ChannelHolder, so that test passes for
 * every holder this adapter creates.
 */
public class JiluDanxuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate each row and as the Glide.with scope for image loads, so the adapter
     * holds on to it for as long as the adapter lives.
     */
    private Context context;
    /**
     * One entry per row, and getItemCount returns its size, so it must not be null. Beyond its own
     * row, entry 0's isZuodaTemp steers the background logic of every row in the per-position
     * branches.
     */
    private List<KaoShiBean.ShiTiDaAn> dataList;
    /**
     * Row position that gets the contains-based check after the position branches. Adapter
     * positions start at 0, so the initial -1 matches no row until setPosion or setDataList stores
     * a real index.
     */
    private int posion = -1;
    private String state = "";
    /**
     * Read only while a row binds: a row bound while this is null gets no click handler until it
     * is bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Compared with the row letter read back from the TextView. Most paths use equals, while the
     * posion row uses contains, so a multi-letter value such as "AC" can match there but nowhere
     * else. A null value throws NullPointerException on the first comparison reached.
     */
    private String daan;
    /**
     * Built once per adapter over the "appSeeting" store. Its only use here is to read the
     * commitTemp flag during each bind.
     */
    private final SPHelper spHelper;
    /**
     * Shared by all rows and overwritten at the start of every bind. The value seen by a row is
     * whatever the store held when that row was last bound.
     */
    private boolean commitTemp;

    public JiluDanxuanAdapter(Context context, List<KaoShiBean.ShiTiDaAn> dataList, String daan) {
        this.context = context;
        this.dataList = dataList;
        // No constructor parameter is named posion, so this statement reads and writes the field
        // itself and posion stays at -1.
        this.posion = posion;
        this.daan = daan;
        // Created eagerly so that every later bind can read the commitTemp flag without having to
        // build a helper.
        spHelper=new SPHelper(context,"appSeeting");
    }

    /**
     * Only rows bound after this call get a click handler. Rows already on screen need a rebind
     * (for example a notify call) to pick up a new or first listener.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Stores the row index and the state string without calling any notify method. Visible rows
     * keep their old backgrounds until the caller triggers a rebind.
     */
    public void setPosion(int posion, String state) {
        this.posion = posion;
        this.state = state;
    }

    /**
     * Swaps the list and the posion index in place. getItemCount reflects the new size at once, so
     * the caller should follow with a notify method to keep RecyclerView's view of the rows in
     * step.
     */
    public void setDataList(int posion, List<KaoShiBean.ShiTiDaAn> dataList) {
        this.posion = posion;
        this.dataList = dataList;
    }

    /**
     * Returning the position gives every row its own view type. A holder created for position 3 is
     * therefore only reused for position 3, and state set by one row's bind never carries into
     * another row's holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The row count follows the list exactly. With an empty list nothing binds, and a null list
     * throws NullPointerException here.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * viewType is not consulted: every type gets the same row layout, wrapped in a new
     * ChannelHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.monikao_daan_item);
        return new ChannelHolder(view);
    }

    /**
     * Inflating with a null root means the layout's root view gets no parent, so its XML layout_
     * attributes are not turned into layout params at this point.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    /**
     * Runs in three phases. A position branch sets the text, letter and image. A final block then
     * sets both backgrounds on every path, so it decides what the row finally shows. Last comes
     * the click handler. The comparisons read the letter back from the TextView, so the position
     * branch must run before them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // The Object returned for the key is cast to boolean, so the stored value must be a
            // Boolean or the cast throws. When the key is absent the false default applies and no
            // row is treated as committed.
            commitTemp= (boolean) spHelper.getSharedPreference(Key.commitTemp,false);
            // Each branch maps position n to the letter at offset n from A (0 to A, 1 to B, up to
            // 14 to O). A position of 15 or more matches no branch, so its text, letter and image
            // stay as inflated.
            if (position == 0) {
                // RecyclerView only binds positions below getItemCount, so this size test holds
                // whenever the position comes from the adapter.
                if (dataList.size() > 0) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(0).getXuanXiang());
                    Log.e("信息输出", position + "");
                    // The letter must be written before the comparisons below, because they take
                    // it from this TextView rather than from the position.
                    channelHolder.tvXuangXiang.setText("A");
                    // A null or empty image value hides the view. Any other value makes it visible
                    // and hands it to Glide, which loads it into the view asynchronously.
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        // GONE rather than INVISIBLE, so a row without an image takes up no space
                        // for it.
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    // The test reads entry 0 in every branch, not the bound row's entry, so one
                    // flag on the first entry switches this logic for all rows. For example, if
                    // entry 0 is false, rows 0 to 14 all get the xuanxiang_bg_white/xuanxiang_hui
                    // pair here.
                    if (dataList.get(0).isZuodaTemp()) {
                        // When commitTemp is false nothing is set inside this branch, so the
                        // backgrounds stay as the view last had them until the final block.
                        if (commitTemp){
                            // Only the row 0 branch also checks its own entry's isStateTemp here.
                            // The other branches go straight to the letter comparison once
                            // commitTemp is true.
                            if (dataList.get(position).isStateTemp()){
                                // Exact match: daan "A" gives row 0 the xuanxiang_bg/zhengque
                                // pair, while "AB" falls to the xuanxiang_cuo_bg/cuowu pair.
                                if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                                } else  {
                                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                                }
                            }else {
                                // Entry 0 has isStateTemp false, so row 0 shows the
                                // xuanxiang_bg_white/xuanxiang_hui pair, the same as an entry 0
                                // with isZuodaTemp false.
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                            }
                        }


                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 1) {
                if (dataList.size() > 1) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(1).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("B");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        // Logs daan next to the row letter at error level on every bind of this
                        // row, which shows what the equals test below compares.
                        Log.e("已提交正确答案", daan + "****" + channelHolder.tvXuangXiang.getText().toString());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else  {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 2) {
                if (dataList.size() > 2) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(2).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("C");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + channelHolder.tvXuangXiang.getText().toString());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 3) {
                if (dataList.size() > 3) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(3).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("D");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + channelHolder.tvXuangXiang.getText().toString());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 4) {
                if (dataList.size() > 4) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(4).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("E");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + channelHolder.tvXuangXiang.getText().toString());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 5) {
                if (dataList.size() > 5) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(5).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("F");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        // From row 5 onward the log prints the entry's getDaan value next to daan
                        // instead of the row letter, while the comparison still uses the letter.
                        Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 6) {
                if (dataList.size() > 6) {
                    // Concatenating with an empty string turns the value into a String, so a null
                    // option text shows as the characters null on row 6. The other rows pass the
                    // value to setText directly.
                    channelHolder.tvZhuanyeName.setText(dataList.get(6).getXuanXiang() + "");
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("G");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 7) {
                if (dataList.size() > 7) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(7).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("H");
                    if (dataList.get(position).getXuanXiangPic() != null&&!dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 8) {
                if (dataList.size() > 8) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(8).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("I");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }

                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 9) {
                if (dataList.size() > 9) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(9).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("J");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 10) {
                if (dataList.size() > 10) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(10).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("K");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 11) {
                if (dataList.size() > 11) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(11).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("L");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 12) {
                if (dataList.size() > 12) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(12).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("M");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 13) {
                if (dataList.size() > 13) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(13).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("N");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            } else if (position == 14) {
                // Row 14 with letter O is the last mapped position. A list longer than 15 entries
                // binds its extra rows with no text, letter or image set.
                if (dataList.size() > 14) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(14).getXuanXiang());
                    Log.e("信息输出", position + "");
                    channelHolder.tvXuangXiang.setText("O");
                    if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    }
                    if (dataList.get(0).isZuodaTemp()) {
                        Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                        if (commitTemp){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }

            }

            // Every path in this block sets both backgrounds, so its result replaces whatever the
            // position branch set. For example, with daan "B", commitTemp true and posion -1, a
            // row B whose entry has isStateTemp true gets the xuanxiang_bg/zhengque pair, a row A
            // with isStateTemp true gets the cuo/cuowu pair, and all other rows stay white.
            if (posion == position) {
                // contains rather than equals, so a multi-letter daan matches each letter it
                // includes. With daan "AC" and posion 2, row C gets the xuanxiang_bg/zhengque
                // pair, but if posion is 1, row B gets the cuo/cuowu pair.
                if (daan.contains(channelHolder.tvXuangXiang.getText().toString())) {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                } else  {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                }
            } else{
                // The neutral pair is set first so that each branch below only has to overwrite it
                // when a comparison applies. Paths that change nothing leave the row white with
                // the xuanxiang_hui letter.
                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                // The bound row's own isStateTemp decides this path, unlike the position branches,
                // which read entry 0's isZuodaTemp.
                if (dataList.get(position).isStateTemp()){
                    Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                    // The outer isStateTemp test already holds at this point. With commitTemp true
                    // the row therefore always gets the equals comparison against daan, and with
                    // commitTemp false it stays neutral.
                    if (commitTemp){
                        if (dataList.get(position).isStateTemp()){
                            // Exact equality again, so a multi-letter daan such as "AC" marks
                            // every row that has isStateTemp true with the cuo/cuowu pair, even
                            // rows A and C.
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else  {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }else {
                            channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                            channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                        }
                    }else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }
                }else {
                    // The entry's isStateTemp is false on this path, so the inner test fails and
                    // the row ends neutral whether commitTemp is on or off.
                    if (commitTemp){
                        if (dataList.get(position).isStateTemp()){
                            if (daan.equals(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            } else  {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                            }
                        }else {
                            channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                            channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                        }
                    }else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    }

                }
            }

            // A new listener object is attached on every bind and replaces the earlier one. With
            // no listener set, the row keeps any handler from an earlier bind, or has none.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, so the listener gets the row's
                        // current position rather than the one it was bound at. During a pending
                        // removal or change, this can be RecyclerView.NO_POSITION (-1).
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });

            }
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It caches the
     * four child views the bind logic writes to, so lookups happen once per holder.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvZhuanyeName;
        private final ImageView ivMoNiKao;
        private final TextView tvXuangXiang;
        private final LinearLayout llXuanXiang;

        /**
         * Runs once per created holder. Because each position has its own view type, that means
         * roughly once per distinct row position shown, plus any extra holders RecyclerView keeps.
         */
        public ChannelHolder(View itemView) {
            super(itemView);
            // These ids must exist in monikao_daan_item. A missing id leaves its field null, and
            // the first bind that touches it throws NullPointerException.
            tvZhuanyeName = itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = itemView.findViewById(R.id.iv_monikao_ti);
            tvXuangXiang = itemView.findViewById(R.id.xuangxiang);
            llXuanXiang = itemView.findViewById(R.id.ll_xuangxiang);
        }
    }
}
