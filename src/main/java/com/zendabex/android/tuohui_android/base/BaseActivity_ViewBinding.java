/*
 * Wires a BaseActivity's title-bar fields to views found under the given root, attaches a
 * debounced click on viewLeft that calls target.click, and loads app_name into target.str. unbind
 * clears those view fields and the click listener so the activity no longer holds them; it may run
 * only once per binding.
 */
package com.zendabex.android.tuohui_android.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;

/**
 * ButterKnife binding for BaseActivity: the title bar views, the app name string and the click on
 * the left title area. Every activity binding extends it.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View viewLeftView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Searches the whole window's decor view, so the title bar must already be inflated; a missing
    // id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // viewLeft is looked up once and used twice: as frameLeft and as the click source kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.viewLeft, "field 'frameLeft' and method 'click'");
    target.frameLeft = Utils.castView(view, R.id.viewLeft, "field 'frameLeft'", FrameLayout.class);
    viewLeftView = view;
    // A second tap arriving before the main thread re-enables the debouncer is dropped, so a quick
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The field tvVoice is bound to the view with id tvMsgCounts; the two names differ.
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvMsgCounts, "field 'tvVoice'", TextView.class);
    target.frameRight = Utils.findRequiredViewAsType(source, R.id.viewRight, "field 'frameRight'", FrameLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.titlebg = Utils.findRequiredViewAsType(source, R.id.relative_titles, "field 'titlebg'", RelativeLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // str is a resource string, not a view, so unbind leaves it set.
    target.str = res.getString(R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLeft = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvVoice = null;
    target.frameRight = null;
    target.ivRight = null;
    target.tvRight = null;
    target.titlebg = null;

    // Removing the listener stops the view from referring back to the activity through the
    // anonymous class.
    viewLeftView.setOnClickListener(null);
    viewLeftView = null;
  }
}
