/*
 * Binds XieyiShuoMingActivity's RecyclerView and floating image by id and routes clicks on
 * viewRight to the activity's clickView. unbind clears both fields, detaches that listener and
 * then calls the base unbind.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class XieyiShuoMingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XieyiShuoMingActivity target;

  private View viewRight;

  @UiThread
  public XieyiShuoMingActivity_ViewBinding(XieyiShuoMingActivity target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieyiShuoMingActivity_ViewBinding(final XieyiShuoMingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyview_xieyi, "field 'recyView'", RecyclerView.class);
    target.xieyiInfo = Utils.findRequiredViewAsType(source, R.id.xieyi_info_fab, "field 'xieyiInfo'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.viewRight, "method 'clickView'");
    viewRight = view;
    // Clicks arriving before the previous one has been handled are dropped, so clickView is not
    // called twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XieyiShuoMingActivity target = this.target;
    // A second unbind fails here, before viewRight, already null, would be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyView = null;
    target.xieyiInfo = null;

    viewRight.setOnClickListener(null);
    viewRight = null;

    super.unbind();
  }
}
