/*
 * Binds a ShowMessActivity's refresh layout, list and image view from a root view, with no click
 * bindings. The one-argument constructor roots the lookup at the window's decor view. unbind
 * clears the three fields once, then the base bindings.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class ShowMessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowMessActivity target;

  @UiThread
  public ShowMessActivity_ViewBinding(ShowMessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowMessActivity_ViewBinding(ShowMessActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the field name
    // in the string appears in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_mess, "field 'recyclerView'", RecyclerView.class);
    target.ivKeFu = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFu'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowMessActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.ivKeFu = null;

    super.unbind();
  }
}
