/*
 * Connects TiwenJiluActivity's annotated view fields to the views in its layout and later clears
 * them. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up and casts each id, and findRequiredViewAsType fails with the field's name
 * if a view is missing or has the wrong type. unbind nulls the four fields before handing off to
 * the base class.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class TiwenJiluActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TiwenJiluActivity target;

  @UiThread
  public TiwenJiluActivity_ViewBinding(TiwenJiluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiwenJiluActivity_ViewBinding(TiwenJiluActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivTiwen = Utils.findRequiredViewAsType(source, R.id.tiwen_info_fab, "field 'ivTiwen'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_tiwenjilu, "field 'recyclerView'", RecyclerView.class);
    target.btnTiwenAdd = Utils.findRequiredViewAsType(source, R.id.tv_tiwen_add, "field 'btnTiwenAdd'", Button.class);
  }

  @Override
  public void unbind() {
    TiwenJiluActivity target = this.target;
    // A null target marks bindings that are already cleared, so unbinding twice throws rather than
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTiwen = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.btnTiwenAdd = null;

    super.unbind();
  }
}
