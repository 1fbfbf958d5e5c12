package com.zendabex.android.tuohui_android.act.home;

import android.annotation.SuppressLint;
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

import com.zendabex.android.tuohui_android.EventBean.DelMess;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.MessAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.WeiDuMess;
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

public class ShowMessActivity extends BaseActivity {
    @BindView(R.id.main_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_mess)
    RecyclerView recyclerView;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFu;
    private int page = 1;
    private MessAdapter adapter;
    private List<WeiDuMess.DataBeanX.DataBean> zhuantiList = new ArrayList<>();
    private SPHelper spHelper;
    private LoadingDialog loadingdialog;
    private int mdy;//上下滑动监听参数，用于控制上拉加载
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x101:
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };
    private int zongCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_mess;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();//透明状态栏
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this);//注册eventbus
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle("信息提示");
        WeiDuMess.DataBeanX.DataBean dataBean = new WeiDuMess.DataBeanX.DataBean();
        dataBean.setDate("2008.1.12");
        dataBean.setType(1);
        dataBean.setTitle("2002年的第一场雪");
        zhuantiList.add(dataBean);
        WeiDuMess.DataBeanX.DataBean dataBean1 = new WeiDuMess.DataBeanX.DataBean();
        dataBean1.setDate("2008.1.12");
        dataBean1.setType(2);
        dataBean1.setTitle("来的比平时更晚一些");
        zhuantiList.add(dataBean1);
        WeiDuMess.DataBeanX.DataBean dataBean2 = new WeiDuMess.DataBeanX.DataBean();
        dataBean2.setDate("2008.1.12");
        dataBean2.setType(3);
        dataBean2.setTitle("刀郎");
        zhuantiList.add(dataBean2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessAdapter(this, zhuantiList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
//////////////////////////////////刷新//////////////////////////////////////////////////////////////////////////////////////
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getWeiDuXiaoXi();
            }
        });
        try {
            //显示等待框
            loadingdialog = new LoadingDialog(this);
            if (loadingdialog != null && !loadingdialog.isShowing()) {
                loadingdialog.show();
            }
        } catch (Exception e) {
        }
        getWeiDuXiaoXi();

        ivKeFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //SCROLL_STATE_IDLE的值为int型的0，表示屏幕已停止，处于停止状态，无滚动发生
                //判断滚动到底部,所有条目可见（找到最后一个item,判断他的id是否与总条数对应，由于每个物品均占一行，所以id对应）
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取可视部分最后一个item
                    int lastVisiblePosition = layoutmanager.findLastVisibleItemPosition();
                    Log.e("上拉加载成功", lastVisiblePosition + "***" + layoutmanager.getItemCount());
                    if (lastVisiblePosition >= layoutmanager.getItemCount() - 1 && mdy > 2) {
                        //加载更多方法
                        if (page * 30 >= zongCount) {
                            Toast.makeText(ShowMessActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();

                        } else {
                            page++;
                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                loadingdialog.show();
                            }
                            Toast.makeText(ShowMessActivity.this, "数据加载中", Toast.LENGTH_SHORT).show();
                            getWeiDuXiaoXi();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
//dy<0说明是往下滑动。刚进入页面上拉加载时为0；只有在页面滑动的情况下才可以加载更多
                mdy = dy;
            }
        });
    }

    private void getWeiDuXiaoXi() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(page));
        hashMap.put("limit", "30");
        hashMap.put("usersId", String.valueOf(spHelper.getSharedPreference(Key.userid, 1)));
        NetUtils.getInstance().postDataAsynToNet(Urls.getWeiDuXiaoxi, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("xiaoxizhongxin", res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        WeiDuMess gerenshenfen = GsonUtil.GsonToBean(res, WeiDuMess.class);
                        zongCount = gerenshenfen.getData().getCount();
                        final List<WeiDuMess.DataBeanX.DataBean> listData = gerenshenfen.getData().getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (page == 1) {
                                    zhuantiList.clear();
                                }
                                zhuantiList.addAll(listData);
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                handler.sendEmptyMessage(0x101);
                                adapter.setDataList(zhuantiList);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(ShowMessActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    loadFailed();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                loadFailed();
            }
        });
    }

    private void loadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page > 1) {
                    page--;
                }
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                handler.sendEmptyMessage(0x101);
                Toast.makeText(ShowMessActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //////////////////////////////////刷新//////////////////////////////////////////////////////////////////////////////////////
    private void downResh() {
        //设置刷新控件监听事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.sendEmptyMessage(0x101);
            }
        });
        swipeRefreshLayout.setRefreshing(true);

    }

    //收到删除消息事件后提示并重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(DelMess delMess) {
        showToast(delMess.getMess());
        getWeiDuXiaoXi();
    }
}
