/*
 * Connects twelve clickable views in the layout of MineFragment to that fragment's clickview
 * method, and later detaches them. The constructor looks up each view by id under the given source
 * view, keeps a reference in a field and attaches a DebouncingOnClickListener that forwards the
 * click to the fragment. unbind reverses this by removing every listener and clearing every
 * reference. Calls must go in order: construct once, then unbind once, because a second unbind
 * throws.
 */
package com.zendabex.android.tuohui_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is set to null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Each view is kept in a field only so that unbind can remove the listener from the exact view
   * it was attached to.
   */
  private View tvSeetGerenView;

  private View llWanshanView;

  private View llWeizhangwokaodianView;

  private View llXuexijiluView;

  private View llGoumaijiluView;

  private View llShoucangJiaView;

  private View llXiaoxiView;

  private View llTiwenjiluView;

  private View llJiucuojiluView;

  private View llXieyishuomingView;

  private View llCuotiView;

  private View llKefujiluView;

  /**
   * Runs on the UI thread because it reads the view tree and sets listeners on it; source must be
   * the inflated root that contains every id below.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // binding in that error, so a layout missing any of these twelve ids fails here rather than on
    // a later click.
    view = Utils.findRequiredView(source, R.id.tv_seet_geren, "method 'clickview'");
    tvSeetGerenView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap normally reaches
    // clickview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve views call the same clickview, so the fragment must tell them apart by the id
        // of p0.
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wanshan, "method 'clickview'");
    llWanshanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weizhangwokaodian, "method 'clickview'");
    llWeizhangwokaodianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuexijilu, "method 'clickview'");
    llXuexijiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goumaijilu, "method 'clickview'");
    llGoumaijiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang_jia, "method 'clickview'");
    llShoucangJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "method 'clickview'");
    llXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiwenjilu, "method 'clickview'");
    llTiwenjiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiucuojilu, "method 'clickview'");
    llJiucuojiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyishuoming, "method 'clickview'");
    llXieyishuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cuoti, "method 'clickview'");
    llCuotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefujilu, "method 'clickview'");
    llKefujiluView = view;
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
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures the fragment, so removing it stops the view from keeping
    // the fragment reachable; the field is then nulled to drop this binding's own reference.
    tvSeetGerenView.setOnClickListener(null);
    tvSeetGerenView = null;
    llWanshanView.setOnClickListener(null);
    llWanshanView = null;
    llWeizhangwokaodianView.setOnClickListener(null);
    llWeizhangwokaodianView = null;
    llXuexijiluView.setOnClickListener(null);
    llXuexijiluView = null;
    llGoumaijiluView.setOnClickListener(null);
    llGoumaijiluView = null;
    llShoucangJiaView.setOnClickListener(null);
    llShoucangJiaView = null;
    llXiaoxiView.setOnClickListener(null);
    llXiaoxiView = null;
    llTiwenjiluView.setOnClickListener(null);
    llTiwenjiluView = null;
    llJiucuojiluView.setOnClickListener(null);
    llJiucuojiluView = null;
    llXieyishuomingView.setOnClickListener(null);
    llXieyishuomingView = null;
    llCuotiView.setOnClickListener(null);
    llCuotiView = null;
    llKefujiluView.setOnClickListener(null);
    llKefujiluView = null;
  }
}
