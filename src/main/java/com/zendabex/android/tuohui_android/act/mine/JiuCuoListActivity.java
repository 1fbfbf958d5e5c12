/*
 * Shows a paged list of JiuCuo records fetched from the server and opens a detail screen for a
 * tapped item. initData sets up the title bar, a vertical RecyclerView whose JiuCuoListAdapter
 * shares the listJiuCuo list, pull-to-refresh that reloads page 1, and a scroll listener that
 * requests the next page when scrolling stops at the bottom. It then loads page 1. getJiuCuo posts
 * the page number, a page size of 30 and the stored user id, parses the reply on the network
 * callback thread, and switches to the UI thread to replace or extend listJiuCuo. The fields page
 * and count together decide whether more pages exist. The success, parse-error and network-failure
 * paths each send message 257 to handler, which stops the refresh indicator.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.home.JiuCuoXingQingActivity;
import com.zendabex.android.tuohui_android.adapter.JiuCuoListAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.JiuCuoBean;
import com.zendabex.android.tuohui_android.config.Key;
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

public class JiuCuoListActivity extends BaseActivity {
    @BindView(R.id.recy_jiucuo_list)
    RecyclerView recyclerView;
    @BindView(R.id.near_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_kefu_fab) ImageView ivFab;

    ArrayList<String> listData = new ArrayList<>();

    /**
     * Next page to request, starting at 1; raised before loading more and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * Total record count reported by the server, 0 until the first successful reply; compared with
     * page*30 to decide whether another page exists.
     */
    private int count;
    /**
     * The same list instance is handed to the adapter; a page-1 reply replaces its contents and
     * later pages append.
     */
    private List<JiuCuoBean.DataBeanX.DataBean> listJiuCuo = new ArrayList<>();
    private JiuCuoListAdapter adapter;
    private SPHelper spHelper;
    /**
     * Only shown or dismissed when non-null; it is assigned solely by loadingDialog().
     */
    private LoadingDialog loadingdialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiu_cuo_list;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // Preferences under "appSeeting" supply the user id sent with each request.
        spHelper = new SPHelper(this,"appSeeting");
        // Registration lets eventB receive UserNameBean events on the main thread.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle("纠错记录");

        listData.add("");
        listData.add("");
        listData.add("");
        listData.add("");

        //设置布局管理器
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llManager);
        //设置适配器,数据
        adapter = new JiuCuoListAdapter(this,listJiuCuo);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickLitener(new OnItemClickLitener(){
            @Override
            public void onItemClick(View view,int position){
                Intent intenty = new Intent(JiuCuoListActivity.this,JiuCuoXingQingActivity.class);
                // The item id travels as the Intent's type string rather than as an extra; for
                // example, id 42 becomes the type "42".
                intenty.setType(""+listJiuCuo.get(position).getId());
                startActivity(intenty);
            }

            @Override
            public void onItemLongClick(View view,int position){
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh(){//进行相应的数据刷新
                // Resetting to 1 makes the success path clear listJiuCuo before adding, so a
                // refresh replaces the list instead of appending to it.
                page=1;
                getJiuCuo(page);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Remembers the last scroll delta so the idle check can require a real downward
                // scroll, not just a stop at the bottom.
                mdy = dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if(newState==RecyclerView.SCROLL_STATE_IDLE){//滑动停止
                    int lastVisiblePosition = layoutmanager.findLastVisibleItemPosition();

                    Log.e("上拉加载成功",lastVisiblePosition+"***"+layoutmanager.getItemCount());
                    // Loading starts only when the last item is visible and the last movement was
                    // more than 2 pixels downward.
                    if (lastVisiblePosition >= layoutmanager.getItemCount() - 1 && mdy > 2) {
                        // Example: on page 2 with count 55, 60 >= 55, so there is no more data;
                        // with count 75, page becomes 3 and page 3 is requested.
                        if (page*30 >= count) {
                            Toast.makeText(JiuCuoListActivity.this,"暂无更多数据",Toast.LENGTH_SHORT).show();
                        } else {
                            page ++;
                            if(loadingdialog!=null&&!loadingdialog.isShowing())
                                loadingdialog.show();
                            Toast.makeText(JiuCuoListActivity.this,"数据加载中",Toast.LENGTH_SHORT).show();
                            getJiuCuo(page);
                        }
                    }
                }
            }
        });

        getJiuCuo(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }

    /**
     * 获取纠错记录列表
     */
    private void getJiuCuo(final int mpage) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The page size 30 here must match the multiplier in the scroll listener's page*30 check.
        hashMap.put("limit", "30");//每页30条
        hashMap.put("page", ""+mpage);
        // Falls back to 0 when no user id is stored.
        hashMap.put("userId",""+spHelper.getSharedPreference(Key.userid,0));

        NetUtils.getInstance().postDataAsynToNet(Urls.getErrorCorrections, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read on the network callback thread, and string() consumes it, so it
                // is read once and reused below.
                final String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    // Only a state of 200 is treated as success; any other state shows the
                    // server's message and sends no 257 message.
                    if (state == 200) {
                        final JiuCuoBean jiucuoBean = GsonUtil.GsonToBean(res, JiuCuoBean.class);
                        // count is written on the network thread before the UI runnable runs, so
                        // it is already updated when the next scroll check reads it.
                        JiuCuoListActivity.this.count = jiucuoBean.getData().getCount();
                        JiuCuoListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The captured mpage decides the mode, not the field page, so a
                                // page-1 reply clears the list even if page has moved on since the
                                // request.
                                if(mpage==1){
                                    listJiuCuo.clear();
                                    List<JiuCuoBean.DataBeanX.DataBean> mList = jiucuoBean.getData().getData();
                                    listJiuCuo.addAll(mList);
                                }else {
                                    List<JiuCuoBean.DataBeanX.DataBean> mList = jiucuoBean.getData().getData();
                                    listJiuCuo.addAll(mList);
                                }
                                if(loadingdialog!=null&&loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                handler.sendEmptyMessage(257);
                                //刷新
                                adapter.setDataList(listJiuCuo);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        JiuCuoListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(JiuCuoListActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON failure still dismisses the dialog and stops the refresh indicator so
                    // the screen is not left spinning.
                    JiuCuoListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(loadingdialog!=null&&loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            handler.sendEmptyMessage(257);
                            Toast.makeText(JiuCuoListActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                JiuCuoListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rolls back only when page still equals the failed page, so scrolling
                        // again retries that same page; for example, if page 3 fails while page is
                        // 3, page returns to 2. A failed page 1 is never decremented.
                        if (mpage > 1 && page == mpage) {
                            page--;
                        }
                        if(loadingdialog!=null&&loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        handler.sendEmptyMessage(257);
                        Toast.makeText(JiuCuoListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Built with no Looper argument while the activity is constructed, so messages are handled on
     * the main thread, where touching swipeRefreshLayout is allowed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 257:
                    // The check avoids calling setRefreshing(false) when no refresh is in
                    // progress, such as after a scroll-triggered load.
                    if (swipeRefreshLayout.isRefreshing()){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Written by onScrolled and read when scrolling becomes idle; positive values mean downward
     * movement.
     */
    private int mdy = 0;
    private void loadingDialog() {
        try {
            // Any exception from construction is swallowed, leaving loadingdialog null so the show
            // and dismiss calls are skipped.
            loadingdialog = new LoadingDialog(JiuCuoListActivity.this);
        } catch (Exception e) {

        }
    }
}
