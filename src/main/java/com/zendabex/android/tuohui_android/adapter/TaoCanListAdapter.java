/*
 * Lists the combination packages of a JiangYiDetail response, one row per package, each inflated
 * from taocan_dapter_item. Binding writes the package name, the price with a ¥ prefix, the
 * favorable price and a Glide-loaded picture. It sets a purchase label whose text and color follow
 * getIsPurchase, then forwards row clicks to OnItemClickLitener. The dataList reference is held as
 * given, so a list passed to setDataList or changed in place shows up only after a notify call on
 * the adapter.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.EngWenZhang;
import com.zendabex.android.tuohui_android.bean.JiangYiDetail;
import com.zendabex.android.tuohui_android.bean.KaoMianBean;

import java.util.ArrayList;
import java.util.List;

public class TaoCanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<KaoMianBean.DataBean> listKaoDian = new ArrayList<>();
    private List<EngWenZhang.DataBean> listYingYu = new ArrayList<>();
    private Context context;
    private List<JiangYiDetail.DataBean.CombinationpackagesBean> dataList;

    /**
     * Swaps the list without notifying RecyclerView, so the caller must trigger a refresh
     * afterwards.
     */
    public void setDataList(List<JiangYiDetail.DataBean.CombinationpackagesBean> dataList) {
        this.dataList = dataList;
    }

    private int posion;

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * The listener is checked during binding, so rows bound before it is set stay unclickable
     * until they are rebound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;


    /**
     * dataList must not be null, since its size is logged immediately.
     */
    public TaoCanListAdapter(Context context, List<JiangYiDetail.DataBean.CombinationpackagesBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("信息输出", "" + dataList.size());


    }


    /**
     * Each position becomes its own view type, so holders are recycled only for the position they
     * were created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout whatever viewType is.
        View view = getView(R.layout.taocan_dapter_item, parent);
        return new ChannelHolder(view);
    }

    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Log.e("信息输出", "" + String.valueOf(dataList.get(position)));


        // onCreateViewHolder only returns ChannelHolder, so this check passes for each holder the
        // adapter creates; any other holder would be left unbound.
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;

            channelHolder.tvbookName.setText(dataList.get(position).getName());

            // Example: a price of 99 is shown as ¥99, while the favorable price on the next line
            // is shown without a prefix.
            channelHolder.tvbookPrice.setText("¥" + dataList.get(position).getPrice());
            channelHolder.tvbookJieshenPrice.setText(dataList.get(position).getFavorablePrice() + "");
            Glide.with(context)
                    .load(dataList.get(position).getPic())
                    .into(channelHolder.ivBook);


            Log.e("信息输出", "" + String.valueOf(dataList.get(position)));

            // Only 0 counts as not bought and shows 购买 (buy) in huang_color; any other value, such
            // as 1, shows 已购买 (purchased) in texthint_color. Both branches set text and color, so
            // a recycled row never keeps the previous row's label.
            if (dataList.get(position).getIsPurchase() == 0) {

                channelHolder.tvPay.setText("购买");
                channelHolder.tvPay.setTextColor(context.getResources().getColor(R.color.huang_color));
            } else {
                channelHolder.tvPay.setText("已购买");
                channelHolder.tvPay.setTextColor(context.getResources().getColor(R.color.texthint_color));
            }
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read when the click happens, so the index stays
                        // current after the list shifts; it is -1 (NO_POSITION) while an update is
                        // pending.
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }


    /**
     * Caches the package row's views once per holder; btn_taocan_pay is used as a plain TextView
     * label.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private final TextView tvbookName;
        private final TextView tvbookJieshenPrice;
        private final TextView tvbookPrice;
        private final ImageView ivBook;
        private final TextView tvPay;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = ((TextView) itemView.findViewById(R.id.tv_taocanmingcheng));
            tvbookJieshenPrice = ((TextView) itemView.findViewById(R.id.tv_jieshen_price));
            tvbookPrice = ((TextView) itemView.findViewById(R.id.tv_taocan_price));
            ivBook = (ImageView) itemView.findViewById(R.id.iv_taocan);
            tvPay = (TextView) itemView.findViewById(R.id.btn_taocan_pay);


        }
    }


}
