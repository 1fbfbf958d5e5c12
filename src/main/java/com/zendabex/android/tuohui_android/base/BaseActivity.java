/*
 * Abstract base for the app's screens that sets up a shared title bar and common helpers. onCreate
 * runs a fixed sequence: drop the window title, inflate the subclass's getLayoutId layout, bind
 * the ButterKnife fields, create the SPHelper, then call the initData and firstRequest hooks, so
 * both hooks can use bound views and spHelper. The protected setters change the title bar's text,
 * colors, images and visibility, and onDestroy releases EventBus and the bindings. A status-bar
 * helper either records a tall-screen flag or makes the status bar transparent, with tall-screen
 * detection cached in static fields for the whole process.
 */
package com.zendabex.android.tuohui_android.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    @BindView(R.id.viewLeft)
    public FrameLayout frameLeft;
    @BindView(R.id.ivLeft)
    public ImageView ivLeft;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvMsgCounts)
    public TextView tvVoice;
    @BindView(R.id.viewRight)
    public FrameLayout frameRight;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.tvRight)
    public TextView tvRight;
    @BindView(R.id.relative_titles)
    public RelativeLayout titlebg;
    public Unbinder butterKnife;
    public Dialog dialog;
    @BindString(R.string.app_name)
    public String str;
    private boolean isshowtitle = true;
    private SPHelper spHelper;
    private static String[] PERMISSIONS_STORAGE = {

            Manifest.permission.READ_EXTERNAL_STORAGE,

            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //请求状态码

    private static final int REQUEST_EXTERNAL_STORAGE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // Binding happens before initData so the hooks see non-null views; the Unbinder is kept
        // for onDestroy.
        butterKnife = ButterKnife.bind(this);
        spHelper = new SPHelper(this, "appSeeting");
        initData();
        firstRequest();
    }

    public abstract int getLayoutId();

    /**
     * alpha uses Drawable's 0–255 scale; a null view or a view without a background is left
     * unchanged.
     */
    public void setViewBackgroundAlpha(View view, int alpha){

        if(null != view){

            Drawable background = view.getBackground();

            if(background != null){

                background.setAlpha(alpha);

            }

        }

    }


    /**
     * 初始化相关参数
     */
    protected void initData() {
    }

    /**
     * 初始化后首次请求的数据
     */
    protected void firstRequest() {
    }

    @OnClick({R.id.viewLeft
    })
    public void click(View v) {
        switch (v.getId()) {
            case R.id.viewLeft:
                // The left title-bar area acts as a back button and closes the current screen.
                finish();
                break;


        }

    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置标题背景色
     *
     * @param color
     */
    protected void setTitleBgColor(int color) {
        titlebg.setBackgroundColor(color);
    }

    /**
     * 设置标题背景图片
     *
     * @param resId
     */
    protected void setTitleBg(int resId) {
        titlebg.setBackgroundResource(resId);
    }

    /**
     * 设置标题颜色
     *
     * @param color
     */
    protected void setTvTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * 设置右侧文本
     *
     * @param title
     */
    protected void setTvright(String title) {
        tvRight.setText(title);
    }

    /**
     * 清除右侧文本背景
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void setTvrightBg() {
        // View.setBackground exists only from API 16, hence the @RequiresApi; passing null removes
        // the background entirely.
        tvRight.setBackground(null);
    }

    /**
     * 设置右侧文本背景图片
     *
     * @param resId
     */
    protected void setTvrightBgID(int resId) {
        tvRight.setBackgroundResource(resId);
    }

    /**
     * 设置右侧文本颜色
     *
     * @param color
     */
    protected void setTvrightColor(int color) {
        tvRight.setTextColor(color);
    }

    /**
     * 设置左侧图片
     *
     * @param resId
     */
    protected void setIvLeft(int resId) {
        ivLeft.setImageResource(resId);
    }

    /**
     * 设置右侧图片
     *
     * @param resId
     */
    protected void setIvRight(int resId) {
        ivRight.setImageResource(resId);
    }

    /**
     * 隐藏标题控件
     *
     * @param viewLeft
     * @param tvTitle
     * @param viewRight
     * @param tvRith
     */
    protected void setTiltleBarVisibility(boolean viewLeft,
                                          boolean tvTitle,
                                          boolean viewRight,
                                          boolean tvRith) {
        // false maps to GONE rather than INVISIBLE, so hidden parts give up their space in the
        // title bar.
        frameLeft.setVisibility(viewLeft == false ? View.GONE : View.VISIBLE);
        this.tvTitle.setVisibility(tvTitle == false ? View.GONE : View.VISIBLE);
        frameRight.setVisibility(viewRight == false ? View.GONE : View.VISIBLE);
        tvRight.setVisibility(tvRith == false ? View.GONE : View.VISIBLE);
    }

    /**
     * 跳转页面
     */
    protected void startAct(Class mclass) {
        Intent intent = new Intent(this, mclass);
        startActivity(intent);
    }

    /**
     * 控制弹出框
     */
    protected void showToast(String mess) {
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
    }


    /**
     * --------------复用的是fragmentTransaction-------------*
     */
    protected FragmentTransaction getSupportBeginTransaction(String mess) {
        // Returns a fresh, uncommitted transaction on every call; the caller adds its operations
        // and commits it.
        return getSupportFragmentManager().beginTransaction();
    }


    @Override
    public void onDestroy() {
        // After unbind all bound fields are null, so subclasses must not touch title views past
        // this point. The screens register with EventBus in initData; a closed screen is
        // unregistered here so no event reaches its unbound views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        butterKnife.unbind();
        super.onDestroy();
    }
    /**
     * 设置状态栏全透明
     */
    protected void setStatusBarFullTransparent() {
        // The ratio check runs first; on a tall screen the window is left as it is and only
        // Key.quanmianping is stored as true, and nothing here ever stores false.
        boolean allScreen = isAllScreenDevice(this);
        Log.e("全面屏适配",""+allScreen);
        if(allScreen){
            spHelper.put(Key.quanmianping,true);
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
                Window window = getWindow();
                // On API 21+ the translucent flag is cleared and the layout extends under a
                // transparent status bar drawn by the window itself, so content starts at the top
                // edge.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //19表示4.4
                //虚拟键盘透明
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // API 19–20 can only make the status and navigation bars translucent; below API 19
                // nothing changes.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }


    }

    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;

    public static boolean isAllScreenDevice(Context context) {
        // The result is computed once per process; later calls return the cached value even if the
        // context or orientation differs.
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
                }

        // Both flags are set before any early return, so a false from an old API level or a
        // missing WindowManager is cached too.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;

        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize includes the area taken by system bars, so the ratio is of the full panel.
        display.getRealSize(point);
        float width;
        float height;

        // Putting the shorter side in width makes the check independent of orientation.
        if (point.x < point.y) {
            width = point.x;
            height = point.y;
        } else {
            width = point.y;
            height = point.x;
        }
        // 检验比例
        if (height / width >= 1.97f) {
            mIsAllScreenDevice = true;
        }
        return mIsAllScreenDevice;
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initDialog(Context mContext, int layoutintid) {
        // Builds the dialog into the dialog field and centers its window; Dialog.create (API 21)
        // constructs it without showing it, so the caller still calls dialog.show().
        dialog = new Dialog(mContext,
                R.style.MyDialogStyle);// 创建Dialog并设置样式主题
        dialog.setContentView(layoutintid);// 设置布局
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.create();
    }


}
