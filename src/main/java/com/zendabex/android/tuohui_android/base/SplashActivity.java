/*
 * Shows the splash layout with a transparent status bar, then after 1500 ms opens BootActivity and
 * closes itself; onDestroy removes the pending runnable so leaving early never launches
 * BootActivity.
 */
package com.zendabex.android.tuohui_android.base;

import android.os.Handler;

import com.zendabex.android.tuohui_android.R;

public class SplashActivity extends BaseActivity {
    Handler handler=new Handler();
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
    @Override
    protected void initData() {

        super.initData();
        setStatusBarFullTransparent();
        handler.postDelayed(r,1500);
    }

    Runnable r=new Runnable() {
        @Override
        public void run() {
            startAct(BootActivity.class);
            finish();
        }
    };

    @Override
    public void onDestroy() {
        handler.removeCallbacks(r);
        super.onDestroy();
    }
}
