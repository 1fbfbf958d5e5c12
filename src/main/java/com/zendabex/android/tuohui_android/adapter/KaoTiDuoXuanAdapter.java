/*
 * Shows the answer options of one question as RecyclerView rows, each labelled with a letter from
 * A to O by its position, with the option text and, when a picture string is given, an image
 * loaded by Glide. The caller passes in a list of KaoShiBean.ShiTiDaAn rows and a correctTemp
 * flag. The bind step reads each row's isStateTemp flag together with correctTemp to pick one of
 * three looks for the row. The setters replace the list, the flag or the posion/state pair, and
 * each calls notifyDataSetChanged so every visible row is bound again. Taps go to an
 * OnItemClickLitener registered before binding, together with the row's current adapter position.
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
 * Every row uses the same layout and holder type; rows differ only in the data and styling applied
 * in onBindViewHolder.
 */
public class KaoTiDuoXuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to start Glide loads and to read colors from resources, and held for
     * the adapter's whole lifetime.
     */
    private Context context;
    /**
     * Starts at -1 and is replaced, together with state, only through setPosion.
     */
    private int posion = -1;
    private String state = "";
    /**
     * Held by reference, not copied, so a caller that edits the same list must still call a setter
     * or a notify method for the rows to refresh. getItemCount reads its size directly, so it must
     * not be null.
     */
    private List<KaoShiBean.ShiTiDaAn> dataList;

    private List<String> list = new ArrayList<>();
    private String mAnswers;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Overwritten on every bind with the bound row's getDaan value, so it holds the value of
     * whichever row was bound last, not of any fixed row.
     */
    private String daan;
    /**
     * Compared to "1" in onBindViewHolder. Whenever any row's isStateTemp is true this must be
     * non-null, because equals is called on it.
     */
    private String correctTemp;

    /**
     * dataList must be non-null here because its size is logged straight away.
     */
    public KaoTiDuoXuanAdapter(Context context, List<KaoShiBean.ShiTiDaAn> dataList, String answers, String correctTemp) {
        this.context = context;
        this.dataList = dataList;
        mAnswers = answers;
        this.correctTemp = correctTemp;
        Log.e("信息输出", dataList.size() + "");
    }

    /**
     * Whether a row gets a click handler is decided at bind time, so set this before the list is
     * shown. This setter does not refresh rows that are already bound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Stores both values and triggers a full rebind of every row.
     */
    public void setPosion(int posi, String state) {
        this.posion = posi;
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Changing the flag rebinds all rows. For example, switching from "1" to "0" restyles every
     * row whose isStateTemp is true from the first look to the second look in onBindViewHolder.
     */
    public void setCorrectTemp(String correctTemp) {
        this.correctTemp = correctTemp;
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new list by reference. notifyDataSetChanged makes RecyclerView read the new
     * size and rebind all rows, without item animations.
     */
    public void setDataList(List<KaoShiBean.ShiTiDaAn> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only hands a
     * recycled holder back to the same position. For example, the holder made for row 2 (C) is
     * never rebound as row 0 (A).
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
     * viewType is ignored here: every row gets the same monikao_daan_item layout wrapped in a
     * ChannelHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        view = getView(R.layout.monikao_daan_item);
        return new ChannelHolder(view);

    }

    /**
     * Inflates with no parent, so the view is not attached here; RecyclerView adds it to the list
     * itself.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    /**
     * The annotation marks API 16, the level at which View.setBackground(Drawable) became
     * available; the styling step below calls it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出sssss", "" + dataList.get(position).isStateTemp());
        // Each bind first stores the row's getDaan value in the shared daan field, then fills in
        // text and picture, then styles the row, then wires the click.
        daan = dataList.get(position).getDaan();
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // Each branch below maps one position to one letter, from 0 to A through 14 to O. Rows
            // at position 15 or beyond skip this step and get only the styling and click steps.
            // The inner size check repeats the bound that getItemCount already gives, as long as
            // the list is not changed without a notify.
            if (position == 0) {
                if (dataList.size() > 0) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(0).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("A");
                    // The picture is hidden when its string is null or empty; otherwise it is
                    // shown and Glide loads it from that string. The same three-way choice is
                    // repeated in every branch.
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }


            } else if (position == 1) {
                if (dataList.size() > 1) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(1).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("B");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }
            } else if (position == 2) {
                if (dataList.size() > 2) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(2).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("C");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }
            } else if (position == 3) {
                if (dataList.size() > 3) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(3).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("D");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }
            } else if (position == 4) {
                if (dataList.size() > 4) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(4).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("E");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }
            } else if (position == 5) {
                if (dataList.size() > 5) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(5).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("F");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }


            } else if (position == 6) {
                if (dataList.size() > 6) {
                    // Appending "" turns a null option text into the string "null" instead of
                    // passing null to setText. The other branches pass the value as it is.
                    channelHolder.tvZhuanyeName.setText(dataList.get(6).getXuanXiang() + "");
                    channelHolder.tvXuangXiang.setText("G");

                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }

            } else if (position == 7) {
                if (dataList.size() > 7) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(7).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("H");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }

            } else if (position == 8) {
                if (dataList.size() > 8) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(8).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("I");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }

            } else if (position == 9) {
                if (dataList.size() > 9) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(9).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("J");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }
            } else if (position == 10) {
                if (dataList.size() > 10) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(10).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("K");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }

            } else if (position == 11) {
                if (dataList.size() > 11) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(11).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("L");

                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }

            } else if (position == 12) {
                if (dataList.size() > 12) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(12).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("M");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }

            } else if (position == 13) {
                if (dataList.size() > 13) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(13).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("N");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }

            } else if (position == 14) {
                if (dataList.size() > 14) {
                    channelHolder.tvZhuanyeName.setText(dataList.get(14).getXuanXiang());
                    channelHolder.tvXuangXiang.setText("O");
                    if (dataList.get(position).getXuanXiangPic() == null) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else if (dataList.get(position).getXuanXiangPic().equals("")) {
                        channelHolder.ivMoNiKao.setVisibility(View.GONE);
                    } else {
                        channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                        Glide.with(context).load(dataList.get(position).getXuanXiangPic()).into(channelHolder.ivMoNiKao);
                    }
                }

            }

            // There are three looks. If isStateTemp is true and correctTemp is "1", the row gets
            // xuanxiang_cuo_bg and the cuowu badge with a white letter. If isStateTemp is true and
            // correctTemp is anything else, it gets xuanxiang_bg and the xuanxiang badge. If
            // isStateTemp is false, it gets the white row, the xuanxiang_hui badge and a black
            // letter. For example, a row with isStateTemp true and correctTemp "0" takes the
            // second look.
            if (dataList.get(position).isStateTemp()) {
                if (correctTemp.equals("1")) {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
                    channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.white));
                    // setBackground(null) is the call that needs API 16; the mipmap set on the
                    // next line then becomes the letter's background.
                    channelHolder.tvXuangXiang.setBackground(null);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
                } else {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                    channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.white));
                    channelHolder.tvXuangXiang.setBackground(null);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.xuanxiang);
                    Log.e("1111", "ggggggggggg");
                }
            } else {
                // This branch sets again everything the other two looks set: the row background,
                // the badge and the letter color. A holder rebound after its flag is cleared
                // therefore loses the colored look.
                channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                Log.e("1", "fffffffff");
                channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The listener is checked at bind time. A new OnClickListener is set on each bind and
            // replaces the one from the previous bind.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time instead of the captured position,
                        // so the reported index follows the row if the data moved after binding.
                        // It can be RecyclerView.NO_POSITION (-1) while a layout update is
                        // pending.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }

    }

    /**
     * Looks up the four views of one row once, when the holder is created, so each bind only sets
     * values on them.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvZhuanyeName;
        private final ImageView ivMoNiKao;
        private final TextView tvXuangXiang;
        private final LinearLayout llXuanXiang;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = itemView.findViewById(R.id.iv_monikao_ti);
            // The letter badge here and the row background below are restyled on every bind. The
            // option text and picture are set only in the branches for positions 0 to 14.
            tvXuangXiang = itemView.findViewById(R.id.xuangxiang);
            llXuanXiang = itemView.findViewById(R.id.ll_xuangxiang);
        }
    }


}
