/*
 * Binds MianDaTiBaoGaoActivity's list and floating image to their layout ids and clears them on
 * unbind. No click listeners are set here; the activity wires its floating button itself in
 * initData.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class MianDaTiBaoGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MianDaTiBaoGaoActivity target;

  @UiThread
  public MianDaTiBaoGaoActivity_ViewBinding(MianDaTiBaoGaoActivity target) {
    // The window decor view serves as the search root for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MianDaTiBaoGaoActivity_ViewBinding(MianDaTiBaoGaoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyBaoGao = Utils.findRequiredViewAsType(source, R.id.recy_datibaogao, "field 'recyBaoGao'", RecyclerView.class);
    target.ivKeFuTab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuTab'", ImageView.class);
  }

  @Override
  public void unbind() {
    MianDaTiBaoGaoActivity target = this.target;
    // Fails on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyBaoGao = null;
    target.ivKeFuTab = null;

    super.unbind();
  }
}
