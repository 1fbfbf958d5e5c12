/*
 * Connects a VipFragment's view fields to views found under a root layout, and sends taps on six
 * LinearLayout rows to the fragment's clickview method. The constructor looks up each id in
 * source, casts it, and stores it on the target. For each clickable row it also keeps the view in
 * a private field and attaches a DebouncingOnClickListener. unbind reverses this: it nulls every
 * fragment field and detaches every listener. Because it clears the target first, it can run only
 * once per binding.
 */
package com.zendabex.android.tuohui_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.weight.MrecyView;
import com.zendabex.android.tuohui_android.weight.SlowScrollView;
import com.youth.banner.Banner;

/**
 * Between construction and unbind, an instance holds references to both the fragment and its six
 * clickable rows, so it must be unbound when the fragment's view goes away.
 */
public class VipFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value marks this binding
     * as already released.
     */
    private VipFragment target;

    /**
     * The six row views are kept only so unbind can remove their click listeners; nothing else
     * reads them.
     */
    private View llGaoQiZhuanView;
    private View llZhuanShengBenView;
    private View llZhuanBenLianDuView;
    private View llGaoQiZhuanTwoView;
    private View llZhuanShengBenTwoView;
    private View llZhuanBenLianDuTwoView;

    @UiThread
    public VipFragment_ViewBinding(final VipFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_vip, "field 'banner'", Banner.class);
        target.LLsPing = Utils.findRequiredViewAsType(source, R.id.ll_sping, "field 'LLsPing'", LinearLayout.class);
        target.recyVip = Utils.findRequiredViewAsType(source, R.id.recy_vip, "field 'recyVip'", MrecyView.class);
        // Reused for each clickable row. The lookup and the cast are split so that the same raw
        // view can be stored on the fragment, kept here, and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_gaoqizhuan, "field 'llGaoQiZhuan' and method 'clickview'");
        target.llGaoQiZhuan = Utils.castView(view, R.id.ll_gaoqizhuan, "field 'llGaoQiZhuan'", LinearLayout.class);
        llGaoQiZhuanView = view;
        // The debouncing listener suppresses rapid repeat taps, so one burst of taps on a row
        // reaches clickview once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six rows call the same clickview with the tapped view, so clickview has to
                // tell them apart by p0's id.
                target.clickview(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhuanshengben, "field 'llZhuanShengBen' and method 'clickview'");
        target.llZhuanShengBen = Utils.castView(view, R.id.ll_zhuanshengben, "field 'llZhuanShengBen'", LinearLayout.class);
        llZhuanShengBenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickview(p0);
            }
        });
        target.srcoll = Utils.findRequiredViewAsType(source, R.id.scrollview_mes, "field 'srcoll'", SlowScrollView.class);
        // These three are looked up as plain View with no cast, so any View subclass in the layout
        // is accepted.
        target.viewGaoQiZhuan = Utils.findRequiredView(source, R.id.view_gaoqizhuan, "field 'viewGaoQiZhuan'");
        target.viewZhuanShengBen = Utils.findRequiredView(source, R.id.view_zhuanshengben, "field 'viewZhuanShengBen'");
        target.viewZhuanBenLianDu = Utils.findRequiredView(source, R.id.view_zhuanben_liandu, "field 'viewZhuanBenLianDu'");
        target.tvGaoQiZhuan = Utils.findRequiredViewAsType(source, R.id.tv_gaoqizhuan, "field 'tvGaoQiZhuan'", TextView.class);
        target.tvZhuanShengBen = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshengben, "field 'tvZhuanShengBen'", TextView.class);
        target.tvZhuanBenLianDu = Utils.findRequiredViewAsType(source, R.id.tv_zhuanben_liandu, "field 'tvZhuanBenLianDu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zhuanben_liandu, "field 'llZhuanBenLianDu' and method 'clickview'");
        target.llZhuanBenLianDu = Utils.castView(view, R.id.ll_zhuanben_liandu, "field 'llZhuanBenLianDu'", LinearLayout.class);
        llZhuanBenLianDuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickview(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gaoqizhuan_two, "field 'llGaoQiZhuanTwo' and method 'clickview'");
        target.llGaoQiZhuanTwo = Utils.castView(view, R.id.ll_gaoqizhuan_two, "field 'llGaoQiZhuanTwo'", LinearLayout.class);
        llGaoQiZhuanTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickview(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhuanshengben_two, "field 'llZhuanShengBenTwo' and method 'clickview'");
        target.llZhuanShengBenTwo = Utils.castView(view, R.id.ll_zhuanshengben_two, "field 'llZhuanShengBenTwo'", LinearLayout.class);
        llZhuanShengBenTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickview(p0);
            }
        });

        target.viewGaoQiZhuanTwo = Utils.findRequiredView(source, R.id.view_gaoqizhuan_two, "field 'viewGaoQiZhuanTwo'");
        target.viewZhuanShengBenTwo = Utils.findRequiredView(source, R.id.view_zhuanshengben_two, "field 'viewZhuanShengBenTwo'");
        target.viewZhuanBenLianDuTwo = Utils.findRequiredView(source, R.id.view_zhuanben_liandu_two, "field 'viewZhuanBenLianDuTwo'");
        target.tvGaoQiZhuanTwo = Utils.findRequiredViewAsType(source, R.id.tv_gaoqizhuan_two, "field 'tvGaoQiZhuanTwo'", TextView.class);
        target.tvZhuanShengBenTwo = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshengben_two, "field 'tvZhuanShengBenTwo'", TextView.class);
        target.tvZhuanBenLianDuTwo = Utils.findRequiredViewAsType(source, R.id.tv_zhuanben_liandu_two, "field 'tvZhuanBenLianDuTwo'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.near_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Unlike the other five rows, ll_zhuanben_liandu_two is bound only for its click and is
        // assigned to no fragment field, which is why unbind nulls no field for it.
        view = Utils.findRequiredView(source, R.id.ll_zhuanben_liandu_two, "method 'clickview'");
        llZhuanBenLianDuTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickview(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then cleared first, so a second call to unbind sees null and
        // throws instead of touching released views.
        VipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the fragment outlive its view without keeping the old view
        // hierarchy reachable.
        target.banner = null;
        target.LLsPing = null;
        target.recyVip = null;
        target.llGaoQiZhuan = null;
        target.llZhuanShengBen = null;
        target.srcoll = null;
        target.viewGaoQiZhuan = null;
        target.viewZhuanShengBen = null;
        target.viewZhuanBenLianDu = null;
        target.tvGaoQiZhuan = null;
        target.tvZhuanShengBen = null;
        target.tvZhuanBenLianDu = null;
        target.llZhuanBenLianDu = null;
        target.llGaoQiZhuanTwo = null;
        target.llZhuanShengBenTwo = null;
        target.viewGaoQiZhuanTwo = null;
        target.viewZhuanShengBenTwo = null;
        target.viewZhuanBenLianDuTwo = null;
        target.tvGaoQiZhuanTwo = null;
        target.tvZhuanShengBenTwo = null;
        target.tvZhuanBenLianDuTwo = null;
        target.swipeRefreshLayout = null;

        // Each anonymous listener captures the fragment as target, so removing the listeners
        // breaks the link from the views back to the fragment.
        llGaoQiZhuanView.setOnClickListener(null);
        llGaoQiZhuanView = null;
        llZhuanShengBenView.setOnClickListener(null);
        llZhuanShengBenView = null;
        llZhuanBenLianDuView.setOnClickListener(null);
        llZhuanBenLianDuView = null;
        llGaoQiZhuanTwoView.setOnClickListener(null);
        llGaoQiZhuanTwoView = null;
        llZhuanShengBenTwoView.setOnClickListener(null);
        llZhuanShengBenTwoView = null;
        llZhuanBenLianDuTwoView.setOnClickListener(null);
        llZhuanBenLianDuTwoView = null;
    }
}
