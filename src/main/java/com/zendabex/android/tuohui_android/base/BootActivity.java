/*
 * Onboarding pager shown before login. initData reads the firstLogin flag, defaulting to true;
 * when it is false the screen jumps straight to LoginActivity. Otherwise it builds three
 * full-screen image pages for the ViewPager, and the skip button and the last-page button both
 * store firstLogin as false, open LoginActivity and finish, so later launches skip the pager. A
 * touch listener pauses and resumes TimerRunnable, which advances one page, while a page listener
 * shows the last-page button only on the final page.
 */
package com.zendabex.android.tuohui_android.base;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class BootActivity extends BaseActivity {
    private boolean firstLogin;
    @BindView(R.id.vp_splash)
    public ViewPager vpSplash;
    @BindView(R.id.btn_exit_splash)
    public Button btnExit;
    @BindView(R.id.btn_tiaoguo)
    public Button btnTiaoGuo;
    private int[] imgList = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private ArrayList<View> viewList = new ArrayList<>();
    private boolean isLoop = true;
    private SPHelper spHelper;
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_boot;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // The flag is kept under "appSetting", a different name from the "appSeeting" passed to
        // SPHelper in BaseActivity and MIApp.
        spHelper = new SPHelper(this, "appSetting");
        firstLogin = (boolean) spHelper.getSharedPreference("firstLogin", true);
        // finish() does not end initData, so the pages and listeners below are still built on the
        // closing screen.
        if (!firstLogin) {
            startAct(LoginActivity.class);
            finish();
        }
        ImageView img1 = new ImageView(this);
        img1.setBackgroundResource(R.mipmap.loading01);
        viewList.add(img1);

        ImageView img2 = new ImageView(this);
        img2.setBackgroundResource(R.mipmap.loading02);
        viewList.add(img2);

        ImageView img3 = new ImageView(this);
        img3.setBackgroundResource(R.mipmap.loading03);
        viewList.add(img3);
        setVPscroll();
        vpSplash.setAdapter(new ViewPagerAdatper(viewList));
        btnTiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spHelper.put("firstLogin", false);
                startAct(LoginActivity.class);
                finish();
            }
        });
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spHelper.put("firstLogin", false);
                startAct(LoginActivity.class);
                finish();
            }
        });

    }

    private void setVPscroll() {
        vpSplash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Only DOWN and UP are handled; the timer is first posted on an UP, so pages
                    // do not advance until the user has touched the pager.
                    case MotionEvent.ACTION_DOWN:
                        isLoop = false;
                        handler.removeCallbacks(TimerRunnable); //删除到达3S后的下一个任务，因为没有任务队列，只有一个任务
                        break;
                    case MotionEvent.ACTION_UP:
                        isLoop = true;
                        handler.postDelayed(TimerRunnable, 3000); //再重设置当前页面在停留3S后的下一个页面显示
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still handles the
                // swipe.
                return false;
            }
        });

        vpSplash.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Index 2 is the third and last page of viewList.
                if (i == 2) {
                    btnExit.setVisibility(View.VISIBLE);
                    btnExit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            spHelper.put("firstLogin", false);
                            startAct(LoginActivity.class);
                            finish();

                        }
                    });
                } else {
                    btnExit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    @Override
    protected void firstRequest() {
        super.firstRequest();
    }

    public class ViewPagerAdatper extends PagerAdapter {

        private List<View> viewList;

        public ViewPagerAdatper(List<View> mViewList) {
            viewList = mViewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by their own View, so an identity check is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same prebuilt View instances are added and removed as pages come and go; nothing
            // is inflated again.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(viewList.get(position));
        }

    }

    Runnable TimerRunnable = new Runnable() {
        @Override
        public void run() {
            int curItem = vpSplash.getCurrentItem();
            // ViewPager clamps an index past the end, so on the last page this leaves the pager
            // where it is.
            vpSplash.setCurrentItem((curItem + 1));
            if (handler != null && isLoop) {

            }
        }

    };


    @Override
    public void onDestroy() {
        // super.onDestroy runs first and unbinds the views, then the pending page step is dropped
        // and the handler released.
        super.onDestroy();
        handler.removeCallbacks(TimerRunnable);
        handler = null;

    }


}
