/*
 * Receives the WeChat Pay result and stores whether it succeeded as the boolean "state" in the
 * "test" SharedPreferences. On success it also posts EventWxFinsh. It shows a toast in either case
 * and then closes.
 */
package com.zendabex.android.tuohui_android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.zendabex.android.tuohui_android.EventBean.EventWxFinsh;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    private int code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Dispatches the launching intent to onResp or onReq on this handler.
        api.handleIntent(getIntent(), this);
        spHelper = new SPHelper(this, "appSeeting");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Dispatches responses delivered to an already running instance.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("jjjjjjjj", "2222222222222");
    }

    private SPHelper spHelper;

    @Override
    public void onResp(BaseResp resp) {
        SharedPreferences preferences = getSharedPreferences("test", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // An errCode of 0 counts as paid. Any other code, including a cancel, stores false and
        // shows the code in the toast. commit writes synchronously, so the flag is saved before
        // finish().
        if (resp.errCode == 0) {
            EventBus.getDefault().post(new EventWxFinsh());
            Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT)
                    .show();
            editor.putBoolean("state", true);
            editor.commit();
        } else {
            editor.putBoolean("state", false);
            editor.commit();
            Toast.makeText(WXPayEntryActivity.this, "支付失败" + resp.errCode, Toast.LENGTH_SHORT)
                    .show();
        }
        finish();
    }


    public int returnResult() {
        return code;
    }

}
