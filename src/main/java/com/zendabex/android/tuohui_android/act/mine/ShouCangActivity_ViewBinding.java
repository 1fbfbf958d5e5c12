/*
 * Butter Knife binding for ShouCangActivity. The constructor finds the five annotated views in the
 * source view, assigns them to the activity's fields, and wires viewRight's click to clickView.
 * unbind clears those fields and that listener, then lets BaseActivity_ViewBinding clear its own.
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

public class ShouCangActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind is detected and throws.
   */
  private ShouCangActivity target;

  private View viewRight;

  @UiThread
  public ShouCangActivity_ViewBinding(ShouCangActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouCangActivity_ViewBinding(final ShouCangActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is missing or the
    // view has another type.
    target.recyclerViewHeng = Utils.findRequiredViewAsType(source, R.id.recy_zixun_heng, "field 'recyclerViewHeng'", RecyclerView.class);
    target.recyclerViewShu = Utils.findRequiredViewAsType(source, R.id.recy_zixun_shu, "field 'recyclerViewShu'", RecyclerView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvMsgCounts, "field 'tvVoice'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.near_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivMineInfo = Utils.findRequiredViewAsType(source, R.id.zixun_info_fab, "field 'ivMineInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.viewRight, "method 'clickView'");
    // Kept so that unbind can remove the click listener later.
    viewRight = view;
    // The debouncing listener filters rapid repeat clicks before calling clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouCangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHeng = null;
    target.recyclerViewShu = null;
    target.tvVoice = null;
    target.swipeRefreshLayout = null;
    target.ivMineInfo = null;

    viewRight.setOnClickListener(null);
    viewRight = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
