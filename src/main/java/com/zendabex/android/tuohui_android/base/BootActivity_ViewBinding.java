/*
 * Binds BootActivity's pager and two buttons on top of the title-bar bindings of
 * BaseActivity_ViewBinding, and on unbind clears them before the parent clears its own.
 */
package com.zendabex.android.tuohui_android.base;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;

public class BootActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BootActivity target;

  @UiThread
  public BootActivity_ViewBinding(BootActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BootActivity_ViewBinding(BootActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vpSplash = Utils.findRequiredViewAsType(source, R.id.vp_splash, "field 'vpSplash'", ViewPager.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit_splash, "field 'btnExit'", Button.class);
    target.btnTiaoGuo = Utils.findRequiredViewAsType(source, R.id.btn_tiaoguo, "field 'btnTiaoGuo'", Button.class);
  }

  @Override
  public void unbind() {
    BootActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpSplash = null;
    target.btnExit = null;
    target.btnTiaoGuo = null;

    super.unbind();
  }
}
