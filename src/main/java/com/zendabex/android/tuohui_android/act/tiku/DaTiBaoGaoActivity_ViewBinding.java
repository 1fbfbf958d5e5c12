/*
 * Binds four views of DaTiBaoGaoActivity, found under a root view, into its fields, with no click
 * handlers. The constructor runs the base binding first. unbind nulls the four fields, then
 * releases the base binding, and throws if it is called a second time.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for DaTiBaoGaoActivity. The base class binds the title bar views first.
 */
public class DaTiBaoGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DaTiBaoGaoActivity target;

  @UiThread
  public DaTiBaoGaoActivity_ViewBinding(DaTiBaoGaoActivity target) {
    // The decor view root means the activity's content view must already be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaTiBaoGaoActivity_ViewBinding(DaTiBaoGaoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType both finds the view and checks its type, and fails if either the id
    // or the class does not match the layout.
    target.ivKeFuTab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuTab'", ImageView.class);
    target.recyBaoGao = Utils.findRequiredViewAsType(source, R.id.recy_datibaogao, "field 'recyBaoGao'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.lld, "field 'll'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DaTiBaoGaoActivity target = this.target;
    // target is nulled by the first unbind, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKeFuTab = null;
    target.recyBaoGao = null;
    target.ll = null;
    target.tvTitle = null;

    super.unbind();
  }
}
