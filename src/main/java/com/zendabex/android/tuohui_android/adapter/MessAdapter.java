/*
 * Lists message records, showing each one's title, date and a type-dependent icon and label. Each
 * row's delete button sends the record id and the stored user id to the delete endpoint through
 * NetUtils. The outcome is not applied to the list here; it is broadcast as a DelMess event on
 * EventBus, so a subscriber has to refresh the data and call setDataList. Row taps are forwarded
 * to OnItemClickLitener with the current adapter position.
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

import com.zendabex.android.tuohui_android.EventBean.DelMess;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.WeiDuMess;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickLitener mOnItemClickLitener;

    private List<WeiDuMess.DataBeanX.DataBean> dataList;
    private Context context;

    private int posion;

    /**
     * Opened on the "appSeeting" preferences; used only to read the user id sent with a delete
     * request.
     */
    private final SPHelper spHelper;


    public MessAdapter(Context context, List<WeiDuMess.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        spHelper = new SPHelper(context, "appSeeting");

    }

    public void setDataList(List<WeiDuMess.DataBeanX.DataBean> dataList) {
        // Only swaps the reference; nothing is redrawn until the caller notifies the adapter.
        this.dataList = dataList;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are recycled only for the same index.
        return position;
    }

    @Override
    public int getItemCount() {

        // Both branches return the list size; a null list throws here.
        if (dataList.size() == 0) {
            return 0;
        }
        return dataList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("信息输出dddd", "" + viewType);
        View view = getView(R.layout.mess_adapter_item, parent);
        return new ChannelHolder(view);
    }

    private View getView(int layout, ViewGroup parent) {
        // Inflating against the parent with attachToRoot false gives the item RecyclerView layout
        // params without adding it, since RecyclerView attaches the view itself.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The unchecked cast holds because onCreateViewHolder creates nothing but ChannelHolder.
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        // A null title or date leaves the view's current text in place instead of clearing it.
        if (dataList.get(position).getTitle() != null) {
            channelHolder.tvbookName.setText(dataList.get(position).getTitle());
        }

        // 1 系统 2 订单 3 到期
        if (dataList.get(position).getType() == 1) {
            channelHolder.ivBg.setBackgroundResource(R.mipmap.sys_mess);
            channelHolder.tvbookTitle.setText("系统消息");

        } else if (dataList.get(position).getType() == 2) {
            channelHolder.ivBg.setBackgroundResource(R.mipmap.order_mess);
            channelHolder.tvbookTitle.setText("订单消息");

        } else if (dataList.get(position).getType() == 3) {
            channelHolder.ivBg.setBackgroundResource(R.mipmap.daoqi_mess);
            channelHolder.tvbookTitle.setText("到期提醒");

        }
        if (dataList.get(position).getDate() != null) {
            channelHolder.tvShijian.setText(dataList.get(position).getDate());

        }

        channelHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time and reads the id from dataList when the
                // button is tapped; the id is turned into a String by concatenation.
                delXiaoXi(dataList.get(position).getId() + "");

            }
        });


        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }

    }

    /**
     * 删除消息
     * @param id 消息 id
     */
    private void delXiaoXi(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The user id comes from SPHelper under Key.userid and is also turned into a String by
        // concatenation.
        map.put("usersId",spHelper.getSharedPreference(Key.userid,1)+"");
        NetUtils.getInstance().postDataAsynToNet(Urls.delMess, map, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a String before parsing.
                String respone = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(respone);
                    String message = jsonObject.getString("message");
                    int state = jsonObject.getInt("state");
                    // Both branches post the same event carrying the server's message, so
                    // subscribers get that text whether or not state is 200. If the reply is not
                    // JSON or lacks "message" or "state", the JSONException is caught and no event
                    // is posted.
                    if (state == 200) {
                        EventBus.getDefault().post(new DelMess(message));

                    } else {
                        EventBus.getDefault().post(new DelMess(message));
                    }
                } catch (JSONException e) {

                }
            }

            // Network failures post DelMess with a failure message, so subscribers are told.
            @Override
            public void failed(Call call, IOException e) {
                EventBus.getDefault().post(new DelMess("删除失败"));
            }
        });
    }

    public class ChannelHolder extends RecyclerView.ViewHolder {

        /**
         * Views looked up once per holder; onBindViewHolder fills them and attaches the delete
         * listener to ivDel.
         */
        private final TextView tvbookName;
        private final TextView tvbookTitle;
        private final TextView tvShijian;
        private final ImageView ivBg;
        private final ImageView ivDel;
        public ChannelHolder(View itemView) {
            super(itemView);
            tvbookName = (TextView) itemView.findViewById(R.id.tv_book_name);
            tvbookTitle = (TextView) itemView.findViewById(R.id.tv_book_info);
            tvShijian = (TextView) itemView.findViewById(R.id.tv_time);
            ivBg = (ImageView) itemView.findViewById(R.id.iv_book);
            ivDel = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }

}
