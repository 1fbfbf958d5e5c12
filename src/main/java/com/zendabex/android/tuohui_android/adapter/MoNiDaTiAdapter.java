/*
 * Shows an exam's questions as an answer sheet, with one RecyclerView row for each question-type
 * label in dataList. Each row shows that type's title, its question count and a grid of cells
 * whose MoniDaTiKaAdapter is built from that type's list. Tapping a cell turns its position within
 * the type into a position across the whole paper by adding the sizes of the earlier type lists,
 * in the fixed order single, multiple, fill-in, answer, true/false. If the commitTemp preference
 * is false, that position goes out as a FishNum event. Otherwise the activity is opened at that
 * position in a second mode, with the full list sent ahead as a sticky event.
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
import com.zendabex.android.tuohui_android.EventBean.FishNum;
import com.zendabex.android.tuohui_android.EventBean.MoNiKaoListBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.tiku.ZhentiMoKaoActivity;
import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.ScrollWithGridView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Every list is held by reference as passed in, so later changes the caller makes to them show up
 * on the next bind or click.
 */
public class MoNiDaTiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Preference store built once in the constructor from the given context and store name; click
     * handlers read Key.commitTemp from it when a cell is tapped, not when the row is bound.
     */
    private final SPHelper spHelper;
    private String type;
    private Context context;
    /**
     * The whole paper's question list; it is not drawn here and is only posted in a
     * MoNiKaoListBean when a cell opens the activity.
     */
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> zongList;
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> singleList;
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> mulList;
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> tianList;
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> jiedaList;
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> panduanList;
    /**
     * Row labels. Their count is the item count, and each label picks which type list a row shows;
     * a label matching no case gives a row with nothing set on it.
     */
    ArrayList<String> dataList;
    /**
     * Passed unchanged as the int extra "time" whenever a cell opens the activity.
     */
    private int sumbitTime;

    /**
     * The context is used to inflate rows, build the preference store, create grid adapters and
     * start the activity, so it must be able to call startActivity.
     */
    public MoNiDaTiAdapter(Context context, String type,
                           int sumbitTime,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> zongList,
                           ArrayList<String> dataList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> singleList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> mulList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> tianList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> jiedaList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> panduanList) {
        this.context = context;
        this.type = type;
        this.zongList = zongList;
        this.dataList = dataList;
        this.singleList = singleList;
        this.mulList = mulList;
        this.tianList = tianList;
        this.jiedaList = jiedaList;
        this.panduanList = panduanList;
        this.sumbitTime = sumbitTime;
        spHelper = new SPHelper(context, "appSeeting");
    }
    /**
     * Replaces every list and the time but keeps the context, type and preference store. Then it
     * rebinds all rows, so grid click offsets use the new list sizes.
     */
    public void setDataLis(int sumbitTime, ArrayList<String> dataList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> zongList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> singleList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> mulList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> tianList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> jiedaList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> panduanList) {
        Log.e("信息输出1111111111", "单选题singleList");
        this.sumbitTime = sumbitTime;
        this.singleList = singleList;
        this.mulList = mulList;
        this.tianList = tianList;
        this.jiedaList = jiedaList;
        this.panduanList = panduanList;
        this.dataList = dataList;
        this.zongList = zongList;
        // A full refresh is needed because the labels, and so the row count, may change along with
        // the lists.
        notifyDataSetChanged();
    }

    private int posion;

    public void setPosion(int position) {
        this.posion = position;
    }

    private OnItemClickLitener mOnItemClickLitener;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position and never puts one section's grid into another section's row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * dataList must not be null here. An empty list gives an empty answer sheet.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("信息输出dddd", viewType + "");
        // Every row uses the same layout whatever its view type; only the bound data differs.
        View view = getView(R.layout.dati_baogao_item);
        return new MoNiDaTiAdapter.ChannelHolder(view);
    }

    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    /**
     * Fills the row's title and count and gives its grid a new MoniDaTiKaAdapter on each bind.
     * Each case follows the same pattern and differs only in its list and in how many earlier
     * lists are summed into the offset.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //处理样式
        Log.e("信息输出ssss", dataList.get(position) + "");
        ChannelHolder channelHolder = (ChannelHolder) holder;
        // A switch on a String throws NullPointerException for a null label, so dataList entries
        // must be non-null. The Chinese labels must match these case strings exactly.
        switch (dataList.get(position)) {

            case "单选题":
                Log.e("信息输出ssss", "单选题走了吗");
                // A null or empty list leaves the row's views untouched and sets no grid listener.
                if (singleList != null && singleList.size() > 0) {
                    channelHolder.tvTitleMess.setText("单选题");
                    channelHolder.tvTitleNum.setText("" + singleList.size());
                    MoniDaTiKaAdapter adapter = new MoniDaTiKaAdapter(context,singleList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            // A missing preference counts as false. In that case FishNum carries
                            // the tapped position; single-choice comes first on the paper, so it
                            // needs no offset.
                            if (!(boolean) spHelper.getSharedPreference(Key.commitTemp, false)) {
                                //如果没有提交--跳转有下标 直接进入试卷
                                EventBus.getDefault().post(new FishNum(posi));
                            } else {
                                // Once the preference is true, the activity is opened with type
                                // "2", the global position as the string "sizeNum" and the time,
                                // all in a Bundle under "ebookBundle".
                                Intent intent = new Intent(context, ZhentiMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("sizeNum",  posi+"");
                                bundle.putInt("time", sumbitTime);
                                intent.putExtra("ebookBundle", bundle);
                                // The list is posted as sticky before startActivity because
                                // EventBus keeps sticky events for subscribers that register
                                // later, such as the activity being started.
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));
                                context.startActivity(intent);
                                // Posted after the start call, so whatever handles FinshPager runs
                                // once the new activity has been requested.
                                EventBus.getDefault().post(new FinshPager());
                            }
                        }
                    });
                }
                break;
            case "多选题":
                Log.e("信息输出ssss", "多选题走了吗");
                if (mulList != null && mulList.size() > 0) {
                    channelHolder.tvTitleMess.setText("多选题");
                    channelHolder.tvTitleNum.setText(""+mulList.size());
                    MoniDaTiKaAdapter adapter = new MoniDaTiKaAdapter(context,mulList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            // The offset is singleList's size. For example, with 10 single-choice
                            // questions, tapping the fourth multiple-choice cell (posi 3) gives
                            // 13.
                            if (!(boolean) spHelper.getSharedPreference(Key.commitTemp, false)) {
                                //如果没有提交--跳转有下标 直接进入试卷
                                EventBus.getDefault().post(new FishNum(singleList.size()+posi));
                            } else {
                                Intent intent = new Intent(context, ZhentiMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putInt("time", sumbitTime);
                                // The same offset as the FishNum branch, sent as a string.
                                bundle.putString("sizeNum", (singleList.size()+posi)+"");
                                intent.putExtra("ebookBundle", bundle);
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinshPager());
                            }
                        }
                    });
                }
                break;
            case "填空题":
                if (tianList != null && tianList.size() > 0) {
                    channelHolder.tvTitleMess.setText("填空题");
                    channelHolder.tvTitleNum.setText(""+tianList.size());
                    MoniDaTiKaAdapter adapter = new MoniDaTiKaAdapter(context,tianList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posit, long id) {
                            // The offset is single plus multiple counts. With 10 and 5, the third
                            // fill-in cell (posit 2) gives 17. Both lists are read here even
                            // though this row only checked tianList.
                            if (!(boolean) spHelper.getSharedPreference(Key.commitTemp, false)) {
                                //如果没有提交--跳转有下标 直接进入试卷
                                EventBus.getDefault().post(new FishNum(singleList.size()+mulList.size()+posit));
                            } else {
                                Intent intent = new Intent(context, ZhentiMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putInt("time", sumbitTime);
                                bundle.putString("sizeNum", (singleList.size()+mulList.size()+posit)+"");
                                intent.putExtra("ebookBundle", bundle);
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinshPager());
                            }
                        }
                    });
                }
                break;
            case "解答题":
                if (jiedaList != null && jiedaList.size() > 0) {
                    channelHolder.tvTitleMess.setText("解答题");
                    channelHolder.tvTitleNum.setText(""+jiedaList.size());
                    MoniDaTiKaAdapter adapter = new MoniDaTiKaAdapter(context,jiedaList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            // With sizes 10, 5 and 4 for the three earlier types, answer cell pos
                            // 0 maps to 19.
                            if (!(boolean) spHelper.getSharedPreference(Key.commitTemp, false)) {
                                //如果没有提交--跳转有下标 直接进入试卷
                                EventBus.getDefault().post(new FishNum(singleList.size()+mulList.size()+tianList.size()+pos));
                            } else {
                                Intent intent = new Intent(context, ZhentiMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putInt("time", sumbitTime);
                                bundle.putString("sizeNum", (singleList.size()+mulList.size()+tianList.size()+pos)+"");
                                intent.putExtra("ebookBundle", bundle);
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinshPager());
                            }
                        }
                    });
                }
                break;
            case "判断题":
                if (panduanList != null && panduanList.size() > 0) {
                    channelHolder.tvTitleMess.setText("判断题");
                    channelHolder.tvTitleNum.setText(""+panduanList.size());
                    MoniDaTiKaAdapter adapter = new MoniDaTiKaAdapter(context,panduanList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            // All four earlier lists are summed. With sizes 10, 5, 4 and 3,
                            // judgment cell posi 1 maps to 23.
                            if (!(boolean) spHelper.getSharedPreference(Key.commitTemp, false)) {
                                //如果没有提交--跳转有下标 直接进入试卷
                                EventBus.getDefault().post(new FishNum(singleList.size()+mulList.size()+tianList.size()+jiedaList.size()+posi));
                            } else {
                                Intent intent = new Intent(context, ZhentiMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putInt("time", sumbitTime);
                                bundle.putString("sizeNum", (singleList.size()+mulList.size()+tianList.size()+jiedaList.size()+posi)+"");
                                intent.putExtra("ebookBundle", bundle);
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinshPager());
                            }
                        }
                    });
                }
                break;
        }
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // The row click listener is set only if a callback was registered before this bind. A
            // callback registered later needs a rebind to take effect.
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it gives the row's current
                    // position rather than the one it had when bound.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }

            });

        }
    }

    /**
     * Holds the row's count label, title label and grid, all looked up once when the holder is
     * created.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitleNum;
        private final TextView tvTitleMess;
        private final ScrollWithGridView gridView;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvTitleNum = itemView.findViewById(R.id.tv_ti_num);
            tvTitleMess = itemView.findViewById(R.id.tv_tihao_title);
            gridView = itemView.findViewById(R.id.gridView_baogao);

        }
    }

}
