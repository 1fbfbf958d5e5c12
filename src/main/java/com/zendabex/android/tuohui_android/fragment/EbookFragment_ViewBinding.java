/*
 * Connects EbookFragment's three @BindView fields to views looked up by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.zendabex.android.tuohui_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;

public class EbookFragment_ViewBinding implements Unbinder {
  private EbookFragment target;

  @UiThread
  public EbookFragment_ViewBinding(EbookFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, so the
    // layout must contain all three ids.
    target.recyclerViewHeng = Utils.findRequiredViewAsType(source, R.id.recy_zixun_heng_fragment, "field 'recyclerViewHeng'", RecyclerView.class);
    target.recyclerViewShu = Utils.findRequiredViewAsType(source, R.id.recy_zixun_shu_fragment, "field 'recyclerViewShu'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.near_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHeng = null;
    target.recyclerViewShu = null;
    target.swipeRefreshLayout = null;
  }
}
