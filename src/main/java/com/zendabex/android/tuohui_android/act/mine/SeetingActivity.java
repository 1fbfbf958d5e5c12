/*
 * Settings screen: once its views are bound, initData sets up the title bar and fills the city,
 * cache size and version labels from stored values and the package info. It also wires the support
 * and logout actions. Logout overwrites the stored profile in the "appSeeting" store with
 * placeholder values, opens the login screen, posts an EventFinish on the default EventBus and
 * finishes itself. Row taps arrive at clickView, which either clears the cache or opens
 * UpNameActivity.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.DataCleanManager;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 设置
 */
public class SeetingActivity extends BaseActivity {
    @BindView(R.id.ll_dingwei)
    LinearLayout llDingwei;
    @BindView(R.id.ll_xiugaimima)
    LinearLayout llXiuGai;
    @BindView(R.id.ll_qingkonghuancun)
    LinearLayout llHuanCun;
    @BindView(R.id.ll_banbenhao)
    LinearLayout llBanBenHao;

    @BindView(R.id.seet_fab)
    ImageView ivKefu;
    @BindView(R.id.tv_upname_commit)
    TextView tvUpdate;
    @BindView(R.id.tv_huancun)
    TextView tvHuanCun;
    @BindView(R.id.tv_mine_city)
    TextView tvMineCity;

    /**
     * Created in initData under the name "appSeeting". Both the logout handler and the city label
     * go through it, so it stays null until initData has run.
     */
    private SPHelper spHelper;

    @BindView(R.id.tv_banbenhao)
    TextView tvBanBen;



    @Override
    public int getLayoutId() {
        return R.layout.activity_seeting;
    }

    @Override
    protected void initData() {
        setTiltleBarVisibility(true, true, false, false);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        setTvTitle("设置");
        setTitleBgColor(getResources().getColor(R.color.luise));
        //联系客服
        ivKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
        //退出
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each profile key is reset to a placeholder. Text fields become "待完善", most ids
                // become 0, the source type and level ids become 1, the course id becomes -1, and
                // the support city becomes "江苏省". Storing login as false marks the user as signed
                // out.
                spHelper.put(Key.login, false);
                spHelper.put(Key.xingming, "待完善");
                spHelper.put(Key.nickname, "待完善");
                spHelper.put(Key.userhead, "");
                spHelper.put(Key.zhuanyeName, "待完善");
                spHelper.put(Key.shengxueleixing, "待完善");
                spHelper.put(Key.cityName, "待完善");
                spHelper.put(Key.userhead, "");
                spHelper.put(Key.userid, 0);
                spHelper.put(Key.tel, "待完善");
                spHelper.put(Key.zhuanyefangxiang, 0);
                spHelper.put(Key.loginId, "");
                spHelper.put(Key.cityKeFu, "江苏省");//默认城市
                spHelper.put(Key.shengxueleixingId, 1);//生源类型选ID
                spHelper.put(Key.cengciName, "待完善");//选择层次名字
                spHelper.put(Key.cengciId, 1);//选择层次ID
                spHelper.put(Key.gerenshenfenName, "");//选择个人身份名字
                spHelper.put(Key.gerenshenfenId, 0);//选择个人身份ID
                spHelper.put(Key.zhuanyeId, 0);//专业ID
                spHelper.put(Key.shengfenId, 0);//生源类型
                spHelper.put(Key.xuanzezhuanyeid, 0);
                spHelper.put(Key.xuanzezhuanyeName, "请选择专业");
                spHelper.put(Key.kechengName, "请选择课程");
                spHelper.put(Key.kemuName, "请选择课程");
                spHelper.put(Key.kechengId, -1);
                // The stored profile is fully reset before the login screen starts. EventFinish
                // then goes out on the default bus, and this activity closes last.
                startAct(LoginActivity.class);
                EventBus.getDefault().post(new EventFinish());
                finish();
            }
        });
        //获取缓存
        getHuancun();
        // When no location city is stored, the label shows "点击刷新". Appending "" turns whatever the
        // helper returns into text.
        tvMineCity.setText(spHelper.getSharedPreference(Key.locationCityName, "点击刷新") + "");
        tvBanBen.setText(getLocalVersion(getApplicationContext()) + "");

    }

    /**
     * 获取缓存大小
     */
    private void getHuancun() {
        // Any failure while measuring the cache is printed and swallowed, so the size label keeps
        // whatever text it already had.
        try {
            String huancun = DataCleanManager.getTotalCacheSize(getApplicationContext());
            tvHuanCun.setText(huancun);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the versionName of this app's own package. It returns "" only when the lookup throws
     * NameNotFoundException, which leaves the version label blank.
     */
    public static String getLocalVersion(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }


    /**
     * Only the cache and password rows do anything. Taps on the location and version rows reach
     * the default branch and are ignored.
     */
    @OnClick({R.id.ll_dingwei, R.id.ll_xiugaimima, R.id.ll_qingkonghuancun, R.id.ll_banbenhao})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ll_qingkonghuancun:
                DataCleanManager.clearAllCache(getApplicationContext());
                // The label is set straight to "0.0M" rather than measured again after clearing.
                tvHuanCun.setText("0.0M");
                break;
            case R.id.ll_xiugaimima:
                startAct(UpNameActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Subscribed on the main thread for EventFinish. The body is empty, so the event posted at
     * logout causes nothing in this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinish userNameBean) {
    }
}
