/*
 * Binds MajorInfoActivity's layout views into its fields and sends clicks on the two tab views to
 * clickView. Each lookup searches the given root and throws when an id is missing. The two tab
 * views are also kept privately so unbind can remove their listeners. unbind must follow the
 * constructor once: it nulls every field, detaches both listeners, and then lets the base class
 * release its bindings.
 */
package com.zendabex.android.tuohui_android.act.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class MajorInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, which treats null as a sign that it has already
   * run.
   */
  private MajorInfoActivity target;

  private View benkeView;

  private View zhuankeView;

  @UiThread
  public MajorInfoActivity_ViewBinding(MajorInfoActivity target) {
    // With no root given, the search covers the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorInfoActivity_ViewBinding(final MajorInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyCity = Utils.findRequiredViewAsType(source, R.id.recy_city, "field 'recyCity'", RecyclerView.class);
    target.recyZhuanYe = Utils.findRequiredViewAsType(source, R.id.recy_zhuanye, "field 'recyZhuanYe'", RecyclerView.class);
    // This view is both stored in a field and wired to clickView, and the lookup's description
    // names both so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.benke, "field 'llBenKe' and method 'clickView'");
    target.llBenKe = Utils.castView(view, R.id.benke, "field 'llBenKe'", LinearLayout.class);
    benkeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanke, "field 'llZhuanKe' and method 'clickView'");
    target.llZhuanKe = Utils.castView(view, R.id.zhuanke, "field 'llZhuanKe'", LinearLayout.class);
    zhuankeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These fields are plain View, so the lookup needs no cast.
    target.lineBenKe = Utils.findRequiredView(source, R.id.line_benke, "field 'lineBenKe'");
    target.lineZhuanKe = Utils.findRequiredView(source, R.id.line_zhuanke, "field 'lineZhuanKe'");
    target.tvBenKe = Utils.findRequiredViewAsType(source, R.id.tv_benke, "field 'tvBenKe'", TextView.class);
    target.tvZhuanKe = Utils.findRequiredViewAsType(source, R.id.tv_zhuanke, "field 'tvZhuanKe'", TextView.class);
    target.ivKeFu = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFu'", ImageView.class);
    // Bound only as a field; the activity's initData sets its click handler itself.
    target.viewleft = Utils.findRequiredView(source, R.id.viewLeft, "field 'viewleft'");
  }

  @Override
  public void unbind() {
    MajorInfoActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCity = null;
    target.recyZhuanYe = null;
    target.llBenKe = null;
    target.llZhuanKe = null;
    target.lineBenKe = null;
    target.lineZhuanKe = null;
    target.tvBenKe = null;
    target.tvZhuanKe = null;
    target.ivKeFu = null;
    target.viewleft = null;

    // The listeners are removed after the fields are nulled, using the privately kept references.
    benkeView.setOnClickListener(null);
    benkeView = null;
    zhuankeView.setOnClickListener(null);
    zhuankeView = null;

    super.unbind();
  }
}
