/*
 * Binds the activity's views and its right title-bar click by resource id. The constructor looks
 * up each required view in source, which is the window's decor view by default, and assigns it to
 * the matching activity field. It also routes clicks on viewRight to clickView through a
 * debouncing listener. unbind clears those fields and the listener, and a second call to unbind
 * throws IllegalStateException.
 */
package com.zendabex.android.tuohui_android.act.home;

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

public class ZixunInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZixunInfoActivity target;

  private View viewRight;

  @UiThread
  public ZixunInfoActivity_ViewBinding(ZixunInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZixunInfoActivity_ViewBinding(final ZixunInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerViewHeng = Utils.findRequiredViewAsType(source, R.id.recy_zixun_heng, "field 'recyclerViewHeng'", RecyclerView.class);
    target.recyclerViewShu = Utils.findRequiredViewAsType(source, R.id.recy_zixun_shu, "field 'recyclerViewShu'", RecyclerView.class);
    target.ivFab = Utils.findRequiredViewAsType(source, R.id.zixun_info_fab, "field 'ivFab'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvMsgCounts, "field 'tvVoice'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.near_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // Kept in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.viewRight, "method 'clickView'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZixunInfoActivity target = this.target;
    // A null target means unbind already ran, so clearing twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHeng = null;
    target.recyclerViewShu = null;
    target.ivFab = null;
    target.tvVoice = null;
    target.swipeRefreshLayout = null;

    viewRight.setOnClickListener(null);
    viewRight = null;

    // The base binding is released after this class has cleared its own fields.
    super.unbind();
  }
}
