/*
 * Wires YueEngBookActivity's views and clicks: the constructor finds five views under the given
 * root and stores them in the activity's fields, then attaches debounced click listeners to three
 * more views that all forward to clickview. The superclass binding is set up first and cleared
 * last, and unbind may run only once per binding.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;
import com.zendabex.android.tuohui_android.weight.HorizonSlideRecycleView;

public class YueEngBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YueEngBookActivity target;

  private View tvRightView;
  private View llJiucuoJiluView;
  private View llXuexiJiluView;

  @UiThread
  public YueEngBookActivity_ViewBinding(YueEngBookActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YueEngBookActivity_ViewBinding(final YueEngBookActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // class, so a layout without one of these ids fails here.
    target.recyYueDu = Utils.findRequiredViewAsType(source, R.id.recy_yuedu, "field 'recyYueDu'", HorizonSlideRecycleView.class);
    target.llDibuSel = Utils.findRequiredViewAsType(source, R.id.ll_dibu_sel, "field 'llDibuSel'", LinearLayout.class);
    target.ivXueXiIcon = Utils.findRequiredViewAsType(source, R.id.iv_xuexi_jilu, "field 'ivXueXiIcon'", ImageView.class);
    target.tvXueXi = Utils.findRequiredViewAsType(source, R.id.tv_xuexi_jilu, "field 'tvXueXi'", TextView.class);
    target.iv_kefu_fab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'iv_kefu_fab'", ImageView.class);
    View view;
    // The click views are kept in fields only so unbind can detach their listeners later; all
    // three share clickview, which tells them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'clickview'");
    tvRightView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // is released, so a quick double tap reaches clickview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiucuo_jilu, "method 'clickview'");
    llJiucuoJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuexi_jilu, "method 'clickview'");
    llXuexiJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YueEngBookActivity target = this.target;
    // Nulling target before anything else makes a second call fail here rather than clear an
    // already unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyYueDu = null;
    target.llDibuSel = null;
    target.ivXueXiIcon = null;
    target.tvXueXi = null;
    target.iv_kefu_fab = null;

    // Removing each listener stops the view from keeping the anonymous class, and with it the
    // activity, reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llJiucuoJiluView.setOnClickListener(null);
    llJiucuoJiluView = null;
    llXuexiJiluView.setOnClickListener(null);
    llXuexiJiluView = null;

    // Runs last, so the base class's bindings are cleared after this subclass's.
    super.unbind();
  }
}
