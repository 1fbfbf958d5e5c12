/*
 * Binds the comment-list activity's five view fields to views in its layout, and clears them again
 * on unbind. The one-argument constructor binds against the activity window's decor view. Each
 * lookup throws if the id is missing or the view has another type, and the error message names the
 * field.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class JIngXuanPingLunActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JIngXuanPingLunActivity target;

  @UiThread
  public JIngXuanPingLunActivity_ViewBinding(JIngXuanPingLunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JIngXuanPingLunActivity_ViewBinding(JIngXuanPingLunActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyJingXuan = Utils.findRequiredViewAsType(source, R.id.recy_jingxuan, "field 'recyJingXuan'", RecyclerView.class);
    target.etJingXuan = Utils.findRequiredViewAsType(source, R.id.et_jingxuan_shuru, "field 'etJingXuan'", EditText.class);
    target.tvJingXuan = Utils.findRequiredViewAsType(source, R.id.tv_jingxuan_fasong, "field 'tvJingXuan'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.near_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivKeFuFab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuFab'", ImageView.class);
  }

  @Override
  public void unbind() {
    JIngXuanPingLunActivity target = this.target;
    // unbind can run only once: a second call throws because target is already null. The fields
    // are cleared before the base binding is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyJingXuan = null;
    target.etJingXuan = null;
    target.tvJingXuan = null;
    target.swipeRefreshLayout = null;
    target.ivKeFuFab = null;

    super.unbind();
  }
}
