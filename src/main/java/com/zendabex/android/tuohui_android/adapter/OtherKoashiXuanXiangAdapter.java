/*
 * Shows the answer options of one exam question as RecyclerView rows, each with the option text, a
 * letter from A to O taken from the row's position, and an optional picture loaded with Glide.
 * Each row's style is picked at bind time from four inputs: the index passed to setPosion, the
 * answer letters given to the constructor, the option's isStateTemp flag, and a commitTemp flag
 * re-read from the "appSeeting" preferences on every bind. None of the setters notify the adapter,
 * so a caller changes state first and then asks the RecyclerView to refresh. Row clicks go to the
 * listener registered with setOnItemClickLitener, which receives the clicked row's current adapter
 * position.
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
 * 模拟考选项适配器
 */
public class OtherKoashiXuanXiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, to open the preferences helper and as the Glide context for option
     * pictures.
     */
    private Context context;
    /**
     * Its size is the item count, and each row reads its option by index; setDataList replaces the
     * reference.
     */
    private List<KaoShiBean.ShiTiDaAn> dataList;

    /**
     * Read at bind time only, so a listener set after rows are bound reaches them only once they
     * are bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Starts at -1, which matches no row because positions start at 0, so no row gets the selected
     * style until setPosion is called.
     */
    private int posion = -1;
    private String state = "";
    /**
     * Overwritten from preferences at the start of each bind, so its value always reflects the
     * stored flag as of the last bound row.
     */
    private boolean commitTemp;
    /**
     * Opened on the "appSeeting" preferences file and read with Key.commitTemp, defaulting to
     * false.
     */
    private final SPHelper spHelper;
    /**
     * The correct letters, tested with String.contains against each row's letter, so an answer of
     * "AC" marks rows A and C as right.
     */
    private String daan;

    /**
     * The third argument becomes daan. The size is logged right away, so a null list throws here
     * rather than at the first bind.
     */
    public OtherKoashiXuanXiangAdapter(Context context, List<KaoShiBean.ShiTiDaAn> dataList, String danan) {
        this.context = context;
        this.dataList = dataList;
        this.daan = danan;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出", dataList.size() + "");
    }

    /**
     * Call this before the rows are bound, since onBindViewHolder attaches a click handler only
     * when a listener is already present.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Records which row was chosen, stored next to state. Nothing is redrawn until the caller
     * notifies the adapter.
     */
    public void setPosion(int posion, String state) {
        this.posion = posion;
        this.state = state;
        Log.e("信息输出", "******" + posion);
    }

    /**
     * Swaps the list reference without notifying, so the caller must trigger a refresh for
     * getItemCount and binding to use the new options.
     */
    public void setDataList(List<KaoShiBean.ShiTiDaAn> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView pools holders by
     * position and a holder is reused only for the same index, e.g. row 3 always gets a type-3
     * holder.
     */
    public int getItemViewType(int position) {
        return position;
    }



    /**
     * Throws if dataList is null; an empty list shows no rows.
     */
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored; every position inflates the same row layout.
        View view = getView(R.layout.monikao_daan_item);
        return new ChannelHolder(view);
    }

    /**
     * Inflates with no parent, so the root view is not attached here and RecyclerView adds it
     * later.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Logged before the holder type check, so every bound position reads its option even if
        // the holder is not a ChannelHolder.
        Log.e("信息输出", dataList.get(position) + "");
        {
            if (holder instanceof ChannelHolder) {
                final ChannelHolder channelHolder = (ChannelHolder) holder;
                // Re-read on every bind so a change to the stored flag shows once rows are
                // rebound, without any setter on the adapter.
                commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);

                // The chain maps positions 0 to 14 onto letters A to O. Each branch sets the
                // option text, writes the letter and shows or hides the picture in the same way,
                // and the letter written here is what the styling below compares with daan.
                if (position == 0) {
                    if (dataList.size() > 0) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(0).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("A");
                        // The picture is shown only for a non-null, non-empty path; otherwise the
                        // image view is set to GONE so the row takes no space for it.
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }
                } else if (position == 1) {
                    if (dataList.size() > 1) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(1).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("B");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 2) {
                    if (dataList.size() > 2) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(2).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("C");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 3) {
                    if (dataList.size() > 3) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(3).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("D");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 4) {
                    if (dataList.size() > 4) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(4).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("E");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 5) {
                    if (dataList.size() > 5) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(5).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("F");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 6) {
                    if (dataList.size() > 6) {

                        // String concatenation turns a null option text into the text "null" here,
                        // while the other branches pass the value straight to setText.
                        channelHolder.tvZhuanyeName.setText("" + dataList.get(6).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("G");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 7) {
                    if (dataList.size() > 7) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(7).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("H");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 8) {
                    if (dataList.size() > 8) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(8).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("I");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 9) {
                    if (dataList.size() > 9) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(9).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("J");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 10) {
                    if (dataList.size() > 10) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(10).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("K");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 11) {
                    if (dataList.size() > 11) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(11).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("L");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 12) {
                    if (dataList.size() > 12) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(12).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("M");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 13) {
                    if (dataList.size() > 13) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(13).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("N");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                } else if (position == 14) {
                    if (dataList.size() > 14) {

                        channelHolder.tvZhuanyeName.setText(dataList.get(14).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("O");
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                        } else {
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }

                    }
                }

                // Logs the selected index and this row's flag before the styling is chosen.
                Log.e("选项信息1111111111111111", posion + "****" + dataList.get(position).isStateTemp() );

                // The chosen row shows right or wrong at once, whatever commitTemp is. Example:
                // with daan "B" and posion 2, row C is not in "B", so it gets xuanxiang_cuo_bg and
                // cuowu.
                if (posion == position) {
                    if (daan.contains(channelHolder.tvXuangXiang.getText().toString())) {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                    } else {
                        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                        channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                    }

                } else {
                    // Every other row is first reset to the white and grey style, so the branches
                    // below only need to override it when a case applies.
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);


                    // Rows whose option carries the isStateTemp flag are styled by commitTemp:
                    // marked right or wrong after commit, or with the plain selected style before
                    // it.
                    if (dataList.get(position).isStateTemp()) {
                        Log.e("已提交正确答案", daan + "****" + dataList.get(position).getDaan());
                            if (commitTemp) {
                                // Here the letter counts as right if it appears in daan, so with a
                                // multi-letter answer such as "AB", both A and B show the right
                                // style.
                                if (daan.contains(channelHolder.tvXuangXiang.getText().toString())) {
                                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                                } else {
                                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                                }
                            } else {

                                // Before commit the flagged row shows the neutral selected look,
                                // with the xuanxiang icon, and does not reveal whether it is
                                // right.
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.xuanxiang);
                            }
                    } else {
                        // Rows without the flag stay white and grey unless commitTemp is set and
                        // their letter is in daan.
                        if (commitTemp) {
                            // After commit, an unselected option is highlighted only if its
                            // letter is in the answer. Any other option keeps the white and grey style
                            // set above.
                            if (daan.contains(channelHolder.tvXuangXiang.getText().toString())) {
                                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                                channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
                            }
                        } else {

                            // Applies the same white and grey style as the reset above, so the row
                            // looks the same either way.
                            channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                            channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                        }
                    }

                }


                // When no listener is set, no click handler is attached; a handler set earlier on
                // this holder stays in place.
                if (mOnItemClickLitener != null) {

                    channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getAdapterPosition is read when the click happens rather than taken
                            // from the bound position, so the listener gets the row's current
                            // index even if items moved after binding.
                            mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                        }
                    });

                }
            }

        }
    }

    /**
     * Looks up the four row views once per holder, so binding sets text, pictures and backgrounds
     * without searching the layout again.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvZhuanyeName;
        private final ImageView ivMoNiKao;
        private final TextView tvXuangXiang;
        private final LinearLayout llXuanXiang;


        public ChannelHolder(View itemView) {
            super(itemView);

            // tvZhuanyeName takes the option text and ivMoNiKao the optional picture; both come
            // from the monikao_daan_item layout.
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
            // tvXuangXiang holds the letter used both for display and for the daan match;
            // llXuanXiang is the row background that shows the right, wrong or neutral style.
            tvXuangXiang = (TextView) itemView.findViewById(R.id.xuangxiang);
            llXuanXiang = (LinearLayout) itemView.findViewById(R.id.ll_xuangxiang);
        }
    }

}
