/*
 * Shows a vertical list of question sections, one row per title string in dataList, each row
 * holding a grid of that section's entries. onBindViewHolder matches the row title against seven
 * fixed section names and picks one of the seven EventKaotiList fields. The matching list fills
 * the row's count label and a DaTiKaAdapter for the grid. Tapping a grid cell starts one of two
 * practice activities, chosen by the type string, with a bundle holding a section code, an id and
 * the page coordinates of the tapped cell. The caller replaces all lists together through
 * setDataList and may register a row-level click listener, which must be set before rows are
 * bound.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.EventBean.EventKaotiList;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.home.KaoTiLianXiActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiXingKaoTiLianXiActivity;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.ScrollWithGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds references to the caller's lists, not copies, so a change the caller makes to one of them
 * shows on the next bind of that row without calling setDataList.
 */
public class EngDaTiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> dataList;
    private Context context;
    private int posion;
    ArrayList<EventKaotiList> yPanduanList;
    ArrayList<EventKaotiList> yLijieList;
    ArrayList<EventKaotiList> gaikuoList;
    ArrayList<EventKaotiList> buquanList;
    ArrayList<EventKaotiList> tiankongList;
    ArrayList<EventKaotiList> wanxingList;
    ArrayList<EventKaotiList> xiezuoList;
    /**
     * Chooses the activity a grid tap opens. Exactly "1" selects KaoTiLianXiActivity with the
     * tapped entry's jie id, and any other non-null value selects TiXingKaoTiLianXiActivity with
     * the stored course id. A null value throws NullPointerException at the first tap, not at
     * construction.
     */
    private String type;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Created once per adapter over the "appSeeting" store and read only inside the non-"1" branch
     * of grid taps, so the id is looked up at tap time and reflects whatever is stored then.
     */
    private final SPHelper spHelper;

    /**
     * Stores every argument as given. dataList must be non-null, because the log call below reads
     * its size and getItemCount reads it on every layout. Any of the seven section lists may be
     * null or empty; such a section still gets a row, but it shows an empty count and an empty
     * grid.
     */
    public EngDaTiAdapter(Context context, String type, List<String> dataList, ArrayList<EventKaotiList> yPanduanList, ArrayList<EventKaotiList> yLijieList, ArrayList<EventKaotiList> gaikuoList, ArrayList<EventKaotiList> buquanList, ArrayList<EventKaotiList> tiankongList, ArrayList<EventKaotiList> wanxingList, ArrayList<EventKaotiList> xiezuoList) {
        this.context = context;
        this.dataList = dataList;
        this.yPanduanList = yPanduanList;
        this.yLijieList = yLijieList;
        this.gaikuoList = gaikuoList;
        this.buquanList = buquanList;
        this.tiankongList = tiankongList;
        this.wanxingList = wanxingList;
        this.xiezuoList = xiezuoList;
        this.type = type;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出dddd", dataList.size() + "");
    }

    /**
     * Replaces the titles and all seven section lists in one step. Passing null for one section
     * list clears that section's grid on the next bind rather than keeping the old list. The
     * titles list must stay non-null.
     */
    public void setDataList(
            List<String> dataList,
            ArrayList<EventKaotiList> yPanduanList,
            ArrayList<EventKaotiList> yLijieList,
            ArrayList<EventKaotiList> gaikuoList,
            ArrayList<EventKaotiList> buquanList,
            ArrayList<EventKaotiList> tiankongList,
            ArrayList<EventKaotiList> wanxingList,
            ArrayList<EventKaotiList> xiezuoList) {
        Log.e("信息输出ssss", "单选题singleList");
        this.yPanduanList = yPanduanList;
        this.yLijieList = yLijieList;
        this.gaikuoList = gaikuoList;
        this.buquanList = buquanList;
        this.tiankongList = tiankongList;
        this.wanxingList = wanxingList;
        this.xiezuoList = xiezuoList;
        this.dataList = dataList;
        // Rows hold grid adapters built from the old lists. Without this call, the grids keep
        // showing the previous entries until each row happens to be rebound.
        notifyDataSetChanged();
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Takes effect only for rows bound afterwards, since onBindViewHolder attaches the row click
     * handler only when this field is non-null. Rows bound earlier get no handler until they are
     * rebound, and passing null does not remove handlers already attached.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView recycles a
        // holder only into the same position, and onCreateViewHolder runs once per distinct
        // position. With 7 titles, positions 0 to 6 give types 0 to 6 and seven separate holders.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("信息输出dddd", viewType + "");
        // Every view type uses the same row layout; viewType is only logged.
        View view = getView(R.layout.dati_baogao_item);
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        // With a null parent, layout parameters declared on the layout's root are not applied, so
        // the row root falls back to RecyclerView's default layout parameters.
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("信息输出ssss", dataList.get(position) + "");
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        // The raw title is both the text shown and the key the switch below matches on.
        channelHolder.tvTitleMess.setText(dataList.get(position));
        channelHolder.tvTitleNum.setText("");
        channelHolder.gridView.setAdapter(null);
        channelHolder.gridView.setOnItemClickListener(null);
        // Matches the title exactly against seven section names. Any other title falls to default
        // and keeps the reset, empty row. Each case checks for a null or empty list before it
        // builds the grid.
        switch (dataList.get(position)) {
            case "阅读判断":
                Log.e("信息输出ssss", "单选题走了吗");
                if (yPanduanList != null && yPanduanList.size() > 0) {
                    // The count label shows the list size as text, so a list of 12 entries shows
                    // "12".
                    channelHolder.tvTitleNum.setText(yPanduanList.size() + "");
                    // A fresh grid adapter is built on every bind of this row and wraps the list
                    // by reference.
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, yPanduanList);
                    channelHolder.gridView.setAdapter(adapter);
                    // The handler's position parameter shadows the row position. Inside the
                    // handler it is the tapped cell index in the grid, and both the list lookup
                    // and the page values use it.
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // type is read at tap time, so the branch follows whatever the field
                            // holds when the cell is tapped.
                            if (type.equals("1")) {
                                Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                // Both branches send an empty bookname and a section code, which
                                // is "1" for this section.
                                bundle.putString("bookname", "");
                                bundle.putString("type", "1");
                                // Finds the tapped entry by cell index, which works because the
                                // grid shows the list in its own order. Appending "" turns the
                                // getJieId result into a string.
                                bundle.putString("id", yPanduanList.get(position).getJieId() + "");
                                // Items are split into pages of ten. sizeNum is the index within a
                                // page, and pagerNum is the 1-based page number. Worked values:
                                // position 0 gives sizeNum 0 and pagerNum 1. Position 9 gives 9
                                // and 1. Position 10 gives 0 and 2.
                                // Position 11 gives 1 and 2. Position 20 gives 0 and 3.
                                bundle.putString("sizeNum", position % 10 + "");
                                bundle.putString("pagerNum", (position / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            } else {
                                // This branch does not use the tapped entry. The id comes from the
                                // stored course id, read through spHelper with 1 as the second
                                // argument, and fromType "1" is added. Only the cell index,
                                // through sizeNum and pagerNum, tells one tap from another.
                                Intent intent = new Intent(context, TiXingKaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "1");
                                bundle.putString("fromType", "1");
                                bundle.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                                bundle.putString("sizeNum", position % 10 + "");
                                bundle.putString("pagerNum", (position / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case "阅读理解":
                // Same shape as the previous case, but it uses yLijieList and section code "2".
                Log.e("信息输出ssss", "多选题走了吗");
                if (yLijieList != null && yLijieList.size() > 0) {
                    channelHolder.tvTitleNum.setText(yLijieList.size() + "");
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, yLijieList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (type.equals("1")) {
                                Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "2");
                                bundle.putString("id", yLijieList.get(position).getJieId() + "");
                                bundle.putString("sizeNum", position % 10 + "");
                                bundle.putString("pagerNum", (position / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, TiXingKaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "2");
                                bundle.putString("fromType", "1");
                                bundle.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                                bundle.putString("sizeNum", position % 10 + "");
                                bundle.putString("pagerNum", (position / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case "概括大意":
                // Same shape again, with gaikuoList and section code "3".
                if (gaikuoList != null && gaikuoList.size() > 0) {
                    channelHolder.tvTitleNum.setText(gaikuoList.size() + "");
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, gaikuoList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (type.equals("1")) {
                                Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "3");
                                bundle.putString("id", gaikuoList.get(position).getJieId() + "");
                                bundle.putString("sizeNum", position % 10 + "");
                                bundle.putString("pagerNum", (position / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, TiXingKaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "3");
                                bundle.putString("fromType", "1");
                                bundle.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                                bundle.putString("sizeNum", position % 10 + "");
                                bundle.putString("pagerNum", (position / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case "补全短文":
                // Same shape again, with buquanList and section code "4".
                if (buquanList != null && buquanList.size() > 0) {
                    channelHolder.tvTitleNum.setText(buquanList.size() + "");
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, buquanList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (type.equals("1")) {
                                Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "4");
                                bundle.putString("id", buquanList.get(position).getJieId() + "");
                                bundle.putString("sizeNum", position % 10 + "");
                                bundle.putString("pagerNum", (position / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, TiXingKaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "4");
                                bundle.putString("fromType", "1");
                                bundle.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                                bundle.putString("sizeNum", position % 10 + "");
                                bundle.putString("pagerNum", (position / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case "阅读填空":
                // Here and in the two cases after it, the handler parameter is named posi; it is
                // still the tapped cell index. This section sends code "5".
                if (tiankongList != null && tiankongList.size() > 0) {
                    channelHolder.tvTitleNum.setText(tiankongList.size() + "");
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, tiankongList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            if (type.equals("1")) {
                                Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "5");
                                bundle.putString("id", tiankongList.get(posi).getJieId() + "");
                                bundle.putString("sizeNum", posi % 10 + "");
                                bundle.putString("pagerNum", (posi / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, TiXingKaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "5");
                                bundle.putString("fromType", "1");
                                bundle.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                                bundle.putString("sizeNum", posi % 10 + "");
                                // Logs the index and the zero-based page. For example, posi 23
                                // logs "23****2", while pagerNum becomes 3 and sizeNum becomes 3.
                                Log.e("题型练习纸判断", posi + "****" + posi / 10);
                                bundle.putString("pagerNum", (posi / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case "完形填空":
                // This case sends section code "5" in both branches, the same value as the
                // previous case. In the "1" branch the two differ only by the id, which is taken
                // from wanxingList here.
                if (wanxingList != null && wanxingList.size() > 0) {
                    channelHolder.tvTitleNum.setText(wanxingList.size() + "");
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, wanxingList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            if (type.equals("1")) {
                                Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "5");
                                bundle.putString("id", wanxingList.get(posi).getJieId() + "");
                                bundle.putString("sizeNum", posi % 10 + "");
                                bundle.putString("pagerNum", (posi / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, TiXingKaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "5");
                                bundle.putString("fromType", "1");
                                bundle.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                                bundle.putString("sizeNum", posi % 10 + "");
                                Log.e("题型练习纸判断", posi + "****" + posi / 10);
                                bundle.putString("pagerNum", (posi / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case "写作":
                // This case also sends section code "5" in both branches. In the "1" branch the id
                // is taken from xiezuoList.
                if (xiezuoList != null && xiezuoList.size() > 0) {
                    channelHolder.tvTitleNum.setText(xiezuoList.size() + "");
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, xiezuoList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            if (type.equals("1")) {
                                Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "5");
                                bundle.putString("id", xiezuoList.get(posi).getJieId() + "");
                                bundle.putString("sizeNum", posi % 10 + "");
                                bundle.putString("pagerNum", (posi / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, TiXingKaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "5");
                                bundle.putString("fromType", "1");
                                bundle.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                                bundle.putString("sizeNum", posi % 10 + "");
                                Log.e("题型练习纸判断", posi + "****" + posi / 10);
                                bundle.putString("pagerNum", (posi / 10 + 1) + "");
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }

        // A fresh row handler replaces any earlier one on each bind, but only while a listener is
        // registered.
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time instead of using the bound
                    // position, so a row that moved after binding reports its current index. It
                    // returns RecyclerView.NO_POSITION (-1) while the row has no settled position,
                    // and the listener receives that value unchanged.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }

    }

    /**
     * Holds the three views of one row and looks them up once, when the holder is created, so
     * binding does not search the view tree again. The casts require the layout ids to name a
     * TextView, a TextView and a ScrollWithGridView; a type mismatch throws ClassCastException at
     * creation, and a missing id leaves a null field that fails at the first bind.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitleNum;
        private final TextView tvTitleMess;
        private final ScrollWithGridView gridView;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvTitleNum = (TextView) itemView.findViewById(R.id.tv_ti_num);
            tvTitleMess = (TextView) itemView.findViewById(R.id.tv_tihao_title);
            gridView = (ScrollWithGridView) itemView.findViewById(R.id.gridView_baogao);
        }
    }

}
