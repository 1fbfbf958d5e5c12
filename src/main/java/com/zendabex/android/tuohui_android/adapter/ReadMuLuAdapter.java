/*
 * Shows table-of-contents rows in a RecyclerView, one text row per entry. The type string picks
 * the source list on every call: "0" reads listMuLu and any other value reads listKaoDian, so the
 * count and the bind always use the same list. Rows are colored by rank: the row at posion first,
 * then rows of the current chapterId, then the rest. Taps go to an OnItemClickLitener.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.JieListBean;
import com.zendabex.android.tuohui_android.bean.KaoDianList;

import java.util.List;

/**
 * 阅读目录：type "0" 显示讲义的节，其他显示考点；当前阅读的条目标为绿色，当前章的条目加深
 */
public class ReadMuLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<JieListBean.DataBeanX.MenusBean> listMuLu;
    private String type;
    private List<KaoDianList.DataBeanX.MenusBean> listKaoDian;
    private int chapterId;
    /**
     * Index of the row drawn in R.color.luise; an index past the end of the list matches no row.
     */
    private int posion;

    private OnItemClickLitener mOnItemClickLitener;

    public ReadMuLuAdapter(Context context, List<JieListBean.DataBeanX.MenusBean> listMuLu, String type,
                           List<KaoDianList.DataBeanX.MenusBean> listKaoDian, int chapterId, int posion) {
        this.context = context;
        this.listMuLu = listMuLu;
        this.type = type;
        this.listKaoDian = listKaoDian;
        this.chapterId = chapterId;
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // type must be non-null; only the list it selects is ever read, so the other list may be
        // null.
        if (type.equals("0")) {
            return listMuLu.size();
        } else {
            return listKaoDian.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.text_layout_item, null);
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        String title;
        String zhangId;
        if (type.equals("0")) {
            title = listMuLu.get(position).getTitle();
            zhangId = listMuLu.get(position).getChapterId() + "";
        } else {
            title = listKaoDian.get(position).getTitle();
            zhangId = listKaoDian.get(position).getChapterId() + "";
        }
        channelHolder.tvTitle.setText(title);
        // The posion check comes first, so the current row stays luise even when it also belongs
        // to the current chapter.
        if (position == posion) {
            channelHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.luise));
        } else if (zhangId.equals(chapterId + "")) {
            channelHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_333));
        } else {
            channelHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_666));
        }

        // The handler is attached during bind, so a listener set after rows are bound reaches
        // those rows only when they are bound again.
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time instead of the bind-time position, so
                    // the reported index stays current after rows move.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }
    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_zhuanye_name);
        }
    }
}
