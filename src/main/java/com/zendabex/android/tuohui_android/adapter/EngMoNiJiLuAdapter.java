/*
 * Shows a test-record report as one card per section name in dataList, and each card holds a grid
 * of the question results for that section. onBindViewHolder matches the card's name to one of
 * seven result lists, then fills in the title, the question count and a DaTiKaJiluAdapter grid.
 * Tapping a grid cell turns the section-local cell index into an index across the whole paper. It
 * does this by adding the sizes of the sections that come before it, in the order single, mul,
 * tian, jieda, panduan, wanxing, xiezuo. It then opens EngMoKaoJiuLuActivity with the paper id and
 * posts a FinshPager event. setDataLis swaps in all the lists at once and redraws.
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

import com.zendabex.android.tuohui_android.EventBean.FinshPager;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.tiku.EngMoKaoJiuLuActivity;
import com.zendabex.android.tuohui_android.bean.MoKaoJiLuBean;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.ScrollWithGridView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 模考记录的练习adapter工类
 */
public class EngMoNiJiLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One list per section of the paper. Their sizes also act as offsets into the whole paper, so
     * the order in which sections are added up in the click handlers must match the order in which
     * the activity numbers questions.
     */
    ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> singleList, mulList, tianList, jiedaList, panduanList, zongList,wanxingList,xiezuoList;
    private Context context;
    private int shijuanId;//试卷ID
    /**
     * Section names, one per row. Its size is the row count, and each entry picks which result
     * list a row shows.
     */
    ArrayList<String> dataList;
    private String type;
    private int posion;
    /**
     * Optional row-level click callback. It is only attached to rows bound after it is set.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private final SPHelper spHelper;


    /**
     * Keeps the caller's lists as given, so later changes the caller makes to them show up on the
     * next bind. dataList must be non-null, because getItemCount reads its size.
     */
    public EngMoNiJiLuAdapter(Context context, String type, int shijuanId, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> zongList,
                              ArrayList<String> dataList, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> singleList,
                              ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> mulList, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> tianList,
                              ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> jiedaList, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> panduanList,
                              ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> wanxingList, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> xiezuoList) {
        this.context = context;
        this.type = type;
        this.zongList = zongList;
        this.dataList = dataList;
        this.singleList = singleList;
        this.mulList = mulList;
        this.tianList = tianList;
        this.jiedaList = jiedaList;
        this.panduanList = panduanList;
        this.shijuanId = shijuanId;
        this.wanxingList = wanxingList;
        this.xiezuoList = xiezuoList;
        // Builds the SPHelper once, over the preferences named "appSeeting".
        spHelper = new SPHelper(context,"appSeeting");
    }

    /**
     * Replaces the paper id and every list together, then calls notifyDataSetChanged so each row
     * rebinds against the new data. Passing a null dataList would make getItemCount fail on the
     * next layout.
     */
    public void setDataLis(int shijuanId, ArrayList<String> dataList, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> zongList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> singleList, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> mulList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> tianList, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> jiedaList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> panduanList,ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> wanxingList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> xiezuoList) {
        Log.e("信息输出1111111111", "单选题singleList");
        this.shijuanId = shijuanId;
        this.singleList = singleList;
        this.mulList = mulList;
        this.tianList = tianList;
        this.jiedaList = jiedaList;
        this.panduanList = panduanList;
        this.dataList = dataList;
        this.zongList = zongList;
        this.wanxingList = wanxingList;
        this.xiezuoList = xiezuoList;
        this.notifyDataSetChanged();
    }

    /**
     * Stores a position on the adapter.
     */
    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the row
        // at the same position. For example, row 3 never receives a holder that was built for row
        // 0.
        return position;
    }

    @Override
    public int getItemCount() {
        // One row per section name, for example four rows for four names, even when some of the
        // matching lists are empty.
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("信息输出dddd", viewType + "");
        // Every row uses the same card layout. The viewType, which equals the position, only shows
        // up in the log.
        View view = getView(R.layout.dati_baogao_item);
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        // Inflates without a parent, so the layout's root layout_ parameters are not taken from
        // the RecyclerView.
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Log.e("信息输出ssss", dataList.get(position) + "");
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        // The match is an exact string match on the section name. A name with no case leaves the
        // card as it is and only sets the row click listener.
        switch (dataList.get(position)) {

            case "阅读判断":
                Log.e("信息输出ssss", "单选题走了吗");
                // When the list is null or empty, nothing on the card is set, so the title, count
                // and grid stay as the layout left them.
                if (singleList != null && singleList.size() > 0) {
                    channelHolder.tvTitleMess.setText("阅读判断");
                    channelHolder.tvTitleNum.setText(singleList.size() + "");
                    // A fresh grid adapter is built on every bind, over the same list object this
                    // adapter holds.
                    DaTiKaJiluAdapter adapter = new DaTiKaJiluAdapter(context, singleList);
                    channelHolder.gridView.setAdapter(adapter);
                    // posi is the cell index within this section. The first section has no offset,
                    // so cell 0 opens question 0.
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView parent, View view, int posi, long id) {
                            Intent intent = new Intent(context, EngMoKaoJiuLuActivity.class);
                            Bundle bundle = new Bundle();
                            // The paper id travels as a string under "type". "time" is fixed at 1,
                            // and "sizeNum" holds the whole-paper question index as a string. All
                            // three ride inside the "ebookBundle" extra.
                            bundle.putString("type", shijuanId + "");
                            bundle.putString("sizeNum", posi + "");
                            bundle.putInt("time", 1);
                            intent.putExtra("ebookBundle", bundle);
                            context.startActivity(intent);
                            // Posted after startActivity, so the new screen is already launching
                            // when listeners close the practice screen.
                            EventBus.getDefault().post(new FinshPager());//关闭练习界面
                        }
                    });
                }
                break;
            case "阅读理解":
                Log.e("信息输出ssss", "多选题走了吗");
                if (mulList != null && mulList.size() > 0) {
                    channelHolder.tvTitleMess.setText("阅读理解");
                    channelHolder.tvTitleNum.setText(mulList.size() + "");
                    DaTiKaJiluAdapter adapter = new DaTiKaJiluAdapter(context, mulList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView parent, View view, int posi, long id) {
                            Intent intent = new Intent(context, EngMoKaoJiuLuActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", shijuanId + "");
                            bundle.putInt("time", 1);
                            // Offset by the single-choice section only. With 5 single questions,
                            // cell 2 here gives sizeNum 7.
                            bundle.putString("sizeNum", (singleList.size() + posi) + "");
                            intent.putExtra("ebookBundle", bundle);
                            context.startActivity(intent);
                            EventBus.getDefault().post(new FinshPager());//关闭练习界面
                        }
                    });
                }
                break;

            case "完形填空":
                if (wanxingList != null && wanxingList.size() > 0) {
                    channelHolder.tvTitleMess.setText("完形填空");
                    channelHolder.tvTitleNum.setText(wanxingList.size() + "");
                    DaTiKaJiluAdapter adapter = new DaTiKaJiluAdapter(context, wanxingList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView parent, View view, int posi, long id) {
                            Intent intent = new Intent(context, EngMoKaoJiuLuActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", shijuanId + "");
                            bundle.putInt("time", 1);
                            // Cloze comes after the five sections single, mul, tian, jieda and
                            // panduan. For sizes 5, 10, 5, 1 and 10, cell 0 gives 31. All five
                            // lists must be non-null when a cell is tapped.
                            bundle.putString("sizeNum", (singleList.size() + mulList.size() + tianList.size() + jiedaList.size() + panduanList.size() + posi) + "");
                            intent.putExtra("ebookBundle", bundle);
                            context.startActivity(intent);
                            EventBus.getDefault().post(new FinshPager());//关闭练习界面
                        }
                    });
                }
                break;
            case "阅读填空":
                if (panduanList != null && panduanList.size() > 0) {
                    channelHolder.tvTitleMess.setText("阅读填空");
                    channelHolder.tvTitleNum.setText(panduanList.size() + "");
                    DaTiKaJiluAdapter adapter = new DaTiKaJiluAdapter(context, panduanList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView parent, View view, int posi, long id) {
                            Intent intent = new Intent(context, EngMoKaoJiuLuActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", shijuanId + "");
                            bundle.putInt("time", 1);
                            // Adds the sizes of single, mul, tian and jieda, so this section is
                            // counted after jieda (补全短文) even though it uses panduanList. For
                            // sizes 5, 10, 5 and 1, cell 3 gives 24.
                            bundle.putString("sizeNum", (singleList.size() + mulList.size() + tianList.size() + jiedaList.size() + posi) + "");
                            intent.putExtra("ebookBundle", bundle);
                            context.startActivity(intent);
                            EventBus.getDefault().post(new FinshPager());//关闭练习界面
                        }
                    });
                }
                break;

            case "补全短文":
                if (jiedaList != null && jiedaList.size() > 0) {
                    channelHolder.tvTitleMess.setText("补全短文");
                    channelHolder.tvTitleNum.setText(jiedaList.size() + "");
                    DaTiKaJiluAdapter adapter = new DaTiKaJiluAdapter(context, jiedaList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView parent, View view, int pos, long id) {
                            Intent intent = new Intent(context, EngMoKaoJiuLuActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", shijuanId + "");
                            bundle.putInt("time", 1);
                            // Adds the sizes of single, mul and tian. For sizes 5, 10 and 5, cell
                            // 2 gives sizeNum 22. singleList, mulList and tianList must be
                            // non-null here.
                            bundle.putString("sizeNum", (singleList.size() + mulList.size() + tianList.size() + pos) + "");
                            intent.putExtra("ebookBundle", bundle);
                            context.startActivity(intent);
                            EventBus.getDefault().post(new FinshPager());//关闭练习界面
                        }
                    });
                }
                break;

            case "概括大意":
                if (tianList != null && tianList.size() > 0) {
                    channelHolder.tvTitleMess.setText("概括大意");
                    channelHolder.tvTitleNum.setText(tianList.size() + "");
                    DaTiKaJiluAdapter adapter = new DaTiKaJiluAdapter(context, tianList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView parent, View view, int posit, long id) {
                            Intent intent = new Intent(context, EngMoKaoJiuLuActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", shijuanId + "");
                            bundle.putInt("time", 1);
                            // tianList, shown as 概括大意, is the third section, so only the single
                            // and mul sizes are added. For sizes 5 and 10, cell 0 gives 15.
                            bundle.putString("sizeNum", (singleList.size() + mulList.size() + posit) + "");
                            intent.putExtra("ebookBundle", bundle);
                            context.startActivity(intent);
                            EventBus.getDefault().post(new FinshPager());//关闭练习界面
                        }
                    });

                }
                break;
            case "写作":
                if (xiezuoList != null && xiezuoList.size() > 0) {
                    channelHolder.tvTitleMess.setText("写作");
                    channelHolder.tvTitleNum.setText(xiezuoList.size() + "");
                    DaTiKaJiluAdapter adapter = new DaTiKaJiluAdapter(context, xiezuoList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView parent, View view, int posi, long id) {
                            Intent intent = new Intent(context, EngMoKaoJiuLuActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", shijuanId + "");
                            bundle.putInt("time", 1);
                            // Writing is the last section, so the sizes of all six earlier lists
                            // are added. For sizes 5, 10, 5, 1, 10 and 20, cell 0 gives 51. Every
                            // one of those lists must be non-null at tap time.
                            bundle.putString("sizeNum", (singleList.size() + mulList.size() + tianList.size() + jiedaList.size() + panduanList.size() + wanxingList.size() + posi) + "");
                            intent.putExtra("ebookBundle", bundle);
                            context.startActivity(intent);
                            EventBus.getDefault().post(new FinshPager());//关闭练习界面
                        }
                    });

                }
                break;
        }

        // The check happens at bind time. A listener set after a row is bound only reaches that
        // row once it rebinds, for example after setDataLis.
        if (mOnItemClickLitener != null) {
            //为ViewHolder中的View设置Click事件监听
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time rather than captured at bind time,
                    // so it follows later moves. RecyclerView returns NO_POSITION (-1) if the row
                    // has been removed and the layout has not yet updated.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Caches the three views that onBindViewHolder fills, so each bind avoids repeated
     * findViewById lookups.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitleNum;
        private final TextView tvTitleMess;
        private final ScrollWithGridView gridView;

        public ChannelHolder(View itemView) {
            super(itemView);

            // The ids must exist in dati_baogao_item. Otherwise findViewById returns null, and
            // setting text or an adapter in onBindViewHolder would fail.
            tvTitleNum = itemView.findViewById(R.id.tv_ti_num);
            tvTitleMess = itemView.findViewById(R.id.tv_tihao_title);
            gridView = itemView.findViewById(R.id.gridView_baogao);

        }
    }
}
