/*
 * Drives the answer-card list of a mock English exam. Each RecyclerView row is one section named
 * in dataList, and it shows the section title, the question count and a grid of question cells
 * backed by that section's own list. Tapping a cell turns the cell's position within its section
 * into an index into the combined list, by adding the sizes of the sections that come before it in
 * a fixed order. A stored preference flag then decides whether that index is posted as a FishNum
 * event or used to open EngMoKaoActivity with the combined list passed as a sticky event.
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
import com.zendabex.android.tuohui_android.act.tiku.EngMoKaoActivity;
import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.ScrollWithGridView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds every section list by reference. The click handlers sum earlier section sizes in a fixed
 * order: 阅读判断, 阅读理解, 概括大意, 补全短文, 阅读填空, 完形填空, 写作. That order does not depend on the order of names
 * in dataList, so the computed index assumes the combined list holds the sections in exactly that
 * order.
 */
public class EngMoNiDaTiAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;
    private int time;
    private String type;
    /**
     * Never indexed in this class; it is only handed on whole through the sticky MoNiKaoListBean
     * event when a tap opens the exam screen.
     */
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> zongList;//总题库
    /**
     * Section names, one per row. getItemCount is its size, and onBindViewHolder matches each name
     * against seven fixed labels. A name outside those labels gives a row with nothing bound, and
     * a null element throws in the string switch.
     */
    ArrayList<String> dataList;
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> yPanduanList;//阅读判断
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> yLijieList;//阅读理解
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> gaikuoList;//概括大意
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> buquanList;//补全短文
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> tiankongList;//阅读填空
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> wanxingList;//完形填空
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> xiezuoList;//写作

    /**
     * Reads the preferences file named appSeeting. Key.commitTemp is queried on every cell tap
     * rather than cached, so a change to that flag takes effect on the very next tap.
     */
    private final SPHelper spHelper;
    /**
     * Takes the same lists as setDataLis plus type. The SPHelper is created once here and is
     * shared by every click handler for the adapter's lifetime.
     */
    public EngMoNiDaTiAdapter(Context context, int time,String type,
                              ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> zongList,
                              ArrayList<String> dataList, ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> yPanduanList,
                              ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> yLijieList,
                              ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> gaikuoList, ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> buquanList,
                              ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> tiankongList,
                              ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> wanxingList, ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> xiezuoList) {
        this.context = context;
        this.time = time;
        this.type = type;
        this.zongList = zongList;
        this.dataList = dataList;
        this.yPanduanList = yPanduanList;//阅读判断
        this.yLijieList = yLijieList;//阅读理解
        this.gaikuoList = gaikuoList;//概括大意
        this.buquanList = buquanList;//补全短文
        this.tiankongList = tiankongList;//阅读填空
        this.wanxingList = wanxingList;//完形填空
        this.xiezuoList = xiezuoList;//写作


        spHelper = new SPHelper(context, "appSeeting");
    }

    //刷新数据的
    public void setDataLis(int time,ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> zongList,
                           ArrayList<String> dataList, ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> yPanduanList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> yLijieList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> gaikuoList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> buquanList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> tiankongList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> wanxingList,
                           ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> xiezuoList) {

        // Replaces each stored reference with the caller's list; nothing is copied. zongList must
        // be non-null here, because the log line reads its size before notifyDataSetChanged
        // redraws every row. The type value from the constructor is left as it was.
        this.zongList = zongList;//总题库
        this.time = time;
        this.dataList = dataList;
        this.yPanduanList = yPanduanList;//阅读判断
        this.yLijieList = yLijieList;//阅读理解
        this.gaikuoList = gaikuoList;//概括大意
        this.buquanList = buquanList;//补全短文
        this.tiankongList = tiankongList;//阅读填空
        this.wanxingList = wanxingList;//完形填空
        this.xiezuoList = xiezuoList;//写作
        Log.e("信息输出1111111111", "单选题singleList" + zongList.size());
        notifyDataSetChanged();

    }

    /**
     * 记录点击到哪一个item
     */
    public void setPosion(int posion) {
        this.posion = posion;
    }


    /**
     * 外部设置点击监听
     *
     * @param mOnItemClickLitener
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        // The row listener is attached during binding only when this field is non-null. It must
        // therefore be set before rows are bound, or be followed by a refresh, for row taps to
        // reach it.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder bound at one position for another position. onCreateViewHolder ignores the type
        // and always inflates the same layout.
        return position;
    }
    @Override
    public int getItemCount() {
        // dataList must be non-null; an empty list shows no rows.
        return dataList.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        Log.e("信息输出dddd", viewType + "");
            // Inflated with no parent, so layout parameters declared on the XML root are not
            // resolved against the RecyclerView.
            View view = getView(R.layout.dati_baogao_item);
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Log.e("信息输出ssss", "" + dataList.get(position));
        // The cast holds because onCreateViewHolder only ever creates ChannelHolder instances.
        final ChannelHolder channelHolder = (ChannelHolder) holder;

        // The cases differ only in their list and in how many earlier section sizes are added to
        // the tapped grid position. Labels must match exactly, since a string switch compares with
        // String.equals.
        switch (dataList.get(position)){
            case "阅读判断":
                Log.e("信息输出ssss", "单选题走了吗");
                // A null or empty section leaves the title, count and grid untouched, so the row
                // shows only what the layout itself defines; every case below follows the same
                // rule.
                if(yPanduanList!=null&&yPanduanList.size()>0){
                    channelHolder.tvTitleMess.setText("阅读判断");
                    channelHolder.tvTitleNum.setText(""+yPanduanList.size());
                    // A fresh grid adapter is built on each bind, so the grid reflects the section
                    // list as it stands at bind time.
                    MoniDaTiKaAdapter daTiKaAdapter = new MoniDaTiKaAdapter(context,yPanduanList);
                    channelHolder.gridView.setAdapter(daTiKaAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            // Defaults to false when the key was never stored, which takes the
                            // FishNum branch.
                            boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
                            // This section comes first, so the grid position posi is already the
                            // index into the combined list and is posted unchanged.
                            if(!commitTemp){
                                //重新获取题目
                                EventBus.getDefault().post(new FishNum(posi));
                            }else{
                                // The bundle carries the combined index as text under sizeNum, the
                                // time given to the constructor or setDataLis, and two constant
                                // strings, all under the ebookBundle extra.
                                Intent intent = new Intent(context,EngMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("id", "1");
                                bundle.putInt("time", time);
                                bundle.putString("sizeNum", posi+"");
                                intent.putExtra("ebookBundle", bundle);
                                // Posted sticky and before startActivity, so the new activity
                                // still receives the list when it registers after this call
                                // returns.
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));//发送集合信息
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinshPager());//点击完成关闭弹窗
                            }
                        }
                    });
                }
                break;
            case "阅读理解":
                Log.e("信息输出ssss", "多选题走了吗");
                if(yLijieList!=null&&yLijieList.size()>0){
                    channelHolder.tvTitleMess.setText("阅读理解");
                    channelHolder.tvTitleNum.setText(""+yLijieList.size());

                    MoniDaTiKaAdapter daTiKaAdapter = new MoniDaTiKaAdapter(context,yLijieList);
                    channelHolder.gridView.setAdapter(daTiKaAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            // The offset is the size of the 阅读判断 list. With 5 judgement questions,
                            // tapping the third cell (posi 2) gives 5 + 2 = 7. yPanduanList must
                            // be non-null even when its own row is empty, because its size is read
                            // here.
                            boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
                            if(!commitTemp){
                                //重新获取题目
                                EventBus.getDefault().post(new FishNum(yPanduanList.size()+posi));
                            }else{
                                Intent intent = new Intent(context,EngMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("id", "1");
                                bundle.putInt("time", time);
                                bundle.putString("sizeNum", yPanduanList.size()+posi+"");
                                intent.putExtra("ebookBundle", bundle);
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));//发送集合信息
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinshPager());//点击完成关闭弹窗
                            }
                        }
                    });
                }
                break;
            case "概括大意":
                if(gaikuoList!=null&&gaikuoList.size()>0){
                    channelHolder.tvTitleMess.setText("概括大意");
                    channelHolder.tvTitleNum.setText(""+gaikuoList.size());

                    MoniDaTiKaAdapter daTiKaAdapter = new MoniDaTiKaAdapter(context,gaikuoList);
                    channelHolder.gridView.setAdapter(daTiKaAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posit, long id) {
                            // Two earlier sections are added. With 5 and 10 questions, posit 0
                            // maps to 15, the first 概括大意 question in the combined order.
                            boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
                            if(!commitTemp){
                                //重新获取题目
                                EventBus.getDefault().post(new FishNum(yPanduanList.size()+yLijieList.size()+posit));
                            }else{
                                Intent intent = new Intent(context,EngMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("id", "1");
                                bundle.putInt("time", time);
                                bundle.putString("sizeNum", yPanduanList.size()+yLijieList.size()+posit+"");
                                intent.putExtra("ebookBundle", bundle);
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));//发送集合信息
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinshPager());//点击完成关闭弹窗
                            }
                        }
                    });
                }
                break;
            case "补全短文":

                if(buquanList!=null&&buquanList.size()>0){
                    channelHolder.tvTitleMess.setText("补全短文");
                    channelHolder.tvTitleNum.setText(""+buquanList.size());
                    MoniDaTiKaAdapter daTiKaAdapter = new MoniDaTiKaAdapter(context,buquanList);
                    channelHolder.gridView.setAdapter(daTiKaAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            // Three earlier sections are added. With sizes 5, 10 and 5, pos 4
                            // gives 24.
                            boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
                            if(!commitTemp){
                                //重新获取题目
                                EventBus.getDefault().post(new FishNum(yPanduanList.size()+yLijieList.size()+gaikuoList.size()+pos));
                            }else{
                                Intent intent = new Intent(context,EngMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("id", "1");
                                bundle.putInt("time", time);
                                bundle.putString("sizeNum", yPanduanList.size()+yLijieList.size()+gaikuoList.size()+pos+"");
                                intent.putExtra("ebookBundle", bundle);
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));//发送集合信息
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinshPager());//点击完成关闭弹窗
                            }
                        }
                    });
                }
            break;
            case "阅读填空":

                if(tiankongList!=null&&tiankongList.size()>0){
                    channelHolder.tvTitleMess.setText("阅读填空");
                    channelHolder.tvTitleNum.setText(""+tiankongList.size());
                    MoniDaTiKaAdapter daTiKaAdapter = new MoniDaTiKaAdapter(context,tiankongList);
                    channelHolder.gridView.setAdapter(daTiKaAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            // Four earlier sections are added. With sizes 5, 10, 5 and 5, posi 1
                            // gives 26. Every one of those lists must be non-null for the sum to
                            // be computed.
                            boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
                            if(!commitTemp){
                                //重新获取题目
                                EventBus.getDefault().post(new FishNum(yPanduanList.size()+yLijieList.size()+gaikuoList.size()+buquanList.size()+posi));
                            }else{
                                Intent intent = new Intent(context,EngMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("id", "1");
                                bundle.putInt("time", time);
                                bundle.putString("sizeNum", yPanduanList.size()+yLijieList.size()+gaikuoList.size()+buquanList.size()+posi+"");
                                intent.putExtra("ebookBundle", bundle);
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));//发送集合信息
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinshPager());//点击完成关闭弹窗
                            }
                        }
                    });
                }
                break;
            case "完形填空":
                if(wanxingList!=null&&wanxingList.size()>0){
                    channelHolder.tvTitleMess.setText("完形填空");
                    channelHolder.tvTitleNum.setText(""+wanxingList.size());
                    MoniDaTiKaAdapter daTiKaAdapter = new MoniDaTiKaAdapter(context,wanxingList);
                    channelHolder.gridView.setAdapter(daTiKaAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            // Five earlier sections are added. Continuing the example with 10 阅读填空
                            // questions, posi 0 gives 35.
                            boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
                            if(!commitTemp){
                                //重新获取题目
                                EventBus.getDefault().post(new FishNum(yPanduanList.size()+yLijieList.size()+gaikuoList.size()+buquanList.size()+tiankongList.size()+posi));
                            }else{
                                Intent intent = new Intent(context,EngMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("id", "1");
                                bundle.putInt("time", time);
                                bundle.putString("sizeNum", yPanduanList.size()+yLijieList.size()+gaikuoList.size()+buquanList.size()+tiankongList.size()+posi+"");
                                intent.putExtra("ebookBundle", bundle);
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));//发送集合信息
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinshPager());//点击完成关闭弹窗
                            }
                        }
                    });
                }
                break;
            case "写作":
                if(xiezuoList!=null&&xiezuoList.size()>0){
                    channelHolder.tvTitleMess.setText("写作");
                    channelHolder.tvTitleNum.setText(""+xiezuoList.size());
                    MoniDaTiKaAdapter daTiKaAdapter = new MoniDaTiKaAdapter(context,xiezuoList);
                    channelHolder.gridView.setAdapter(daTiKaAdapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                            // All six earlier sections are summed. With the sizes above plus 20
                            // 完形填空 questions, posi 0 gives 55, so the writing questions start
                            // there.
                            boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
                            if(!commitTemp){
                                //重新获取题目
                                EventBus.getDefault().post(new FishNum(yPanduanList.size()+yLijieList.size()+gaikuoList.size()+buquanList.size()+tiankongList.size()+wanxingList.size()+posi));
                            }else{
                                Intent intent = new Intent(context,EngMoKaoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("id", "1");
                                bundle.putInt("time", time);
                                bundle.putString("sizeNum", yPanduanList.size()+yLijieList.size()+gaikuoList.size()+buquanList.size()+tiankongList.size()+wanxingList.size()+posi+"");
                                intent.putExtra("ebookBundle", bundle);
                                EventBus.getDefault().postSticky(new MoNiKaoListBean(zongList));//发送集合信息
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinshPager());//点击完成关闭弹窗
                            }
                        }
                    });
                }
                break;
        }

        // Rebinding replaces the row's previous click listener, so each row carries at most one.
        // When the field is null, any listener left from an earlier bind of this holder stays in
        // place.
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows the row's current place. It
                    // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }
    }
    /**
     * Caches the three views of dati_baogao_item, so binding does not search the view hierarchy
     * again.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitleNum;
        private final TextView tvTitleMess;
        private final ScrollWithGridView gridView;

        public ChannelHolder(View itemView) {
            super(itemView);
            // These ids must exist in dati_baogao_item, and gridView_baogao must be a
            // ScrollWithGridView. Otherwise the lookups return null or the cast throws.
            tvTitleNum = (TextView) itemView.findViewById(R.id.tv_ti_num);
            tvTitleMess = (TextView) itemView.findViewById(R.id.tv_tihao_title);
            gridView = (ScrollWithGridView) itemView.findViewById(R.id.gridView_baogao);
        }
    }
}
