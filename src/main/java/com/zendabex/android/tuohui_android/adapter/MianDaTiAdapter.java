/*
 * Shows one heading row per string in dataList, each with a count and a grid of answer-card cells
 * built from singleList. Tapping a grid cell posts FinishMianFei and then opens
 * MianFeiLianXiActivity. It passes along a copy of the host activity's "ebookBundle" extra, adding
 * type "1", the constructor's tikuId, and a page number and in-page index worked out from the cell
 * position at ten questions per page. setDataList replaces every list and notifies the adapter,
 * whereas setPosion only stores its value.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.zendabex.android.tuohui_android.EventBean.FinishMianFei;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.tiku.MianFeiLianXiActivity;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.ScrollWithGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MianDaTiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Holds the constructor's tikuId argument; it is sent as the "id" extra when a cell is tapped.
     */
    private String type;
    private List<String> dataList;
    private Context context;

    private int posion;

    private final SPHelper spHelper;
    ArrayList<KaoShiBean> singleList;
    ArrayList<EventKaotiList> mulList;
    ArrayList<EventKaotiList> jiedaList;
    ArrayList<EventKaotiList> tianList;
    ArrayList<EventKaotiList> panduanList;

    String tikuId;

    /**
     * The context must be an Activity, because the grid click handler casts it to read the host's
     * intent.
     */
    public MianDaTiAdapter(Context context, String tikuId, List<String> dataList, ArrayList<KaoShiBean> singleList,
                           ArrayList<EventKaotiList> mulList, ArrayList<EventKaotiList> tianList,
                           ArrayList<EventKaotiList> jiedaList, ArrayList<EventKaotiList> panduanList) {
        this.context = context;
        this.dataList = dataList;
        this.singleList = singleList;
        this.mulList = mulList;
        this.jiedaList = jiedaList;
        this.tianList = tianList;
        this.panduanList = panduanList;
        this.type = tikuId;

        spHelper = new SPHelper(context, "appSeeting");

        Log.e("信息输出dddd", "" + dataList.size());
    }


    public void setDataList(List<String> dataList, ArrayList<KaoShiBean> singleList, ArrayList<EventKaotiList> mulList, ArrayList<EventKaotiList> tianList,
                            ArrayList<EventKaotiList> jiedaList, ArrayList<EventKaotiList> panduanList) {
        Log.e("信息输出ssss", "单选题singleList");
        this.singleList = singleList;

        this.mulList = mulList;
        this.jiedaList = jiedaList;
        this.tianList = tianList;
        this.panduanList = panduanList;
        this.dataList = dataList;
        // Replacing all the lists together and then notifying keeps the count and grid of every
        // row in step with the new data.
        notifyDataSetChanged();
    }


    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only ever
        // reused for the same heading.
        return position;
    }

    @Override
    public int getItemCount() {

        // The row count comes from dataList alone, while each row's number and grid come from
        // singleList.
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("信息输出dddd", "" + viewType);
        View view = getView(R.layout.dati_baogao_item);
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        // Inflated without a parent, so the item's XML layout params are not applied.
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Log.e("信息输出ssss", "" + dataList.get(position));


        final ChannelHolder channelHolder = (ChannelHolder) holder;
        channelHolder.tvTitleMess.setText(dataList.get(position));
        // Every heading row shows the size of singleList as its count.
        channelHolder.tvTitleNum.setText("" + singleList.size());

        // A new grid adapter is built on every bind, so each rebind reflects the current
        // singleList.
        final MianDaTiKaAdapter adapter = new MianDaTiKaAdapter(context, singleList);
        channelHolder.gridView.setAdapter(adapter);
        channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {

                // FinishMianFei is posted before the practice screen starts.
                EventBus.getDefault().post(new FinishMianFei());

                Intent intent = new Intent(context, MianFeiLianXiActivity.class);
                // A copy of the practice screen's own values (book name, price, picture, book id
                // and type), which its purchase dialog sends to the checkout.
                Bundle bundle = new Bundle(((Activity) context).getIntent().getBundleExtra("ebookBundle"));
                bundle.putString("type", "1");
                // Ten questions per page: itemPosition 23 gives sizeNum 23 % 10 = 3 and pagerNum
                // 23 / 10 + 1 = 3, so the index within the page starts at 0 and the page number
                // starts at 1.
                bundle.putString("id", "" + type);
                //一页10条数据
                bundle.putString("sizeNum", "" + itemPosition % 10);
                bundle.putString("pagerNum", "" + (itemPosition / 10 + 1));
                // The copy is put back under the same "ebookBundle" key, so the opened screen
                // reads its extras the same way the host does.
                intent.putExtra("ebookBundle", bundle);
                context.startActivity(intent);

            }
        });


        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read when tapped, so the reported index stays current
                    // if rows shift after binding.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }

    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitleNum;
        private final TextView tvTitleMess;
        /**
         * The grid that holds the answer cells for this row; its adapter and click listener are
         * set on every bind.
         */
        private final ScrollWithGridView gridView;


        public ChannelHolder(View itemView) {
            super(itemView);
            tvTitleNum = (TextView) itemView.findViewById(R.id.tv_ti_num);
            tvTitleMess = (TextView) itemView.findViewById(R.id.tv_tihao_title);
            gridView = (ScrollWithGridView) itemView.findViewById(R.id.gridView_baogao);

        }
    }

}
