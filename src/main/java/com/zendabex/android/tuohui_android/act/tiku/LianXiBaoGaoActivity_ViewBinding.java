/*
 * Binds three views of LianXiBaoGaoActivity, found under a root view, into its fields, with no
 * listeners. The base binding runs first and is released last in unbind. A repeated unbind throws.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for LianXiBaoGaoActivity. The base class binds the title bar views first.
 */
public class LianXiBaoGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LianXiBaoGaoActivity target;

  @UiThread
  public LianXiBaoGaoActivity_ViewBinding(LianXiBaoGaoActivity target) {
    // The decor view root means setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianXiBaoGaoActivity_ViewBinding(LianXiBaoGaoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Uses the same ids, recy_datibaogao and lld, as the answer report binding, so this activity's
    // layout must define both with these types.
    target.recyBaoGao = Utils.findRequiredViewAsType(source, R.id.recy_datibaogao, "field 'recyBaoGao'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.lld, "field 'll'", LinearLayout.class);
    target.ivKeFuTab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuTab'", ImageView.class);
  }

  @Override
  public void unbind() {
    LianXiBaoGaoActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyBaoGao = null;
    target.ll = null;
    target.ivKeFuTab = null;

    super.unbind();
  }
}
