/*
 * Lets the user pay for one order with Alipay or WeChat Pay. initData copies the order details
 * from the launching intent, and clickview either switches the chosen method or posts the order to
 * Urls.payOrder. On the Alipay path, the server's "data" string goes to PayTask.payV2 and the
 * result map comes back to mHandler as SDK_PAY_FLAG, where it decides the activity result and
 * whether to finish. On the WeChat path, a PayReq is built from the returned JSON and sent, and
 * completion arrives later as an EventWxFinsh in eventB. On every success route an
 * EventFinishOrder whose tag depends on type is posted before or as the screen closes.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.zendabex.android.tuohui_android.EventBean.EventFinishOrder;
import com.zendabex.android.tuohui_android.EventBean.EventWxFinsh;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.utils.alipay.AuthResult;
import com.zendabex.android.tuohui_android.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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

public class PayMoneyActivity extends BaseActivity {
    /**
     * Order details copied from the launching bundle in initData; getSign and getWxSign send them
     * unchanged as form fields, so a null here reaches the request map as null.
     */
    private String bookname, bookprice, username, userphone, useraddress, remark, orderid;
    /**
     * type is sent as the "type" field and picks the EventFinishOrder tag on success: 7 or 8 give
     * "1", 5 or 6 give "2", any other value gives "3".
     */
    private int bookId, type;
    private Bundle bundle;
    @BindView(R.id.iv_ali_logo)
    ImageView ivAli;
    @BindView(R.id.iv_weichat_logo)
    ImageView ivWeiChat;
    @BindView(R.id.tv_order_pay_name)
    TextView tvOrderBookName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderMoney;
    @BindView(R.id.tv_pay_money)
    Button btnPayMoney;
    private SPHelper spHelper;
    /**
     * 1 means Alipay and 2 means WeChat; it starts at 1 and only clickview changes it, so pressing
     * pay without choosing uses Alipay.
     */
    int payType = 1;
    /**
     * Message codes that let mHandler tell the result sources apart; the sums work out to 2019 for
     * SDK_AUTH_FLAG and 20191 for BANGDING_CODE, so all three differ from each other and from the
     * 330 that handler reacts to.
     */
    private static final int SDK_PAY_FLAG = 20192;
    private static final int SDK_AUTH_FLAG = 330 + 1689;
    private static final int BANGDING_CODE = 330 + 19861;
    /**
     * sign holds the last order string that getSign received and is also what handler passes to
     * authV2; authCode is filled only after a successful authorization.
     */
    private String sign, authCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_money;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            Toast.makeText(PayMoneyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            // The result intent and code 1 are set before finish so the calling
                            // screen sees success; the failure branch below uses code 2 with type
                            // "2" in the same way.
                            Intent getIntent = new Intent();
                            getIntent.setType("1");
                            PayMoneyActivity.this.setResult(1, getIntent);
                            finish();
                            // Example: an order opened with type 6 reaches the second branch and
                            // posts EventFinishOrder("2", 1); type 0, which a missing "type" key
                            // yields, posts "3".
                            if (type == 7 || type == 8) {
                                EventBus.getDefault().post(new EventFinishOrder("1", 1));
                            } else if (type == 5 || type == 6) {
                                EventBus.getDefault().post(new EventFinishOrder("2", 1));
                            } else {
                                EventBus.getDefault().post(new EventFinishOrder("3", 1));
                            }
                            Log.e("支付状态", "支付成功");
                        } else {
                            // Any status other than "9000" lands here, so the screen closes with
                            // result 2 and no EventFinishOrder is posted.
                            Intent getIntent = new Intent();
                            getIntent.setType("2");
                            PayMoneyActivity.this.setResult(2, getIntent);
                            finish();
                            Log.e("支付状态", "支付失败");
                            Toast.makeText(PayMoneyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case SDK_AUTH_FLAG: {
                        @SuppressWarnings("unchecked")
                        /**
                         * 对于授权结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        // The auth result wraps the map from authV2; success needs both the status
                        // and the result code to match, otherwise only a toast is shown and
                        // payment does not start.
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            // 获取alipay_open_id，调支付时作为参数extern_token 的value
                            // 传入，则支付账户为该授权账户
                            Toast.makeText(PayMoneyActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
                            authCode = authResult.getAuthCode();
                            // setCode queues BANGDING_CODE, so payStep runs in a later pass of the
                            // message loop rather than inside this case.
                            setCode();
                        } else {
                            // 其他状态值则为授权失败
                            Toast.makeText(PayMoneyActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                        }
                        Log.e("mmmmmmm", "result授权");
                        break;
                    }
                    case BANGDING_CODE: {
                        // After payStep returns, control falls into default, which only breaks.
                        payStep();
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Sends BANGDING_CODE to mHandler; the message carries no data, since payStep reads nothing
     * from it.
     */
    private void setCode() {
        Map<String, String> map = new HashMap<>();
        Message msg = new Message();
        msg.what = BANGDING_CODE;
        mHandler.sendMessage(msg);
    }

    /**
     * Runs payV2 on whatever thread calls it, here mHandler's thread when reached through
     * BANGDING_CODE, and routes the returned map through SDK_PAY_FLAG so the usual success and
     * failure handling applies.
     */
    private void payStep() {
        PayTask alipay = new PayTask(PayMoneyActivity.this);
        Map<String, String> result = alipay.payV2("支付宝签名", true);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    /**
     * On message 330 it starts a worker thread that calls authV2 with the current sign field, so
     * sign should be set before 330 is sent; the auth map is handed to mHandler as SDK_AUTH_FLAG.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 330) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 构造AuthTask 对象
                        AuthTask authTask = new AuthTask(PayMoneyActivity.this);
                        // 调用授权接口，获取授权结果
                        Map<String, String> result = authTask.authV2(sign, true);
                        // authV2 returns its map directly, so this thread waits for the result
                        // before posting it.
                        Log.e("授权", "授权" + result.toString());
                        Message msg = new Message();
                        msg.what = SDK_AUTH_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }).start();
            }
        }
    };

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // spHelper must exist before any pay click, because getSign and getWxSign read the user id
        // from it and getWxSign writes payTemp to it.
        spHelper = new SPHelper(this, "appSeeting");
        // Registration lets eventB receive EventWxFinsh on the main thread, which is the only way
        // the WeChat path closes this screen.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle("支付订单");
        // The caller must put a Bundle under "bundle"; without it bundle is null and the next line
        // throws before any view is filled.
        bundle = getIntent().getBundleExtra("bundle");
        bookname = bundle.getString("name");
        bookprice = bundle.getString("price");
        // getInt yields 0 for a missing key, so an absent bookId is sent as "0" and an absent type
        // gets the "3" tag.
        bookId = bundle.getInt("bookId");
        type = bundle.getInt("type");
        username = bundle.getString("username");
        userphone = bundle.getString("userphone");
        useraddress = bundle.getString("useraddress");
        remark = bundle.getString("remark");
        orderid = bundle.getString("orderid");
        // A null or empty name both show as a blank label.
        if (bookname != null && !bookname.equals("")) {
            tvOrderBookName.setText(bookname);
        } else {
            tvOrderBookName.setText("");
        }
        tvOrderMoney.setText(bookprice);
        // Example: price "29.90" gives the label "确认支付 ¥29.90"; a missing price is concatenated as
        // "null".
        btnPayMoney.setText("确认支付" + " ¥" + bookprice);
    }

    @OnClick({R.id.ll_ali_logo, R.id.ll_weichat_logo, R.id.tv_pay_money})
    public void clickview(View view) {
        switch (view.getId()) {
            case R.id.ll_ali_logo:
                payType = 1;
                ivAli.setBackgroundResource(R.mipmap.apply_yes);
                ivWeiChat.setBackgroundResource(R.mipmap.apply_no);
                break;
            case R.id.ll_weichat_logo:
                payType = 2;
                ivAli.setBackgroundResource(R.mipmap.apply_no);
                ivWeiChat.setBackgroundResource(R.mipmap.apply_yes);
                break;
            case R.id.tv_pay_money:
                if (payType == 1) {
                    getSign();
                } else {
                    getWxSign();
                }
                break;
        }
    }

    private void wxPayment(JSONObject jsondata) {
        // Builds a PayReq from the fields of a WeChat prepay JSON; packageValue is the fixed
        // string the request expects, and a missing key throws JSONException, which is caught
        // before sendReq, so nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        try {
            req.appId = "YOUR_OTHER_WX_APP_ID";
            req.nonceStr = jsondata.getString("noncestr");
            req.packageValue = "Sign=WXPay";
            req.partnerId = jsondata.getString("partnerid");
            req.prepayId = jsondata.getString("prepayid");
            req.sign = jsondata.getString("sign");
            req.timeStamp = jsondata.getString("timestamp");
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an existing order id to Urls.unpaidPayment; on state 200 the "data" string is passed
     * to payV2 on a new thread, and any other state shows the server's message.
     */
    private void OrderPay(String orderNo) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", orderNo);
        NetUtils.getInstance().postDataAsynToNet(Urls.unpaidPayment, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string before parsing.
                final String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    // "data" is read before state is checked, so a reply without that key throws
                    // JSONException and no message is shown for any state.
                    final String sign = json.getString("data");
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // 构造PayTask 对象
                                        PayTask alipay = new PayTask(PayMoneyActivity.this);
                                        // 调用支付接口，获取支付结果
                                        Map<String, String> result = alipay.payV2(sign, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(PayMoneyActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
     * Submits the order with payType "1" together with the consignee fields and the stored user
     * id; the reply's state chooses between launching Alipay (200), treating the order as already
     * paid (201) and showing the server message.
     */
    private void getSign() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("payType", "1");
        hashMap.put("id", orderid);
        hashMap.put("productId", bookId + "");
        hashMap.put("consigneeName", username);
        hashMap.put("consigneeTel", userphone);
        hashMap.put("consigneeAddress", useraddress);
        hashMap.put("remark", remark);
        hashMap.put("type", type + "");
        // The stored user id is appended to "" because the request map holds only strings.
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        Log.e("订单参数信息", "type**" + type + "bookid" + bookId);
        NetUtils.getInstance().postDataAsynToNet(Urls.payOrder, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("订单返回信息", "" + res);
                    JSONObject json = new JSONObject(res);
                    int state = json.getInt("state");
                    final String mess = json.getString("message");
                    if (state == 200) {
                        // The order string is kept in the sign field, then payV2 runs inside this
                        // callback and its map is routed through SDK_PAY_FLAG like the other
                        // paths.
                        sign = json.getString("data");
                        PayTask alipay = new PayTask(PayMoneyActivity.this);
                        Map<String, String> result = alipay.payV2(sign, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    } else if (state == 201) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type == 7 || type == 8) {
                                    EventBus.getDefault().post(new EventFinishOrder("1", 1));
                                } else if (type == 5 || type == 6) {
                                    EventBus.getDefault().post(new EventFinishOrder("2", 1));
                                } else {
                                    EventBus.getDefault().post(new EventFinishOrder("3", 1));
                                }
                                Toast.makeText(PayMoneyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(PayMoneyActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(PayMoneyActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Same request as getSign but with payType "2"; on state 200 the reply is used to open WeChat
     * Pay instead of Alipay.
     */
    private void getWxSign() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("payType", "2");
        hashMap.put("id", orderid);
        hashMap.put("productId", bookId + "");
        hashMap.put("consigneeName", username);
        hashMap.put("consigneeTel", userphone);
        hashMap.put("consigneeAddress", useraddress);
        hashMap.put("remark", remark);
        hashMap.put("type", type + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        Log.e("订单参数信息", "type**" + type + "bookid" + bookId);
        NetUtils.getInstance().postDataAsynToNet(Urls.payOrder, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("订单返回信息", "" + res);
                    JSONObject json = new JSONObject(res);
                    int state = json.getInt("state");
                    final String mess = json.getString("message");
                    Log.e("支付吊起返回sign", "" + sign);
                    if (state == 200) {
                        // Here "data" holds a JSON object in string form, so it is parsed a second
                        // time to reach the prepay fields.
                        String strdata = json.getString("data");
                        JSONObject resObject = new JSONObject(strdata);
                        try {
                            // The order type is stored under Key.payTemp before WeChat is opened,
                            // so it is already saved when the request leaves this screen.
                            spHelper.put(Key.payTemp, type);
                            IWXAPI api = WXAPIFactory.createWXAPI(PayMoneyActivity.this, "YOUR_WX_APP_ID", false);
                            api.registerApp("YOUR_WX_APP_ID");
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WX_APP_ID";
                            Log.e("支付吊起返回sign11111", "" + resObject.getString("noncestr"));
                            req.nonceStr = resObject.getString("noncestr");
                            req.packageValue = "Sign=WXPay";
                            req.partnerId = resObject.getString("partnerid");
                            req.prepayId = resObject.getString("prepayid");
                            req.sign = resObject.getString("sign");
                            req.timeStamp = resObject.getString("timestamp");
                            // sendReq hands the payment to WeChat; this screen stays open and
                            // finishes only when eventB receives EventWxFinsh.
                            api.sendReq(req);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (state == 201) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type == 7 || type == 8) {
                                    EventBus.getDefault().post(new EventFinishOrder("1", 1));
                                } else if (type == 5 || type == 6) {
                                    EventBus.getDefault().post(new EventFinishOrder("2", 1));
                                } else {
                                    EventBus.getDefault().post(new EventFinishOrder("3", 1));
                                }
                                Toast.makeText(PayMoneyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(PayMoneyActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(PayMoneyActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * WeChat Pay succeeded (WXPayEntryActivity): tells the product screens as the Alipay branch does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventWxFinsh userNameBean) {
        // Uses the same type-to-tag mapping as the Alipay branch, then finishes without setting a
        // result.
        if (type == 7 || type == 8) {
            EventBus.getDefault().post(new EventFinishOrder("1", 1));
        } else if (type == 5 || type == 6) {
            EventBus.getDefault().post(new EventFinishOrder("2", 1));
        } else {
            EventBus.getDefault().post(new EventFinishOrder("3", 1));
        }
        finish();
    }
}
