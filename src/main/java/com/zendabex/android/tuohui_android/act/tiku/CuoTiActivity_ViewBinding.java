/*
 * Connects CuoTiActivity's recyCuoTi field to the RecyclerView with id recy_cuoti under the given
 * root view, after the base binding has run; unbind clears that field and then the base bindings.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class CuoTiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuoTiActivity target;

  @UiThread
  public CuoTiActivity_ViewBinding(CuoTiActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuoTiActivity_ViewBinding(CuoTiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyCuoTi = Utils.findRequiredViewAsType(source, R.id.recy_cuoti, "field 'recyCuoTi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CuoTiActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCuoTi = null;

    super.unbind();
  }
}
