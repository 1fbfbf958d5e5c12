/*
 * Binds TikuiFragment's layout. The constructor finds the required course label and six clickable
 * views, and sends each view's clicks through a debouncing listener to clickView. It keeps each
 * view so that unbind can detach its listener, null the label and drop the target. A second unbind
 * throws.
 */
package com.zendabex.android.tuohui_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;

public class TikuiFragment_ViewBinding implements Unbinder {
  private TikuiFragment target;

  /**
   * References kept only so unbind can remove each listener.
   */
  private View commitTikuView;
  private View llTikuZhuanyeView;
  private View llZhangjieView;
  private View ivTixingLianxiView;
  private View llCuotiView;
  private View llShoucangView;

  @UiThread
  public TikuiFragment_ViewBinding(final TikuiFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView. The quoted text names the field in that
    // error message.
    target.tv_tiku_name = Utils.findRequiredViewAsType(source, R.id.tv_tiku_name, "field 'tv_tiku_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit_tiku, "method 'clickView'");
    commitTikuView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiku_zhuanye, "method 'clickView'");
    llTikuZhuanyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhangjie, "method 'clickView'");
    llZhangjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tixing_lianxi, "method 'clickView'");
    ivTixingLianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cuoti, "method 'clickView'");
    llCuotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'clickView'");
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TikuiFragment target = this.target;
    // A null target means unbind already ran; a repeat call fails here instead of touching views
    // that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the fragment from holding the old view hierarchy after its view is
    // destroyed.
    target.tv_tiku_name = null;

    // Removing each listener breaks the view's reference back to the fragment through the
    // anonymous listener.
    commitTikuView.setOnClickListener(null);
    commitTikuView = null;
    llTikuZhuanyeView.setOnClickListener(null);
    llTikuZhuanyeView = null;
    llZhangjieView.setOnClickListener(null);
    llZhangjieView = null;
    ivTixingLianxiView.setOnClickListener(null);
    ivTixingLianxiView = null;
    llCuotiView.setOnClickListener(null);
    llCuotiView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
  }
}
