/*
 * Binds the GouMaijiluActivity layout's views into the activity's fields and attaches click
 * handlers, then undoes both in unbind. The two-argument constructor looks up each required view
 * by id inside the source view and casts it where a typed field is needed. The one-argument form
 * uses the window's decor view as the source. Three LinearLayouts route clicks to clickview, and
 * the viewRight view routes clicks to clickView. Those four views are kept in private fields so
 * unbind can remove their listeners, and unbind works once per binding.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class GouMaijiluActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null marks the binding as already released.
   */
  private GouMaijiluActivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's own field has been
   * nulled.
   */
  private View llYiZhiFuView;
  private View llWeiZhiFuView;
  private View llYiGuanBiView;
  private View viewRightView;

  @UiThread
  public GouMaijiluActivity_ViewBinding(GouMaijiluActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GouMaijiluActivity_ViewBinding(final GouMaijiluActivity target,
      View source) {
    // The parent binding runs first, binding whatever the base activity declares before this
    // class's fields.
    super(target, source);

    this.target = target;

    target.recyclerViewShu = Utils.findRequiredViewAsType(source, R.id.recy_goumaijilu, "field 'recyclerViewShu'", RecyclerView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvMsgCounts, "field 'tvVoice'", TextView.class);
    // findRequiredView throws an exception naming this field and method if the id is absent, so a
    // layout without ll_yizhifu fails at bind time rather than later.
    View view = Utils.findRequiredView(source, R.id.ll_yizhifu, "field 'llYiZhiFu' and method 'clickview'");
    target.llYiZhiFu = Utils.castView(view, R.id.ll_yizhifu, "field 'llYiZhiFu'", LinearLayout.class);
    llYiZhiFuView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the current one
    // has been handled, so a double tap calls clickview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weizhifu, "field 'llWeiZhiFu' and method 'clickview'");
    target.llWeiZhiFu = Utils.castView(view, R.id.ll_weizhifu, "field 'llWeiZhiFu'", LinearLayout.class);
    llWeiZhiFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yiguanbi, "field 'llYiGuanBi' and method 'clickview'");
    target.llYiGuanBi = Utils.castView(view, R.id.ll_yiguanbi, "field 'llYiGuanBi'", LinearLayout.class);
    llYiGuanBiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    target.viewYiZhiFu = Utils.findRequiredView(source, R.id.view_yizhifu, "field 'viewYiZhiFu'");
    target.viewWeiZhiFu = Utils.findRequiredView(source, R.id.view_weizhifu, "field 'viewWeiZhiFu'");
    target.viewYiGuanBi = Utils.findRequiredView(source, R.id.view_yiguanbi, "field 'viewYiGuanBi'");
    target.tvYiZhiFu = Utils.findRequiredViewAsType(source, R.id.tv_yizhifu, "field 'tvYiZhiFu'", TextView.class);
    target.tvWeiZhiFu = Utils.findRequiredViewAsType(source, R.id.tv_weizhifu, "field 'tvWeiZhiFu'", TextView.class);
    target.tvYiGuanBi = Utils.findRequiredViewAsType(source, R.id.tv_yiguanbi, "field 'tvYiGuanBi'", TextView.class);
    target.ivFab = Utils.findRequiredViewAsType(source, R.id.goumiajilu_info_fab, "field 'ivFab'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.near_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This view has no field in the activity and is bound only for its click handler, which goes
    // to clickView, a different method from the lowercase clickview above.
    view = Utils.findRequiredView(source, R.id.viewRight, "method 'clickView'");
    viewRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GouMaijiluActivity target = this.target;
    // Calling unbind a second time lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewShu = null;
    target.tvVoice = null;
    target.llYiZhiFu = null;
    target.llWeiZhiFu = null;
    target.llYiGuanBi = null;
    target.viewYiZhiFu = null;
    target.viewWeiZhiFu = null;
    target.viewYiGuanBi = null;
    target.tvYiZhiFu = null;
    target.tvWeiZhiFu = null;
    target.tvYiGuanBi = null;
    target.ivFab = null;
    target.swipeRefreshLayout = null;

    // Clearing the listener drops the anonymous class's hold on target, so the view tree no longer
    // keeps the activity reachable.
    llYiZhiFuView.setOnClickListener(null);
    llYiZhiFuView = null;
    llWeiZhiFuView.setOnClickListener(null);
    llWeiZhiFuView = null;
    llYiGuanBiView.setOnClickListener(null);
    llYiGuanBiView = null;
    viewRightView.setOnClickListener(null);
    viewRightView = null;

    // The parent releases its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
