/*
 * Binds XueXijiluActivity's two RecyclerViews, a floating image, a SwipeRefreshLayout and a
 * TextView by id, and forwards clicks on viewRight to the activity's clickView. unbind clears all
 * five fields and the click listener, then calls the base unbind. Each target field must be
 * visible from this package for these assignments to compile.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class XueXijiluActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XueXijiluActivity target;

  private View viewRight;

  @UiThread
  public XueXijiluActivity_ViewBinding(XueXijiluActivity target) {
    // With no root given, the decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueXijiluActivity_ViewBinding(final XueXijiluActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerViewHeng = Utils.findRequiredViewAsType(source, R.id.recy_zixun_heng, "field 'recyclerViewHeng'", RecyclerView.class);
    target.recyclerViewShu = Utils.findRequiredViewAsType(source, R.id.recy_zixun_shu, "field 'recyclerViewShu'", RecyclerView.class);
    target.ivKeFu = Utils.findRequiredViewAsType(source, R.id.zixun_info_fab, "field 'ivKeFu'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.near_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The field tvVoice is bound to the view with id tvMsgCounts, so renaming either side means
    // updating this lookup.
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvMsgCounts, "field 'tvVoice'", TextView.class);
    View view;
    // viewRight is kept in a field so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.viewRight, "method 'clickView'");
    viewRight = view;
    // Debounced clicks: a second tap before the first has been handled does not reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XueXijiluActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit a null viewRight.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHeng = null;
    target.recyclerViewShu = null;
    target.ivKeFu = null;
    target.swipeRefreshLayout = null;
    target.tvVoice = null;

    // Detaching the listener stops late clicks from reaching clickView after the activity's fields
    // are cleared.
    viewRight.setOnClickListener(null);
    viewRight = null;

    super.unbind();
  }
}
