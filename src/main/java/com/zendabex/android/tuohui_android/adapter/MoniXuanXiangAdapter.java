/*
 * Shows the options of one practice question in a RecyclerView and marks each as right, wrong or
 * neutral. The option in posion is drawn from state. Any other option already tried (isStateTemp)
 * is right if the answer string contains its letter, and wrong otherwise. Every other option is
 * neutral. Taps are only passed to the outside listener with the adapter position. setPosion
 * stores the new choice without redrawing, so the caller must notify the adapter for the marks to
 * change.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;

import java.util.List;

/**
 * 练习题的选项，选中后立即显示对错
 */
public class MoniXuanXiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<KaoShiBean.ShiTiDaAn> dataList;
    /**
     * 选中的选项，-1 为未选
     */
    private int posion = -1;
    /**
     * "1" 答对  "2" 答错
     */
    private String state = "";

    /**
     * Null until setOnItemClickLitener is called. Rows bound before that get no click handler
     * until they are bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * The passed posion replaces the -1 default, but state stays "", so that option is drawn
     * neutral until setPosion supplies "1" or "2".
     */
    public MoniXuanXiangAdapter(Context context, List<KaoShiBean.ShiTiDaAn> dataList, int posion) {
        this.context = context;
        this.dataList = dataList;
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Only stores the values. Nothing is redrawn until the caller calls a notify method.
     */
    public void setPosion(int posion, String state) {
        this.posion = posion;
        this.state = state;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout_width and layout_height from XML are not
        // applied, and RecyclerView uses its layout manager's default params instead.
        View view = View.inflate(context, R.layout.monikao_daan_item, null);
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        KaoShiBean.ShiTiDaAn daAn = dataList.get(position);
        // 选项字母 A B C ...
        String zimu = String.valueOf((char) ('A' + position));
        channelHolder.tvXuangXiang.setText(zimu);
        channelHolder.tvZhuanyeName.setText(daAn.getXuanXiang());
        // A null or empty picture hides the image. The else branch must set VISIBLE again, because
        // a recycled holder may have been hidden.
        if (daAn.getXuanXiangPic() == null || daAn.getXuanXiangPic().equals("")) {
            channelHolder.ivMoNiKao.setVisibility(View.GONE);
        } else {
            channelHolder.ivMoNiKao.setVisibility(View.VISIBLE);
            Glide.with(context).load(daAn.getXuanXiangPic()).into(channelHolder.ivMoNiKao);
        }

        // Order of precedence: the current selection wins, then the earlier-tried mark, then
        // neutral. An unknown state such as "" draws the selected option neutral.
        if (posion == position) {
            if (state.equals("1")) {
                setDui(channelHolder);
            } else if (state.equals("2")) {
                setCuo(channelHolder);
            } else {
                setWei(channelHolder);
            }
        } else if (daAn.isStateTemp()) {
            // 已经选过的选项（重新绑定时保持对错）
            if (daAn.getDaan() != null && daAn.getDaan().contains(zimu)) {
                setDui(channelHolder);
            } else {
                setCuo(channelHolder);
            }
        } else {
            setWei(channelHolder);
        }

        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after items move. It
                    // is NO_POSITION (-1) if the holder is no longer bound to the data.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Each state helper sets both the row background and the letter background, so a recycled
     * holder never shows a mix of two states.
     */
    private void setDui(ChannelHolder channelHolder) {
        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg);
        channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.zhengque);
    }

    private void setCuo(ChannelHolder channelHolder) {
        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_cuo_bg);
        channelHolder.tvXuangXiang.setBackgroundResource(R.mipmap.cuowu);
    }

    private void setWei(ChannelHolder channelHolder) {
        channelHolder.llXuanXiang.setBackgroundResource(R.drawable.xuanxiang_bg_white);
        channelHolder.tvXuangXiang.setBackgroundResource(R.drawable.xuanxiang_hui);
    }

    /**
     * Looks up the four child views once per holder, so binding does not search the view tree
     * again.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvZhuanyeName;
        private final ImageView ivMoNiKao;
        private final TextView tvXuangXiang;
        private final LinearLayout llXuanXiang;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvZhuanyeName = (TextView) itemView.findViewById(R.id.tv_monikao_ti);
            ivMoNiKao = (ImageView) itemView.findViewById(R.id.iv_monikao_ti);
            tvXuangXiang = (TextView) itemView.findViewById(R.id.xuangxiang);
            llXuanXiang = (LinearLayout) itemView.findViewById(R.id.ll_xuangxiang);
        }
    }
}
