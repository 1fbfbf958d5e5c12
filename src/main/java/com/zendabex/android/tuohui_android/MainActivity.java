package com.zendabex.android.tuohui_android;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.EventBean.EbookKaoDian;
import com.zendabex.android.tuohui_android.EventBean.EventDaohangBean;
import com.zendabex.android.tuohui_android.EventBean.HiddenFagment;
import com.zendabex.android.tuohui_android.EventBean.LoginFinish;
import com.zendabex.android.tuohui_android.act.mine.EventFinish;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.fragment.EbookFragment;
import com.zendabex.android.tuohui_android.fragment.HomeFragment;
import com.zendabex.android.tuohui_android.fragment.MineFragment;
import com.zendabex.android.tuohui_android.fragment.TikuiFragment;
import com.zendabex.android.tuohui_android.fragment.VipFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面: five bottom tabs, 0 首页, 1 题库, 2 电子书, 3 VIP, 4 我的. Each tab's fragment is added the
 * first time it is chosen and afterwards only shown or hidden.
 */
public class MainActivity extends BaseActivity {

    private TextView[] tvTabs;
    private Fragment[] fragments = new Fragment[5];
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        titlebg.setVisibility(View.GONE);
        tvTabs = new TextView[]{
                (TextView) findViewById(R.id.tv_tab_home),
                (TextView) findViewById(R.id.tv_tab_tiku),
                (TextView) findViewById(R.id.tv_tab_ebook),
                (TextView) findViewById(R.id.tv_tab_vip),
                (TextView) findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < tvTabs.length; i++) {
            final int index = i;
            tvTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(0);
        // Registered after the home tab is shown, so a sticky EventDaohangBean left by an earlier
        // screen switches the tab at once.
        EventBus.getDefault().register(this);
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return TikuiFragment.newInstance("", "");
            case 2:
                return EbookFragment.newInstance("", "");
            case 3:
                return VipFragment.newInstance("", "");
            case 4:
                return MineFragment.newInstance("", "");
            default:
                return new HomeFragment();
        }
    }

    /**
     * Events can arrive while this screen is stopped (sticky EventDaohangBean posted by a closing
     * screen), hence commitAllowingStateLoss.
     */
    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportBeginTransaction("");
        if (currentTab != -1) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_main, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tvTabs.length; i++) {
            tvTabs[i].setTextColor(getResources().getColor(i == index ? R.color.luise : R.color.text_666));
        }
        currentTab = index;
    }

    /**
     * Home grid cells 0-4, banner type 1 and the "open VIP" path of the product pages. "1" and "2"
     * (grid 讲义/考点) open the e-book tab on that list through the sticky EbookKaoDian; "0" (grid
     * 电子书, posted with HiddenFagment(2, 4)) opens the e-book tab as it is.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventB(EventDaohangBean bean) {
        EventBus.getDefault().removeStickyEvent(bean);
        String type = bean.getType();
        if (type.equals("1") || type.equals("2")) {
            EventBus.getDefault().postSticky(new EbookKaoDian(type));
            selectTab(2);
        } else if (type.equals("0")) {
            selectTab(2);
        } else {
            selectTab(Integer.parseInt(type));
        }
    }

    /**
     * Posted with EventDaohangBean by the home grid and banner; the first number is the tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(HiddenFagment bean) {
        selectTab(bean.getType());
    }

    /**
     * Logout (SeetingActivity).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinish bean) {
        finish();
    }

    /**
     * Posted right before a new MainActivity is started after logging in again (or entering as a
     * guest) from this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(LoginFinish bean) {
        finish();
    }
}
