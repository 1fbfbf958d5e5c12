/*
 * Shows the signed-in user's orders for one state at a time, chosen by three tabs, in a
 * RecyclerView backed by GouMaiAdapter, with pull-to-refresh and load-more when the list is
 * scrolled to its end. Every load goes through getOrder, which posts limit, page, state and userId
 * to Urls.getMyOrders and applies the reply on the UI thread. That reply updates the shared fields
 * listOrder, page and count, which the scroll listener reads to decide whether another page
 * exists. A row can open PayMoneyActivity, cancel its order through OrderCancle, or open
 * OrderInfoActivity. Alipay results arrive as messages on mHandler.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.home.FaQiTiwenActivity;
import com.zendabex.android.tuohui_android.act.order.OrderInfoActivity;
import com.zendabex.android.tuohui_android.act.order.PayMoneyActivity;
import com.zendabex.android.tuohui_android.adapter.ChangwenTitleAdapter;
import com.zendabex.android.tuohui_android.adapter.GouMaiAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.OrderListBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.utils.alipay.AuthResult;
import com.zendabex.android.tuohui_android.utils.alipay.PayResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GouMaijiluActivity extends BaseActivity {
    @BindView(R.id.near_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_goumaijilu)
    RecyclerView recyclerViewShu;
    private GouMaiAdapter adapter;
    private ChangwenTitleAdapter adapterChangwen;
    private SPHelper spHelper;

    @BindView(R.id.tv_weizhifu)
    TextView tvWeiZhiFu;
    @BindView(R.id.tv_yiguanbi)
    TextView tvYiGuanBi;
    @BindView(R.id.tv_yizhifu)
    TextView tvYiZhiFu;
    @BindView(R.id.view_weizhifu)
    View viewWeiZhiFu;
    @BindView(R.id.view_yiguanbi)
    View viewYiGuanBi;
    @BindView(R.id.view_yizhifu)
    View viewYiZhiFu;
    @BindView(R.id.ll_weizhifu)
    LinearLayout llWeiZhiFu;
    @BindView(R.id.ll_yiguanbi)
    LinearLayout llYiGuanBi;
    @BindView(R.id.ll_yizhifu)
    LinearLayout llYiZhiFu;
    /**
     * One-based index of the last page loaded. The scroll listener raises it before a load-more
     * request, getOrder overwrites it with the page the server reports, and onOrderLoadFailed
     * lowers it again when a load-more request fails.
     */
    private int page;
    @BindView(R.id.goumiajilu_info_fab)
    ImageView ivFab;

    /**
     * Every use of this dialog is guarded by a null check, so the loading paths still run when no
     * dialog is set.
     */
    private Dialog loadingdialog;
    /**
     * 1 已支付  0 未支付 2 已关闭
     */
    private String stateorder = "1";
    /**
     * Message 0x101 stops the swipe-refresh spinner if it is spinning. Both the success path of
     * getOrder and onOrderLoadFailed send it, so a refresh ends whether the load works or fails.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x101:
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };

    /**
     * Each tab sets stateorder, shows only its own underline view, colors its own label luise and
     * the other two text_26, then reloads page 1. stateorder must change before getOrder(1),
     * because getOrder reads it for the request and for its stale-reply check.
     */
    @OnClick({R.id.ll_weizhifu, R.id.ll_yiguanbi, R.id.ll_yizhifu})
    public void clickview(View view) {
        switch (view.getId()) {
            case R.id.ll_weizhifu:
                stateorder = "0";
                viewWeiZhiFu.setVisibility(View.VISIBLE);
                viewYiGuanBi.setVisibility(View.GONE);
                viewYiZhiFu.setVisibility(View.GONE);

                tvWeiZhiFu.setTextColor(getResources().getColor(R.color.luise));
                tvYiZhiFu.setTextColor(getResources().getColor(R.color.text_26));
                tvYiGuanBi.setTextColor(getResources().getColor(R.color.text_26));

                getOrder(1);
                break;
            case R.id.ll_yiguanbi:
                stateorder = "2";
                viewWeiZhiFu.setVisibility(View.GONE);
                viewYiGuanBi.setVisibility(View.VISIBLE);
                viewYiZhiFu.setVisibility(View.GONE);

                tvWeiZhiFu.setTextColor(getResources().getColor(R.color.text_26));
                tvYiZhiFu.setTextColor(getResources().getColor(R.color.text_26));
                tvYiGuanBi.setTextColor(getResources().getColor(R.color.luise));

                getOrder(1);
                break;
            case R.id.ll_yizhifu:
                stateorder = "1";
                viewWeiZhiFu.setVisibility(View.GONE);
                viewYiGuanBi.setVisibility(View.GONE);
                viewYiZhiFu.setVisibility(View.VISIBLE);

                tvWeiZhiFu.setTextColor(getResources().getColor(R.color.text_26));
                tvYiZhiFu.setTextColor(getResources().getColor(R.color.luise));
                tvYiGuanBi.setTextColor(getResources().getColor(R.color.text_26));

                getOrder(1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goumai_jilu;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("购买记录");
        recyclerViewShu.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same listOrder instance that getOrder later clears and refills,
        // and getOrder passes that instance back through setDataList.
        adapter = new GouMaiAdapter(this, listOrder,stateorder);
        recyclerViewShu.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's 去支付 and 取消订单 come here with their own view (GouMaiAdapter); the
                // rest of the row opens OrderInfoActivity below.
                if (view.getId() == R.id.ll_pay) {
                        // position indexes listOrder directly, so it stays valid only while the
                        // adapter shows that same list. All of the order's payment and consignee
                        // fields travel to PayMoneyActivity in one Bundle under the key "bundle".
                        Intent intent6 = new Intent(GouMaijiluActivity.this, PayMoneyActivity.class);
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("state", stateorder);
                        bundle6.putString("orderid", "" + listOrder.get(position).getId());
                        bundle6.putString("price", listOrder.get(position).getMoney());
                        bundle6.putString("name", listOrder.get(position).getProductName());
                        bundle6.putInt("bookId", listOrder.get(position).getProductId());
                        bundle6.putInt("type", listOrder.get(position).getType());
                        bundle6.putString("username", listOrder.get(position).getConsigneeName());
                        bundle6.putString("userphone", listOrder.get(position).getConsigneeTel());
                        bundle6.putString("useraddress", listOrder.get(position).getConsigneeAddress());
                        bundle6.putString("remark", listOrder.get(position).getRemark());
                        intent6.putExtra("bundle", bundle6);

                        startActivity(intent6);
                        return;
                }
                if (view.getId() == R.id.ll_quxiao) {
                        // Cancels by order id. When the server accepts the cancel, OrderCancle
                        // reloads page 1, so the row's new state shows up in the list.
                        OrderCancle("" + listOrder.get(position).getId());
                        return;
                }
                Intent intent = new Intent(GouMaijiluActivity.this, OrderInfoActivity.class);
                // The order id travels in the intent's type field rather than as an extra, so
                // OrderInfoActivity has to read it from there.
                intent.setType("" + listOrder.get(position).getId());
                Bundle bundle = new Bundle();
                bundle.putString("state", stateorder);
                bundle.putString("payType", "" + listOrder.get(position).getType());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset here, but getOrder still overwrites it with the page the server
                // returns.
                page = 1;
                getOrder(1);
            }
        });
        recyclerViewShu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //如果RecyclerView滑动到底部
                //获取布局管理器
                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //在空闲状态
                    // 如果当前显示的是最后一行
                    int lastVisiblePosition = layoutmanager.findLastVisibleItemPosition();
                    Log.e("上拉加载成功", "" + lastVisiblePosition + "***" + layoutmanager.getItemCount());
                    // Loading more needs three things: the list is idle, the last adapter item is
                    // visible, and the latest onScrolled delta (mdy) was above 2. That last check
                    // means the user was scrolling down, not just resting at the end.
                    if (lastVisiblePosition >= layoutmanager.getItemCount() - 1 && mdy > 2) {
                        // Pages hold 30 items, matching the "limit" that getOrder sends. For
                        // example, with page 2 and count 45, 60 >= 45, so the "no more data" toast
                        // shows. With page 1 and count 45, 30 < 45, so page 2 is requested.
                        if (page * 30 >= count) {
                            Toast.makeText(GouMaijiluActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            // page is raised before the request goes out. If the request fails,
                            // onOrderLoadFailed lowers it again, so the next scroll retries the
                            // same page.
                            page++;
                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                loadingdialog.show();
                            }
                            Toast.makeText(GouMaijiluActivity.this, "数据加载中", Toast.LENGTH_SHORT).show();
                            getOrder(page);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the last vertical scroll delta for the end-of-list check in
                // onScrollStateChanged.
                mdy = dy;
            }
        });

        // The starting tab styling matches the default stateorder of "1".
        viewWeiZhiFu.setVisibility(View.GONE);
        viewYiGuanBi.setVisibility(View.GONE);
        viewYiZhiFu.setVisibility(View.VISIBLE);

        tvWeiZhiFu.setTextColor(getResources().getColor(R.color.text_26));
        tvYiZhiFu.setTextColor(getResources().getColor(R.color.luise));
        tvYiGuanBi.setTextColor(getResources().getColor(R.color.text_26));


        getOrder(1);

        ivFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
    }

    @OnClick(R.id.viewRight)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.viewRight:
                startAct(FaQiTiwenActivity.class);
                break;
        }
    }

    @BindView(R.id.tvMsgCounts)
    public TextView tvVoice;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        getOrder(1);
    }

    /**
     * 取消订单
     *
     * @param orderNo
     */
    private void OrderCancle(String orderNo) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", orderNo);
        NetUtils.getInstance().postDataAsynToNet(Urls.cancelOrder, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    // getString throws JSONException when "data" is absent, so such a reply lands
                    // in the catch block, which neither reloads nor toasts.
                    String orderInfo = json.getString("data");
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getOrder(1);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(GouMaijiluActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(GouMaijiluActivity.this, "取消订单失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 支付订单
     *
     * @param orderNo
     */
    private void OrderPay(String orderNo) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", orderNo);
        NetUtils.getInstance().postDataAsynToNet(Urls.unpaidPayment, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    final String sign = json.getString("data");
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a
                                // new thread. Its result map comes back to the main thread as
                                // msg.obj on mHandler.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(GouMaijiluActivity.this);
                                        Map<String, String> result = alipay.payV2(sign, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }

                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(GouMaijiluActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Message codes for mHandler. Their values differ from one another, so each result type
     * reaches its own case.
     */
    private static final int SDK_PAY_FLAG = 20192;
    private static final int SDK_AUTH_FLAG = 2019;
    private static final int BANGDING_CODE = 20191;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(GouMaijiluActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setType("1");
                            // The result code and the intent type both carry 1 for success and 2
                            // for failure, to whichever activity started this one for a result.
                            setResult(1, intent);
                            // Reloads page 1 after a successful payment, so the order moves out of
                            // its old tab's list.
                            getOrder(1);
                            Log.e("支付状态", "支付成功");
                        } else {
                            Intent intent = new Intent();
                            intent.setType("2");
                            setResult(2, intent);
                            Log.e("支付状态", "支付失败" + resultInfo + "****" + resultStatus);
                            Toast.makeText(GouMaijiluActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case SDK_AUTH_FLAG: {
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            Toast.makeText(GouMaijiluActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
                            // 获得授权码
                            authCode = authResult.getAuthCode();
                            setCode();
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    };
    /**
     * Backing list shared with the adapter. Only the UI-thread runnable in getOrder changes it,
     * which keeps it from being modified while the RecyclerView reads it.
     */
    ArrayList<OrderListBean.DataBeanX.DataBean> listOrder = new ArrayList<>();


    /**
     * Total number of orders the server reports for the current state. The load-more check
     * compares page * 30 with it.
     */
    private int count;

    /**
     * 获取最新订单列表
     */
    private void getOrder(int mpage) {
        HashMap hashMap = new HashMap<>();
        hashMap.put("limit", "30");
        hashMap.put("page", "" + mpage);
        hashMap.put("state", stateorder);
        // A snapshot of the tab state at request time, used to drop the reply if the user has
        // since switched tabs.
        final String reqState = stateorder;
        // The user id comes from the "appSeeting" preferences and defaults to 0 when none is
        // stored. spHelper is created in initData, so getOrder must not run before initData.
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        NetUtils.getInstance().postDataAsynToNet(Urls.getMyOrders, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        // count and page are written on the UI thread when the runnable below
                        // runs.
                        final OrderListBean orderBean = GsonUtil.GsonToBean(res, OrderListBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // For example, a request sent for state "1" that returns after
                                // ll_weizhifu set "0" is ignored. This keeps another tab's orders
                                // out of the list being shown.
                                if (!reqState.equals(stateorder)) {
                                    return;
                                }
                                count = orderBean.getData().getCount();
                                // page is overwritten with the page the server reports, so the
                                // check below follows the response, not the value that was
                                // requested.
                                page = orderBean.getData().getPage();
                                // A reply for page 1 replaces the list, and any later page is
                                // appended. For example, page 1 holds 30 rows, and a reply for
                                // page 2 with 15 items brings it to 45.
                                if (page == 1) {
                                    listOrder.clear();
                                    List<OrderListBean.DataBeanX.DataBean> mList = orderBean.getData().getData();
                                    listOrder.addAll(mList);
                                } else {
                                    List<OrderListBean.DataBeanX.DataBean> mList = orderBean.getData().getData();
                                    listOrder.addAll(mList);
                                }
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                // The spinner is stopped through the handler, and the adapter
                                // receives the list together with the current stateorder before
                                // the redraw.
                                handler.sendEmptyMessage(0x101);
                                adapter.setDataList(listOrder,stateorder);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(GouMaijiluActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed is handled like a network failure, so page is
                    // rolled back and the spinner stops.
                    onOrderLoadFailed(mpage);
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                onOrderLoadFailed(mpage);
            }
        });
    }

    /**
     * Starts at 0, so the list cannot load more until the user has scrolled down at least once.
     */
    private int mdy = 0;

    /**
     * page is lowered only if it still equals the failed page and that page was above 1. For
     * example, a failed load of page 3 sets page back to 2, so the next scroll asks for page 3
     * again. A failed page-1 load leaves page as it is.
     */
    private void onOrderLoadFailed(final int mpage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page == mpage && mpage > 1) {
                    page--;
                }
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                handler.sendEmptyMessage(0x101);
                Toast.makeText(GouMaijiluActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a BANGDING_CODE message to mHandler on the thread that calls it. The map built here is
     * never filled or sent.
     */
    private void setCode() {
        HashMap<String, String> hashMap = new HashMap<>();

        Message msg = new Message();
        msg.what = BANGDING_CODE;
        mHandler.sendMessage(msg);
    }

    /**
     * Set only by the SDK_AUTH_FLAG branch of mHandler when the auth status checks pass.
     */
    private String authCode;
}
