/*
 * Builds a RecyclerView list with one row per section label in dataList; each row shows the
 * section's title, its question count and a grid of that section's questions through
 * DaTiKaJiluAdapter. Tapping a grid cell opens MoKaoJiuLuActivity at the tapped question's index
 * across the whole paper, then posts a FinshPager event on EventBus. That index is the cell
 * position plus the sizes of all sections that come before it in the fixed order single, multiple,
 * fill-in, answer, true/false. setDataLis swaps in new lists and redraws every row, and an
 * optional row-level click callback reports the tapped row's adapter position.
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
import com.zendabex.android.tuohui_android.act.tiku.MoKaoJiuLuActivity;
import com.zendabex.android.tuohui_android.bean.MoKaoJiLuBean;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.ScrollWithGridView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MoNiJiLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private final SPHelper spHelper;
    private String type;
    ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> zongList;
    /**
     * Section labels, one per row: getItemCount and the switch in onBindViewHolder both read this
     * list, so it must be non-null before the RecyclerView asks for items.
     */
    ArrayList<String> dataList;
    /**
     * The per-section lists are read twice: when a row is bound, for its grid, and when a cell is
     * clicked, as offsets, so the sizes used are the ones current at click time.
     */
    ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> singleList;
    ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> mulList;
    ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> tianList;
    ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> jiedaList;
    ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> panduanList;
    /**
     * Read inside the click listeners when a cell is tapped, not when the row is bound, so after
     * setDataLis the new id goes into the Bundle even for rows bound earlier.
     */
    private int shijuanId;
    private int posion;

    public MoNiJiLuAdapter(Context context, String type, int shijuanId, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> zongList, ArrayList<String> dataList ,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> singleList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> mulList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> tianList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> jiedaList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> panduanList) {
        // The lists are stored as references, not copies, so changes the caller makes to them show
        // up on the next bind or click.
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
        spHelper = new SPHelper(context, "appSeeting");

    }

    /**
     * 得到数据的集合  进行数据的更新
     * 根据类型进行数据的分别，分配显示
     * @param dataList
     * @param zongList
     * @param singleList
     * @param mulList
     * @param tianList
     * @param jiedaList
     * @param panduanList
     */
    public void setDataLis(int shijuanId, ArrayList<String> dataList, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> zongList, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> singleList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> mulList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> tianList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> jiedaList,
                           ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> panduanList) {
        Log.e("信息输出1111111111","单选题singleList");
        // All references are replaced first and notifyDataSetChanged runs last, so the rebind sees
        // the full new set of lists.
        this.shijuanId = shijuanId;
        this.singleList = singleList;
        this.mulList = mulList;
        this.tianList = tianList;
        this.jiedaList = jiedaList;
        this.panduanList = panduanList;
        this.dataList = dataList;
        this.zongList = zongList;
        notifyDataSetChanged();
    }


    public void setPosion(int posion) {
        this.posion = posion;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    //添加重写方法,直接返回position即可
    @Override
    public int getItemViewType( int position ) {
        // Making each position its own view type stops the RecyclerView from handing a holder
        // bound at one position to another position, so every row keeps its own grid and click
        // listeners.
        return position ;
    }


    @Override
    public int getItemCount() {
        // A label whose list is null or empty still counts as a row here; it is bound with no
        // title, count or grid content set.
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("信息输出dddd", ""+viewType);
        View view;
        // Every view type uses the same row layout; viewType only keeps rows from sharing holders.
        view = getView(R.layout.dati_baogao_item);
        return  new MoNiJiLuAdapter.ChannelHolder(view);
    }

    private View getView(int layout) {
        // Inflated with no parent, so layout_ attributes on the root of the row layout are not
        // applied by the inflater.
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出ssss", ""+dataList.get(position));
        final DaTiKaJiluAdapter daTiKaJiluAdapter;

        // The cast holds because onCreateViewHolder only ever creates ChannelHolder.
        final ChannelHolder channelHolder = (ChannelHolder) holder;

        // A label that matches no case, or a section whose list is null or empty, leaves the row
        // as inflated, and the grid gets no adapter or listener.
        switch (dataList.get(position)){
            case "单选题":
                Log.e("信息输出ssss", "单选题走了吗");
                if (singleList!=null&&singleList.size()>0){
                    channelHolder.tvTitleMess.setText("单选题");
                    channelHolder.tvTitleNum.setText(""+singleList.size());
                    // A new grid adapter is built on every bind, wrapping the section's list
                    // directly.
                    daTiKaJiluAdapter = new DaTiKaJiluAdapter(context,singleList);
                    channelHolder.gridView.setAdapter(daTiKaJiluAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            /**
                             * 跳转到 答卷情况 的 指定的题目的位置
                             */
                            Intent intent = new Intent(context,MoKaoJiuLuActivity.class);
                            Bundle mbundle = new Bundle();
                            // The paper id travels as a string under "type", and the target
                            // question index as a string under "sizeNum", inside a Bundle stored
                            // as the "ebookBundle" extra.
                            mbundle.putString("type",""+shijuanId);
                            // Single-choice questions come first in the global order, so the cell
                            // position is already the global index.
                            mbundle.putString("sizeNum", ""+position);
                            mbundle.putInt("time",1);
                            intent.putExtra("ebookBundle", mbundle );
                            context.startActivity(intent);
                            // The event is posted after startActivity returns, so whoever listens
                            // for FinshPager reacts once the new screen has been requested.
                            EventBus.getDefault().post(new FinshPager());
                        }
                    });
                }
                break;
            case "多选题":
                Log.e("信息输出ssss", "多选题走了吗");
                if (mulList!=null&&mulList.size()>0){
                    channelHolder.tvTitleMess.setText("多选题");
                    channelHolder.tvTitleNum.setText(""+mulList.size());
                    daTiKaJiluAdapter = new DaTiKaJiluAdapter(context,mulList);
                    channelHolder.gridView.setAdapter(daTiKaJiluAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            /**
                             * 跳转到 答卷情况 的 指定的题目的位置
                             */
                            Intent intent = new Intent(context,MoKaoJiuLuActivity.class);
                            Bundle mbundle = new Bundle();
                            mbundle.putString("type",""+shijuanId);
                            mbundle.putInt("time",1);
                            // Multiple-choice questions follow the single-choice ones, so their
                            // offset is singleList's size; for example, with 5 single-choice
                            // questions, tapping the 2nd cell (position 1) sends "6". singleList
                            // must be non-null here.
                            mbundle.putString("sizeNum", ""+(singleList.size()+position) );
                            intent.putExtra("ebookBundle", mbundle );
                            context.startActivity(intent);
                            EventBus.getDefault().post(new FinshPager());
                        }
                    });
                }
                break;
            case "填空题":
                if (tianList!=null&&tianList.size()>0){
                    channelHolder.tvTitleMess.setText("填空题");
                    channelHolder.tvTitleNum.setText(""+tianList.size());
                    daTiKaJiluAdapter = new DaTiKaJiluAdapter(context,tianList);
                    channelHolder.gridView.setAdapter(daTiKaJiluAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int positi, long id) {
                            /**
                             * 跳转到 答卷情况 的 指定的题目的位置
                             */
                            Intent intent = new Intent(context,MoKaoJiuLuActivity.class);
                            Bundle mbundle = new Bundle();
                            mbundle.putString("type",""+shijuanId);
                            mbundle.putInt("time",1);
                            // Offset is the single plus multiple counts; with 5 single and 3
                            // multiple questions, tapping the 3rd fill-in cell (positi 2) sends 5
                            // + 3 + 2 = "10". Both earlier lists must be non-null.
                            mbundle.putString("sizeNum", ""+(singleList.size()+mulList.size()+positi));//要跳到那一道题
                            intent.putExtra("ebookBundle", mbundle );
                            context.startActivity(intent);
                            EventBus.getDefault().post(new FinshPager());
                        }
                    });
                }
                break;
            case "解答题":
                if (jiedaList!=null&&jiedaList.size()>0){
                    channelHolder.tvTitleMess.setText("解答题");
                    channelHolder.tvTitleNum.setText(""+jiedaList.size());
                    daTiKaJiluAdapter = new DaTiKaJiluAdapter(context,jiedaList);
                    channelHolder.gridView.setAdapter(daTiKaJiluAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            /**
                             * 跳转到 答卷情况 的 指定的题目的位置
                             */
                            Intent intent = new Intent(context,MoKaoJiuLuActivity.class);
                            Bundle mbundle = new Bundle();
                            mbundle.putString("type",""+shijuanId);
                            mbundle.putInt("time",1);
                            // Adds the fill-in count as well; with sizes 5, 3 and 4, the first
                            // answer-question cell (pos 0) sends "12".
                            mbundle.putString("sizeNum", ""+(singleList.size()+mulList.size()+tianList.size()+pos));
                            intent.putExtra("ebookBundle", mbundle );
                            context.startActivity(intent);
                            EventBus.getDefault().post(new FinshPager());
                        }
                    });
                }
                break;
            case "判断题":
                if (panduanList!=null&&panduanList.size()>0){
                    channelHolder.tvTitleMess.setText("判断题");
                    channelHolder.tvTitleNum.setText(""+panduanList.size());
                    daTiKaJiluAdapter = new DaTiKaJiluAdapter(context,panduanList);
                    channelHolder.gridView.setAdapter(daTiKaJiluAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            /**
                             * 跳转到 答卷情况 的 指定的题目的位置
                             */
                            Intent intent = new Intent(context,MoKaoJiuLuActivity.class);
                            Bundle mbundle = new Bundle();
                            mbundle.putString("type",""+shijuanId);
                            mbundle.putInt("time",1);
                            // Sums all four earlier sections; with sizes 5, 3, 4 and 2, the 2nd
                            // true/false cell (posi 1) sends "15". Every earlier list must be
                            // non-null, even if its row was never shown.
                            mbundle.putString("sizeNum", ""+(singleList.size()+mulList.size()+tianList.size()+jiedaList.size()+posi));
                            intent.putExtra("ebookBundle", mbundle );
                            context.startActivity(intent);
                            EventBus.getDefault().post(new FinshPager());
                        }
                    });
                }
                break;
        }


        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // The row listener is attached only if a callback is already set when this row is
            // bound; rows bound before setOnItemClickLitener keep no listener until they are
            // rebound.
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it follows later insertions or
                    // removals; it is RecyclerView.NO_POSITION if the row is no longer in the data
                    // set.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Holds the three views of one section row; the lookups run once per holder, and with one view
     * type per position that means once per row.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitleNum;//进行选择的数量
        private final TextView tvTitleMess;//进行选择的type类型
        private final ScrollWithGridView gridView;//进行数据的展示


        public ChannelHolder(final View itemView) {
            super(itemView);
            tvTitleNum = (TextView) itemView.findViewById(R.id.tv_ti_num);
            tvTitleMess = (TextView) itemView.findViewById(R.id.tv_tihao_title);
            gridView = (ScrollWithGridView) itemView.findViewById(R.id.gridView_baogao);
        }
    }
}
