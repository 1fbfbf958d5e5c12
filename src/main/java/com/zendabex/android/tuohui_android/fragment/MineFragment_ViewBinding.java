package com.zendabex.android.tuohui_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;

/**
 * Keeps each clickable view so unbind can detach its listener. All twelve forward to
 * target.clickview, which tells them apart by the View passed in.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131296917;

  private View view2131296591;

  private View view2131296595;

  private View view2131296608;

  private View view2131296546;

  private View view2131296574;

  private View view2131296599;

  private View view2131296585;

  private View view2131296551;

  private View view2131296600;

  private View view2131296525;

  private View view2131296552;

  /**
   * Must run on the UI thread. findRequiredView throws if any id is absent from source, naming the
   * method in its message, so the layout must contain all twelve views.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_seet_geren, "method 'clickview'");
    view2131296917 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches clickview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured constructor parameter, not the field, so nulling the field in unbind
        // does not stop it; only removing the listener does.
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wanshan, "method 'clickview'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weizhangwokaodian, "method 'clickview'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuexijilu, "method 'clickview'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goumaijilu, "method 'clickview'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang_jia, "method 'clickview'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "method 'clickview'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiwenjilu, "method 'clickview'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiucuojilu, "method 'clickview'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyishuoming, "method 'clickview'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cuoti, "method 'clickview'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefujilu, "method 'clickview'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A second call throws instead of doing nothing. Target is cleared before the views so any
    // repeat trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their hold on the fragment, so the fragment can be collected
    // even if these views outlive it.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
