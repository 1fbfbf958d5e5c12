/*
 * Binds SelectKechengActivity's three view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup is required and typed, and unbind throws IllegalStateException when called a
 * second time.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class SelectKechengActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectKechengActivity target;

  @UiThread
  public SelectKechengActivity_ViewBinding(SelectKechengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectKechengActivity_ViewBinding(SelectKechengActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvKechengName = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_name, "field 'tvKechengName'", TextView.class);
    target.llTiKu = Utils.findRequiredViewAsType(source, R.id.ll_tiku_zhuanye, "field 'llTiKu'", RelativeLayout.class);
    target.recySelectKecheng = Utils.findRequiredViewAsType(source, R.id.recy_select_kecheng, "field 'recySelectKecheng'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectKechengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails the check
    // above.
    this.target = null;

    target.tvKechengName = null;
    target.llTiKu = null;
    target.recySelectKecheng = null;

    super.unbind();
  }
}
