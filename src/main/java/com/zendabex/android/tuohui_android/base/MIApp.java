/*
 * Runs once at process start: it keeps itself in a static instance, starts the JPush SDK in debug
 * mode, replaces the StrictMode VM policy, registers the WeChat API and configures Bugly's
 * automatic upgrade check.
 */
package com.zendabex.android.tuohui_android.base;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zendabex.android.tuohui_android.MainActivity;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class MIApp extends Application {
    private Dialog dialogtwo;
    private TextView tvTishi, tvOK, tvCancel;
    private static Context mContext = null;
    private Context content;
    private Tencent mTencent;
    private SPHelper spHelper;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onCreate() {
        super.onCreate();
        spHelper = new SPHelper(this, "appSeeting");
        // getInstance returns null until this line has run.
        instance = this;
        //sdk初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The policy is built before detectFileUriExposure is called, so the installed VM policy
        // carries no checks.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        IWXAPI api = WXAPIFactory.createWXAPI(
                this,
                "YOUR_WECHAT_APP_ID",
                false);
        // The same app id goes to createWXAPI and registerApp; false turns off signature checking.
        api.registerApp("YOUR_WECHAT_APP_ID");

        upDateVersion();
    }

    private static MIApp instance;

    public static MIApp getInstance() {
        return instance;
    }

    private void upDateVersion() {
        //自动更新
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        // The upgrade check waits 1 * 1000 ms = 1 s after start; downloads go to the public
        // Download directory.
        Beta.initDelay = 1 * 1000;
        // 设置sd卡的Download为更新资源保存目录;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = false;
        // 只在MainActivity中显示更新弹窗
        Beta.canShowUpgradeActs.add(MainActivity.class);
        // 设置是否显示消息通知
        Beta.enableNotification = true;
        // The last argument turns on Bugly's debug mode.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }
}
