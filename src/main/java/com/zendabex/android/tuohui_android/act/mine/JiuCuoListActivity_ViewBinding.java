/*
 * Binds three views of JiuCuoListActivity (the floating image, the RecyclerView and the
 * SwipeRefreshLayout) into its fields by id, and nulls them again in unbind. No click handlers are
 * attached. The one-argument constructor searches the window's decor view.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class JiuCuoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JiuCuoListActivity target;

  @UiThread
  public JiuCuoListActivity_ViewBinding(JiuCuoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiuCuoListActivity_ViewBinding(JiuCuoListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivFab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivFab'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_jiucuo_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.near_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JiuCuoListActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFab = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
