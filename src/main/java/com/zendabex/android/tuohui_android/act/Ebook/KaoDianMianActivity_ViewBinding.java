/*
 * Binds views of the activity to its fields by id and wires three clickable views to the
 * activity's single clickview method, which must tell them apart by the view it receives. Each
 * click goes through a DebouncingOnClickListener, so a click arriving right after another is
 * dropped. The clickable views are kept in this object's own fields, not the activity's, because
 * unbind needs them again to detach their listeners. unbind clears the activity fields, removes
 * the listeners and then releases the parent bindings; calling it twice throws.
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

public class KaoDianMianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KaoDianMianActivity target;

  /**
   * These hold the click targets only until unbind; without them the listeners could not be
   * removed.
   */
  private View tvRightView;
  private View llJiuCuoJiluView;
  private View llXueXiJiluView;

  @UiThread
  public KaoDianMianActivity_ViewBinding(KaoDianMianActivity target) {
    // The window's decor view is the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoDianMianActivity_ViewBinding(final KaoDianMianActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyYueDu = Utils.findRequiredViewAsType(source, R.id.recy_yuedu, "field 'recyYueDu'", HorizonSlideRecycleView.class);
    target.llDibuSel = Utils.findRequiredViewAsType(source, R.id.ll_dibu_sel, "field 'llDibuSel'", LinearLayout.class);
    target.ivXueXiIcon = Utils.findRequiredViewAsType(source, R.id.iv_xuexi_jilu, "field 'ivXueXiIcon'", ImageView.class);
    target.tvXueXi = Utils.findRequiredViewAsType(source, R.id.tv_xuexi_jilu, "field 'tvXueXi'", TextView.class);
    target.iv_kefu_fab = Utils.findRequiredViewAsType(source,R.id.iv_kefu_fab,"field 'iv_kefu_fab'",ImageView.class);
    View view;
    // The quoted text is used in the exception message if no view with this id exists.
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'clickview'");
    tvRightView = view;
    // The anonymous listener holds a reference to target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    // Same wiring as above, but for a different id; clickview receives this view as its argument.
    view = Utils.findRequiredView(source, R.id.ll_jiucuo_jilu, "method 'clickview'");
    llJiuCuoJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuexi_jilu, "method 'clickview'");
    llXueXiJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KaoDianMianActivity target = this.target;
    // Nulling target first makes any repeated unbind call throw instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyYueDu = null;
    target.llDibuSel = null;
    target.ivXueXiIcon = null;
    target.tvXueXi = null;
    target.iv_kefu_fab = null;

    // Detaching each listener stops the views from keeping the activity reachable after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llJiuCuoJiluView.setOnClickListener(null);
    llJiuCuoJiluView = null;
    llXueXiJiluView.setOnClickListener(null);
    llXueXiJiluView = null;

    super.unbind();
  }
}
