/*
 * Lists the current user's question records in a RecyclerView, 30 per page, with pull-to-refresh,
 * load-more at the bottom, and tap-through to TiwenInfoActivity. Every load goes through
 * getTiWenJiLu, which posts page, limit and userId. On success it stores the total count and
 * replaces the list when page is 1 or appends to it otherwise. Then, on the UI thread, it
 * dismisses the loading dialog, stops the refresh spinner through the handler and redraws. page,
 * zongCount and zhuantiList are shared by the scroll listener, the refresh listener, the EventBus
 * handler and the network callback.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.ShuaXinData;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.home.FaQiTiwenActivity;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.TiwenJiluAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.TiWenJiluBean;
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

public class TiwenJiluActivity extends BaseActivity {
    @BindView(R.id.tiwen_info_fab)
    ImageView ivTiwen;
    @BindView(R.id.main_srl)
    SwipeRefreshLayout swipeRefreshLayout; //刷新
    @BindView(R.id.recy_tiwenjilu)
    RecyclerView recyclerView;
    private TiwenJiluAdapter adapter;
    /**
     * The backing list shared with the adapter. The callback fills it, and the click listener
     * indexes into it by adapter position.
     */
    ArrayList<TiWenJiluBean.DataBeanX.DataBean> zhuantiList = new ArrayList<>();
    @BindView(R.id.tv_tiwen_add)
    Button btnTiwenAdd;
    private SPHelper spHelper;
    /**
     * A 1-based page number sent to the server. Refresh and ShuaXinData reset it to 1, and only
     * load-more increments it.
     */
    private int page = 1;
    /**
     * The total record count reported by the server, compared with page * 30 to decide whether
     * another page exists.
     */
    private int zongCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiwen_jilu;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("提问记录");

        // Shown before the first request and dismissed in the success or failure path; any
        // exception raised while creating or showing it is swallowed.
        try {
            loadingdialog = new LoadingDialog(this);
            if (loadingdialog != null && !loadingdialog.isShowing()) {
                loadingdialog.show();
            }
        } catch (Exception e) {

        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TiwenJiluAdapter(this, zhuantiList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        LinearLayoutManager llchangwen = new LinearLayoutManager(this);
        llchangwen.setOrientation(LinearLayoutManager.HORIZONTAL);
        btnTiwenAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(FaQiTiwenActivity.class);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 so that the success path clears the list instead of
                // appending to it.
                page = 1;
                getTiWenJiLu();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();


                // Load-more is considered only when scrolling has stopped and the last visible
                // item is the final one in the adapter.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //计算出目前可视的最后一个item的位置
                    int lastVisiblePosition = layoutmanager.findLastVisibleItemPosition();
                    Log.e("上拉加载成功", lastVisiblePosition + "***" + layoutmanager.getItemCount());
//   判断条件是：目前可视的最后一个item的位置是最后一个item,剩下的只需加个判断避免反复请求网络就可以了。
                    if (lastVisiblePosition >= layoutmanager.getItemCount() - 1) {
                        {
                            // mdy holds the dy of the latest onScrolled call. Requiring more than
                            // 2 pixels means the list was moving towards its end, so resting at
                            // the bottom or scrolling back up does not trigger a load.
                            if (mdy > 2) {
                                // With 30 per page, page 2 and zongCount 45 gives 60 >= 45, so no
                                // request is made. Page 1 and zongCount 45 gives 30 < 45, so page
                                // becomes 2 and the next 30 records are requested.
                                if (page * 30 >= zongCount) {
                                    Toast.makeText(TiwenJiluActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                                } else {
                                    // page is advanced before the call so that getTiWenJiLu sends
                                    // the new value.
                                    page++;
                                    if (loadingdialog != null && !loadingdialog.isShowing()) {
                                        loadingdialog.show();
                                    }
                                    Toast.makeText(TiwenJiluActivity.this, "数据加载中", Toast.LENGTH_SHORT).show();
                                    getTiWenJiLu();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Remembers the latest scroll delta for the idle check in onScrollStateChanged.
                mdy = dy;
            }
        });
        getTiWenJiLu();

        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TiwenJiluActivity.this, TiwenInfoActivity.class);
                // The record id goes into the intent's type field, where TiwenInfoActivity reads
                // it back with getIntent().getType().
                intent.setType(zhuantiList.get(position).getId() + "");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        ivTiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
    }

    /**
     * Any ShuaXinData post reloads the list from page 1, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(ShuaXinData userNameBean) {
        page = 1;
        getTiWenJiLu();
    }

    private LoadingDialog loadingdialog;//加载Dialog
    private int mdy = 0;

    /**
     * A main-thread handler where message 257 stops the pull-to-refresh spinner if it is running.
     * The null check covers a view field already cleared by unbind.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 257:
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The user id comes from preferences under Key.userid, with 1 used when none is stored; limit
     * is fixed at 30 to match the page * 30 check in the scroll listener.
     */
    private void getTiWenJiLu() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(page));
        hashMap.put("limit", String.valueOf(30));
        hashMap.put("userId", String.valueOf(spHelper.getSharedPreference(Key.userid, 1)));
        NetUtils.getInstance().postDataAsynToNet(Urls.getQuestionData, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("xiaoxizhongxin", res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        TiWenJiluBean tiwenBean = GsonUtil.GsonToBean(res, TiWenJiluBean.class);
                        // The count is stored before the list changes so that the next scroll
                        // check sees the latest total.
                        zongCount = tiwenBean.getData().getCount();
                        // Page 1, from a first load, a refresh or an event, replaces the list; any
                        // later page appends to it.
                        if (page == 1) {
                            zhuantiList.clear();
                            List<TiWenJiluBean.DataBeanX.DataBean> listData = tiwenBean.getData().getData();
                            zhuantiList.addAll(listData);
                        } else {
                            List<TiWenJiluBean.DataBeanX.DataBean> listData = tiwenBean.getData().getData();
                            zhuantiList.addAll(listData);
                        }

                        TiwenJiluActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                // 257 ends a pull-to-refresh through the handler; setDataList then
                                // gives the adapter the same zhuantiList instance it was built
                                // with.
                                handler.sendEmptyMessage(257);
                                adapter.setDataList(zhuantiList);
                                adapter.notifyDataSetChanged();
                            }
                        });


                    } else {
                        // For a state other than 200, only the server's message is toasted.
                        TiwenJiluActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TiwenJiluActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed as JSON is handled the same way as a network
                    // failure.
                    loadFailed();
                }

            }

            @Override
            public void failed(Call call, IOException e) {
                loadFailed();
            }
        });
    }

    /**
     * Shared failure path: on the UI thread it dismisses the dialog, stops the refresh spinner and
     * shows a generic failure toast, and page keeps its current value.
     */
    private void loadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                handler.sendEmptyMessage(257);
                Toast.makeText(TiwenJiluActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
