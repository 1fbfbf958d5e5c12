/*
 * Turns a list of KaoShiBean.ShiTiDaAn options into RecyclerView rows. There is one row per item.
 * Rows 0 to 14 are labelled with the letters A to O, and each row shows the option text and an
 * optional picture. Each row is styled as selected or unselected from the item's isStateTemp flag,
 * read again on every bind. The adapter holds the caller's list by reference, so the owner edits
 * items or swaps the list with setDataList and then calls setPosion or another notify method to
 * redraw. Taps reach OnItemClickLitener with the row view and the row's position at the moment of
 * the tap.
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

public class JiluDuoXuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The list being displayed is the same object the caller passed in, not a copy, so edits made
     * to it appear only after a notify call. It must not be null, because getItemCount and every
     * bind read it directly.
     */
    private List<KaoShiBean.ShiTiDaAn> dataList;
    /**
     * Tap callback. When it is null at bind time, the row being bound gets no click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private int posion = -1;
    /**
     * Holds the getDaan value of whichever item was bound most recently. Each onBindViewHolder
     * call overwrites it, so it follows the order of binds rather than any particular row.
     */
    private String daan;
    private String state = "";
    private List<String> list = new ArrayList<>();
    private String mAnswers;

    /**
     * Keeps both references as given. The context is used later for inflating rows, for Glide
     * image loads and for looking up the text colours in the selection styling.
     */
    public JiluDuoXuanAdapter(Context context, List<KaoShiBean.ShiTiDaAn> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Takes effect only for rows bound after this call, because the click handler is attached
     * inside onBindViewHolder. Rows already on screen keep their current handler state until they
     * are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Forces a full rebind of every row. The selection drawn for each row comes from that item's
     * isStateTemp flag, so set the flags on the items first and then call this to show the new
     * selection.
     */
    public void setPosion(int posi, String state) {
            notifyDataSetChanged();
}

    /**
     * Swaps the list reference without notifying. Until the caller triggers a redraw, getItemCount
     * already reports the new size while the rows on screen still show the old items.
     */
    public void setDataList(List<KaoShiBean.ShiTiDaAn> dataList) {
        this.dataList = dataList;
    }


        /**
         * Uses the position itself as the view type, so every row has a type of its own.
         * RecyclerView then reuses a holder only for the same position, and a list of n options
         * ends up with n separate holders.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }


        /**
         * The row count is the option count. An empty list shows nothing, and a null list throws a
         * NullPointerException here.
         */
        @Override
        public int getItemCount() {
            return dataList.size();
        }



        /**
         * The viewType is not consulted: every row inflates the same option layout and gets
         * wrapped in a ChannelHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = getView(R.layout.monikao_daan_item);
            return new ChannelHolder(view);

        }


        /**
         * Inflates with a null root, so the layout_width and layout_height on the item's root
         * element are not resolved against the RecyclerView. RecyclerView supplies its own default
         * layout params when it attaches the view.
         */
        private View getView(int layout) {
            return View.inflate(context, layout, null);
        }

        /**
         * The JELLY_BEAN requirement comes from the setBackground call in the selected-style
         * branch below, since that View method exists only from API 16.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Logs the option text of every bound row at error level before any other work is
            // done.
            Log.e("信息输出ssssssssssss",""+dataList.get(position).getXuanXiang());
            daan = dataList.get(position).getDaan();
            // onCreateViewHolder only ever creates ChannelHolder instances, so this check passes
            // for every row the RecyclerView asks to bind.
            if (holder instanceof ChannelHolder) {

                final ChannelHolder channelHolder = (ChannelHolder) holder;
                // Each branch maps a position to a fixed letter: position 0 gives A, position 2
                // gives C, and position 14 gives O. A position of 15 or more matches no branch.
                // Such a row keeps the option text, letter and picture visibility it was inflated
                // with, though the selection styling further down still applies to it.
                if (position == 0) {
                    // Guards the get(0) below. Position 0 exists only when the list holds at least
                    // one item, so for a row being bound this check holds.
                    if (dataList.size() > 0) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(0).getXuanXiang());
                        Log.e("信息输出多选", dataList.get(position).getXuanXiang() + "");
                        channelHolder.tvXuangXiang.setText("A");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            // Glide fetches the image asynchronously and sets it on the ImageView
                            // once it has loaded, so the picture can appear after the rest of the
                            // row is already drawn.
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);

                        }
                    }

                } else if (position == 1) {
                    // Same pattern as the first branch: index 1 is read, its option text goes to
                    // the text view, and the letter B is set.
                    if (dataList.size() > 1) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(1).getXuanXiang());
                        Log.e("信息输出多选", dataList.get(position).getXuanXiang() + "");
                        channelHolder.tvXuangXiang.setText("B");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }
                } else if (position == 2) {
                    if (dataList.size() > 2) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(2).getXuanXiang());
                        Log.e("信息输出多选", dataList.get(position).getXuanXiang() + "");
                        channelHolder.tvXuangXiang.setText("C");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }

                } else if (position == 3) {
                    // Index 3 gives the letter D. The picture handling repeats the visible-or-GONE
                    // rule used by every branch.
                    if (dataList.size() > 3) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(3).getXuanXiang());
                        Log.e("信息输出多选", dataList.get(position).getXuanXiang() + "");
                        channelHolder.tvXuangXiang.setText("D");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }

                } else if (position == 4) {
                    // From position 4 onward, the log line prints the whole item through
                    // String.valueOf rather than only its option text.
                    if (dataList.size() > 4) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(4).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("E");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);

                        }
                    }

                } else if (position == 5) {
                    if (dataList.size() > 5) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(5).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("F");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }

                } else if (position == 6) {
                    if (dataList.size() > 6) {
                        // Unlike the other branches, this appends an empty string. A null option
                        // text therefore becomes the visible word null instead of the empty label
                        // that setText(null) would give.
                        channelHolder.tvZhuanyeName.setText(dataList.get(6).getXuanXiang() + "");
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("G");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }

                } else if (position == 7) {
                    if (dataList.size() > 7) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(7).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("H");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }


                } else if (position == 8) {
                    if (dataList.size() > 8) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(8).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("I");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }

                } else if (position == 9) {
                    if (dataList.size() > 9) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(9).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("J");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }

                } else if (position == 10) {
                    if (dataList.size() > 10) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(10).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("K");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }

                } else if (position == 11) {
                    if (dataList.size() > 11) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(11).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("L");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);

                        }
                    }

                } else if (position == 12) {
                    if (dataList.size() > 12) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(12).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("M");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }


                } else if (position == 13) {
                    if (dataList.size() > 13) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(13).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("N");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }

                } else if (position == 14) {
                    if (dataList.size() > 14) {
                        channelHolder.tvZhuanyeName.setText(dataList.get(14).getXuanXiang());
                        Log.e("信息输出", String.valueOf(dataList.get(position)));
                        channelHolder.tvXuangXiang.setText("O");
                        //题目配图
                        if (dataList.get(position).getXuanXiangPic() != null && !dataList.get(position).getXuanXiangPic().equals("")) {
                            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(dataList.get(position).getXuanXiangPic())
                                    .into(channelHolder.ivMoNiKao);
                        } else {
                            //题目配图
                            channelHolder.ivMoNiKao.setVisibility(View.GONE);
                        }
                    }

                }


                // Selected style: the selected drawable goes on the row and a white letter goes on
                // the mipmap badge. Because isStateTemp is read on each bind, toggling the flag
                // and then notifying is what changes a row's appearance.
                if (dataList.get(position).isStateTemp()) {
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
                    channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.white));
                    channelHolder.tvXuangXiang.setBackground(null);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.xuanxiang);
                } else {
                    // The unselected branch resets the row background, the badge background and
                    // the text colour, which are the three things the selected branch changes.
                    // Without this, a rebound holder would keep the white text or the selected
                    // backgrounds.
                    channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
                    channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
                    channelHolder.tvXuangXiang.setTextColor(context.getResources().getColor(R.color.black));
                }

                // The handler is attached only if a listener exists at bind time. A listener set
                // later reaches a row only after that row is bound again.
                if (mOnItemClickLitener != null) {

                    channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // getAdapterPosition is read when the tap happens, not the position
                            // captured at bind time, so the index follows later inserts and
                            // removals. It returns RecyclerView.NO_POSITION, which is -1, while
                            // the row has no current adapter position.
                            mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                        }
                    });
                }


            }
        }


        /**
         * Looks up the row's four views once, when the holder is created, so binding can set them
         * without calling findViewById again.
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
                tvXuangXiang = itemView.findViewById(R.id.xuangxiang);
                llXuanXiang = itemView.findViewById(R.id.ll_xuangxiang);

            }
        }
    }
