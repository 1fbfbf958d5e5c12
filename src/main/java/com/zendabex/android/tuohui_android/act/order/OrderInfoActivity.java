/*
 * Shows one order's details and lets the user pay for it or cancel it. initData reads the order id
 * and two codes from the launching intent, registers with EventBus, wires the pay and cancel
 * buttons, then calls getOrder. getOrder fetches the order, fills the views and caches the price,
 * name, product id, consignee data and type, which the pay button later forwards to
 * PayMoneyActivity. OrderCancle closes the screen once the server accepts the cancel. OrderPay
 * fetches a signed order string and runs the Alipay PayTask on a worker thread, then hands the
 * result to mHandler, which sets the activity result and finishes on success; two EventBus events
 * also close the screen.
 */
package com.zendabex.android.tuohui_android.act.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.EventFinishOrder;
import com.zendabex.android.tuohui_android.EventBean.EventWxFinsh;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.OrderInfoBean;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.utils.alipay.AuthResult;
import com.zendabex.android.tuohui_android.utils.alipay.PayResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoActivity extends BaseActivity {

    @BindView(R.id.tv_order_name)
    TextView tvUserName;
    @BindView(R.id.tv_order_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_order_address)
    TextView tvUserAddress;

    @BindView(R.id.tv_wuliu_gongsi)
    TextView tvWuLiuGongSi;
    @BindView(R.id.tv_wuliu_danhao)
    TextView tvWuLiuDanHao;

    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_zixun_shijian)
    TextView tvBookPrice;

    @BindView(R.id.tv_beizhu)
    TextView tvBeiZhu;

    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_quxiao_xiangqing)
    TextView tvQuXiao;
    @BindView(R.id.tv_pay_xiangqing)
    TextView tvPay;

    @BindView(R.id.ll_mine_info)
    LinearLayout llMineInfo;
    @BindView(R.id.ll_wuliu_info)
    LinearLayout llWuLiuInfo;



    private SPHelper spHelper;
    /**
     * orderId starts as the intent's type string and is replaced by the server's id once getOrder
     * succeeds; every other string here except mstate and payType stays null until then.
     */
    private String orderId,mstate,bookName,bookPrice,payType,username,userphone,useraddress;
    /**
     * bookId and type hold the server's product id and order type, and both stay 0 until getOrder
     * succeeds.
     */
    private int bookId,type;
    /**
     * authCode is filled only when an SDK_AUTH_FLAG message reports status "9000" together with
     * result code "200".
     */
    private String authCode;
    /**
     * These values go into Message.what so mHandler can tell which SDK result a message carries.
     */
    private static final int SDK_AUTH_FLAG = 2019;
    private static final int SDK_PAY_FLAG = 20192;
    private static final int BANGDING_CODE = 20191;

    /**
     * The no-argument Handler is built while the activity is constructed, so it uses the main
     * looper and handleMessage runs on the UI thread, where Toasts, setResult and finish are
     * allowed; any exception thrown while handling a message is caught and dropped.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            try{
                switch (msg.what) {
                    case SDK_PAY_FLAG:
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(OrderInfoActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                            // On success the result code is 1 and the result intent's type is "1",
                            // and finish then delivers that result to the caller.
                            Intent intent = new Intent();
                            intent.setType("1");
                            setResult(1,intent);

                            finish();
                            Log.e("支付状态","支付成功");
                        } else {

                            // On failure the result code and type become 2, but the screen stays
                            // open, so that result reaches the caller only when the activity
                            // closes later.
                            Intent intent = new Intent();
                            intent.setType("2");
                            setResult(2,intent);
                            Log.e("支付状态","支付失败" + resultInfo + "****" + resultStatus);
                            Toast.makeText(OrderInfoActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case SDK_AUTH_FLAG:
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus1 = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus1,"9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            Toast.makeText(OrderInfoActivity.this,"授权成功",Toast.LENGTH_SHORT).show();



                            authCode = authResult.getAuthCode();

                        }
                        break;
                    default:
                        break;
                }
            }catch (Exception e){

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initData() {

        setStatusBarFullTransparent();

         spHelper = new SPHelper(OrderInfoActivity.this,"appSeeting");
        // The order id travels in the intent's type field rather than in an extra.
        orderId = getIntent().getType();
        // The intent must carry a "bundle" extra holding "state" and "payType"; both are later
        // compared with equals, payType at the end of this method and mstate in getOrder's UI
        // callback, so each must be non-null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mstate = bundle.getString("state");
        payType = bundle.getString("payType");
        // Registering here lets the eventB subscribers finish the screen when an EventFinishOrder
        // or EventWxFinsh is posted.
        EventBus.getDefault().register(this);

        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("订单详情");

        // getOrder returns before its response arrives, so the listeners set below can fire before
        // the fields they read are filled.
        getOrder();


        // If tapped before getOrder's response, price and name are still null and bookId and type
        // are still 0.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderInfoActivity.this, PayMoneyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("price",bookPrice);
                bundle.putString("name",bookName);
                bundle.putInt("bookId",bookId);
                bundle.putString("orderid",""+orderId);
                bundle.putInt("type",type);

                // Null consignee fields become "" so the bundle never carries null for them,
                // whether the response lacked them or has not arrived yet.
                if (username == null){
                    username = "";
                }
                if (userphone == null){
                    userphone = "";
                }
                if (useraddress == null){
                    useraddress = "";
                }
                bundle.putString("username",username);
                bundle.putString("userphone",userphone);
                bundle.putString("useraddress",useraddress);

                // The remark comes from the view, so it is the server's remark only when that
                // remark was non-empty; otherwise it is the layout's own text.
                bundle.putString("remark",tvBeiZhu.getText().toString());

                intent.putExtra("bundle",bundle);
                startActivity(intent);

            }
        });

        tvQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCancle(orderId);
            }
        });

        // A payType of "4", "5" or "7" hides both the consignee block and the logistics block; any
        // other value shows them.
        if (payType.equals("4") || payType.equals("5") || payType.equals("7")){
            llMineInfo.setVisibility(View.GONE);
            llWuLiuInfo.setVisibility(View.GONE);
        }else {
            llMineInfo.setVisibility(View.VISIBLE);
            llWuLiuInfo.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Receives UserNameBean events on the main thread and takes no action on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {


    }

    /**
     * Posts the order id to Urls.getMyOrdersInfo; the reply must hold "message" and "state", a
     * state of 200 parses the whole body into OrderInfoBean, any other state shows the message,
     * JSON errors are only printed and a network failure shows a toast.
     */
    private void getOrder(){

        HashMap<String, String> maps = new HashMap<>();

        maps.put("id",orderId);

        NetUtils.getInstance().postDataAsynToNet(Urls.getMyOrdersInfo, maps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read into a string once here, since a response body can only be
                // consumed once.
                final String res = response.body().string();

                try {
                    Log.e("讲义数据",""+ res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {

                        final OrderInfoBean orderBean = GsonUtil.GsonToBean(res,OrderInfoBean.class);

                        // All view updates go through runOnUiThread, so they run on the main
                        // thread whatever thread the callback uses.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The response can arrive after the activity is destroyed, and
                                // returning here keeps the code from touching its views or
                                // starting a Glide load for a destroyed activity.
                                if (isDestroyed()) {
                                    return;
                                }

                                // The remark view is updated only for a non-null, non-empty
                                // remark, so it otherwise keeps its layout text.
                                if (orderBean.getData().getRemark() != null && !orderBean.getData().getRemark().equals("")){
                                    tvBeiZhu.setText(""+orderBean.getData().getRemark());
                                }


                                bookPrice = orderBean.getData().getMoney();
                                bookName = orderBean.getData().getProductName();
                                // orderId is overwritten with the server's id as a string, and the
                                // pay button sends that value.
                                orderId = ""+orderBean.getData().getId();

                                bookId = orderBean.getData().getProductId();
                                username = orderBean.getData().getConsigneeName();
                                userphone = orderBean.getData().getConsigneeTel();

                                tvBookName.setText(orderBean.getData().getProductName());
                                tvBookPrice.setText("¥" + orderBean.getData().getMoney());

                                useraddress = orderBean.getData().getConsigneeAddress();

                                type = orderBean.getData().getType();

                                Glide.with(OrderInfoActivity.this).load(orderBean.getData().getPic()).into(ivBook);

                                tvUserName.setText(orderBean.getData().getConsigneeName());
                                tvUserPhone.setText(""+orderBean.getData().getConsigneeTel());
                                tvUserAddress.setText(orderBean.getData().getConsigneeAddress());

                                tvWuLiuGongSi.setText("物流公司：" + orderBean.getData().getLogisticsCompany());
                                tvWuLiuDanHao.setText("物流单号：" + orderBean.getData().getLogisticsNumber());

                                // mstate "1" or "2" hides llState and any other value shows it;
                                // this runs only after a successful load, so the layout's initial
                                // visibility applies until then.
                                if (mstate.equals("1") || mstate.equals("2")){
                                    llState.setVisibility(View.GONE);
                                }else {
                                    llState.setVisibility(View.VISIBLE);
                                }


                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OrderInfoActivity.this,""+mess,Toast.LENGTH_SHORT).show();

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
                        Toast.makeText(OrderInfoActivity.this,"网络请求失败，订单详情加载失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Posts the given id to Urls.cancelOrder; a state of 200 finishes the screen, any other state
     * shows the server message, and a network failure shows a toast.
     */
    private void OrderCancle(String orderNo){

        HashMap<String, String> maps = new HashMap<>();

        maps.put("id",orderNo);

        NetUtils.getInstance().postDataAsynToNet(Urls.cancelOrder, maps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();

                try {
                    Log.e("讲义数据",""+ res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");

                    // The value is discarded, but getString throws JSONException when "data" is
                    // missing, so such a reply is only printed, with neither finish nor toast.
                    json.getString("data");


                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                finish();

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OrderInfoActivity.this,""+mess,Toast.LENGTH_SHORT).show();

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
                        Toast.makeText(OrderInfoActivity.this,"网络请求失败，取消订单失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    /**
     * Either event type closes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinishOrder userNameBean) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventWxFinsh userNameBean) {
        finish();
    }

    /**
     * Posts the id to Urls.unpaidPayment and treats the reply's "data" as the signed order string
     * passed to Alipay; the outcome comes back through mHandler as an SDK_PAY_FLAG message.
     */
    private void OrderPay(String orderNo){

        HashMap<String, String> maps = new HashMap<>();

        maps.put("id",orderNo);

        NetUtils.getInstance().postDataAsynToNet(Urls.unpaidPayment, maps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();

                try {
                    Log.e("讲义数据",""+ res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");

                    // "data" is read before state is checked, so a reply without it throws and is
                    // only printed, even when state is not 200.
                    final String sign = json.getString("data");


                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // payV2 blocks until the payment flow ends, so it runs on a new
                                // thread; the runOnUiThread wrapper only starts that thread.
                                final Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(OrderInfoActivity.this);
                                        Map<String, String> result = alipay.payV2(sign, true);

                                        // The result map is posted to mHandler so the outcome is
                                        // handled on the main thread, where views and finish can
                                        // be used.
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);

                                    }
                                };
                                // 在子线程中发起支付
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OrderInfoActivity.this,""+mess,Toast.LENGTH_SHORT).show();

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
}
