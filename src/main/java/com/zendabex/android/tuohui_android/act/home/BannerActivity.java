package com.zendabex.android.tuohui_android.act.home;

import com.zendabex.android.tuohui_android.act.mine.XieYiInfoActivity;

/**
 * Banner detail (home banner type 2). RecyclerAdapter passes the banner's HTML content as the
 * Intent type.
 */
public class BannerActivity extends XieYiInfoActivity {

    @Override
    protected void initData() {
        show("详情", getIntent().getType());
    }
}
