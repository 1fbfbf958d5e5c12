/*
 * Shows a paged list of information items under a horizontal row of category filters. initData
 * wires both RecyclerViews to adapters backed by listType and listZiXun, then requests the
 * categories and page 1 of the items. getZiXun posts page, a limit of 30 and, when a category
 * other than the first is chosen, that category's id; the reply replaces or extends listZiXun on
 * the UI thread. Pull-to-refresh and a category tap reset page to 1, and stopping a scroll at the
 * end of the list asks for the next page. loadFailed rolls page back after a failed request, so
 * the next attempt asks for the same page.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.ZhuanTiAdapter;
import com.zendabex.android.tuohui_android.adapter.ZixunTypeAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ZiXunBean;
import com.zendabex.android.tuohui_android.bean.ZiXunTypeBean;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ZixunInfoActivity extends BaseActivity {
    @BindView(R.id.recy_zixun_heng)
    RecyclerView recyclerViewHeng;
    @BindView(R.id.recy_zixun_shu)
    RecyclerView recyclerViewShu;
    @BindView(R.id.zixun_info_fab) // 添加咨询热线按钮
            ImageView ivFab;
    @BindView(R.id.tvMsgCounts)
    public TextView tvVoice;
    private ZixunTypeAdapter adapterChangwen;
    /**
     * Category list for the horizontal row. After the type request succeeds, it is replaced by the
     * server list with an extra "全部资讯" entry inserted at index 0, so a tap on index 0 clears the
     * filter.
     */
    List<ZiXunTypeBean.DataBean> listType = new ArrayList<>();
    private ZhuanTiAdapter adapter;
    /**
     * 1-based page that the list shows up to, or that is being fetched; a reply for any other page
     * is dropped.
     */
    private int page = 1;
    /**
     * Total count from the last successful reply. With 30 items per page, more pages are loaded
     * only while page*30 is below it: count 75 allows pages 1 to 3, since after page 3 we have 90
     * ≥ 75.
     */
    private int count; // 数据总条数判断条件
    /**
     * The same list object is handed to the adapter in its constructor and again through
     * setDataList after each load.
     */
    private List<ZiXunBean.DataBeanX.DataBean> listZiXun = new ArrayList<>();
    private LoadingDialog loadingdialog;
    private boolean zixunTemp = true;   // true:全部，false:具体类型
    /**
     * Read only when zixunTemp is false.
     */
    private int zixunId;   // 具体类型的id

    @Override
    public int getLayoutId() {
        return R.layout.activity_zixun_list;
    }

    @BindView(R.id.near_srl)
    SwipeRefreshLayout swipeRefreshLayout;//刷新
    /**
     * Message 257 stops the pull-to-refresh spinner. It is sent after a list load succeeds or
     * fails (non-200 reply or network failure).
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 257:
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };

    private SPHelper spHelper;
    @Override
    protected void initData() {
        //1.设置状态栏
        setStatusBarFullTransparent();

        spHelper=new SPHelper(this,"appSeeting");
        //2.eventbus注册
        EventBus.getDefault().register(this);
        //3.设置标题栏
        //设置title是否可见,设置左面是否可见,设置右面是否可见,设置文件的左面是否可见
        setTiltleBarVisibility(true, true, false, false);
        //最简单的设置背景颜色，取色值设置
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("资讯信息");

        // If the dialog constructor throws, loadingdialog stays null, and each later use checks
        // for null first.
        loadingDialog();

        //数据加载
        recyclerViewShu.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZhuanTiAdapter(this, listZiXun);
        recyclerViewShu.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Opens the detail screen for the tapped item. The detail text is passed as the intent's
        // type, and the other fields go in a Bundle under "zixunBundle".
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ZixunInfoActivity.this, ZiXunXiangqingActivity.class);
                intent.setType(listZiXun.get(position).getDetail());
                Bundle bundle = new Bundle();
                bundle.putString("zixunTitle", listZiXun.get(position).getTitle());
                bundle.putString("audioTitle", listZiXun.get(position).getAudioTitle());
                bundle.putString("audioTime", listZiXun.get(position).getAudioTime());
                bundle.putString("date", listZiXun.get(position).getDate());
                bundle.putString("audioUrl", listZiXun.get(position).getAudioUrl());
                bundle.putString("picUrl", listZiXun.get(position).getPic());
                bundle.putString("jianjie", listZiXun.get(position).getIntroduce());
                // The id is turned into a String by concatenation, because the Bundle carries only
                // strings here.
                bundle.putString("id", listZiXun.get(position).getId() + "");

                intent.putExtra("zixunBundle",bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        LinearLayoutManager llchangwen = new LinearLayoutManager(this);
        llchangwen.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHeng.setLayoutManager(llchangwen);
        adapterChangwen = new ZixunTypeAdapter(this, listType);
        recyclerViewHeng.setAdapter(adapterChangwen);
        adapterChangwen.notifyDataSetChanged();
        adapterChangwen.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped category as selected and redraws the row so the highlight
                // moves.
                adapterChangwen.setPosion(position);
                adapterChangwen.notifyDataSetChanged();
                // 判断是否为 全部
                if (position != 0) {
                    zixunId = listType.get(position).getId();
                    zixunTemp = false;
                } else {
                    zixunTemp = true;
                }

                // Resetting page first makes the reply replace the list rather than append to it.
                // It also makes any reply still in flight for a later page be ignored.
                page = 1;
                getZiXun(1);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //点击咨询热线
        ivFab.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });
        // The two requests run at the same time, and their replies can arrive in either order.
        getZiXunType();

        page = 1;
        getZiXun(page);


        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getZiXun(page);
            }
        });
        recyclerViewShu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast relies on the LinearLayoutManager set on this list earlier in initData.
                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见view的位置
                    int lastVisibleItemPosition = layoutmanager.findLastVisibleItemPosition();
                    Log.e("上拉加载成功", lastVisibleItemPosition + "***" + layoutmanager.getItemCount());
                    // Loads more only when the last item is visible and the last scroll step moved
                    // down by more than 2 pixels. A list that comes to rest at the bottom after
                    // scrolling up therefore does not load.
                    if (lastVisibleItemPosition >= layoutmanager.getItemCount() - 1 && mdy > 2) {//上拉加载
                        // page*30 is the number of items requested so far.
                        if (page * 30 >= count) {
                            Toast.makeText(ZixunInfoActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            // Incremented before the request is sent. The callback ignores a
                            // reply whose page is no longer the field page.
                            page++;
                            if (loadingdialog != null) {
                                if (!loadingdialog.isShowing()) {
                                    loadingdialog.show();
                                }
                            }
                            Toast.makeText(ZixunInfoActivity.this, "数据加载中", Toast.LENGTH_SHORT).show();
                            getZiXun(page);
                        }


                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mdy = dy;
            }
        });
    }
    /**
     * Last vertical scroll delta from onScrolled. It starts at 1, so the end-of-list check fails
     * until a real downward scroll has happened.
     */
    private int mdy=1;

    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(this);
        } catch (Exception e) {

        }
    }
    /**
     * Bound to the title bar's right view, which shows the icon set in initData. It opens the
     * question form.
     */
    @OnClick({R.id.viewRight})
    public void clickView(View view){
        switch (view.getId()) {
            case R.id.viewRight:
                //提问
                startAct(FaQiTiwenActivity.class);
                break;
        }
    }
    /**
     * Posts with no parameters. On state 200 it parses the categories and adds the "全部资讯" head
     * entry on the UI thread. Any other state shows the server message. A network failure or
     * unparsable JSON leaves the row as it was.
     */
    private void getZiXunType() {
        NetUtils.getInstance().postDataAsynToNet(Urls.getZiXunType,null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);//网络获取的json
                    String mess = json.getString("message");//提示语
                    if (json.getInt("state") == 200) {
                        ZiXunTypeBean ziXunBean = GsonUtil.GsonToBean(res, ZiXunTypeBean.class);
                            // Reassigns listType to the parsed list on the network thread. The
                            // adapter receives the new list through setDataList on the UI thread.
                            listType = ziXunBean.getData();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ZiXunTypeBean.DataBean mBean = new ZiXunTypeBean.DataBean();
                                mBean.setName("全部资讯");
                                // Inserting at 0 moves the server categories to start at index 1,
                                // which matches the position != 0 check in the tap handler.
                                listType.add(0, mBean);
                                adapterChangwen.setDataList(listType);
                                adapterChangwen.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ZixunInfoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }
    /**
     * pages is the page this request asks for. It is captured so the callbacks can compare it with
     * the field page when the reply arrives.
     */
    private void getZiXun(int pages) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", pages + "");
        hashMap.put("limit", "30");
        if (!zixunTemp) {   // false 具体类型
            hashMap.put("informationtypeId", zixunId + "");
        }
        NetUtils.getInstance().postDataAsynToNet(Urls.getZiXun, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("咨询消息", "" + res);
                try {
                    JSONObject json = new JSONObject(res);//网络获取的json
                    String mess = json.getString("message");//提示语
                    if (json.getInt("state") == 200) {
                        ZiXunBean ziXunBean = GsonUtil.GsonToBean(res, ZiXunBean.class);
                        // count is updated on the network thread before the page check, so a reply
                        // that is later dropped still sets it.
                        count = ziXunBean.getData().getCount();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If page has moved on since the request was sent (through a
                                // refresh, a category change or a further scroll), this reply is
                                // for a page no longer wanted and is dropped.
                                if (pages != page) {
                                    return;
                                }
                                // Page 1 replaces the list and later pages append to it. For
                                // example, page 2 adds items 31 to 60 after the first 30.
                                if (page == 1) {
                                    listZiXun.clear();
                                    List<ZiXunBean.DataBeanX.DataBean> mList=ziXunBean.getData().getData();
                                    listZiXun.addAll(mList);
                                } else {
                                    List<ZiXunBean.DataBeanX.DataBean> mList=ziXunBean.getData().getData();
                                    listZiXun.addAll(mList);
                                }
                                if (loadingdialog != null) {
                                    if (loadingdialog.isShowing()) {
                                        loadingdialog.dismiss();
                                    }
                                }
                                // Stops the pull-to-refresh spinner if one is running.
                                handler.sendEmptyMessage(257);
                                adapter.setDataList(listZiXun);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ZixunInfoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                                // Rolls back the page counter and clears the dialog and spinner
                                // for this failed page.
                                loadFailed(pages);
                            }
                        });
                    }
                } catch (JSONException e1) {

                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ZixunInfoActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                        loadFailed(pages);
                    }
                });
            }
        });
    }

    /**
     * Ignores a failure for a page no longer wanted, in the same way as the success path. It
     * undoes the page++ done before a scroll load but never goes below page 1. For example, if
     * page 3 fails, page becomes 2, and the next scroll to the end asks for page 3 again.
     */
    private void loadFailed(int pages) {
        if (pages != page) {
            return;
        }
        if (page > 1) {
            page--;
        }
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
        handler.sendEmptyMessage(257);
    }

    /**
     * Registered with EventBus in initData, this receives UserNameBean posts on the main thread
     * and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {

    }

}
