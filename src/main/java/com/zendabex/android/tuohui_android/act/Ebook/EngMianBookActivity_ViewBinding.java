/*
 * Wires an EngMianBookActivity to its layout: five views are looked up by id and stored in the
 * activity's fields, and three views get click listeners that all forward to the activity's
 * clickview method. The activity is kept in the target field from construction until unbind.
 * unbind must come after the constructor, and only once: it clears the activity's fields, detaches
 * the listeners, then lets the base binding release its own views.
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

public class EngMianBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EngMianBookActivity target;

  private View tvRightView;

  private View llJiucuoJiluView;

  private View llXuexiJiluView;

  /**
   * Binds against the window's decor view, so every id below is searched for in the whole activity
   * window.
   */
  @UiThread
  public EngMianBookActivity_ViewBinding(EngMianBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngMianBookActivity_ViewBinding(EngMianBookActivity target, View source) {
    // The base binding runs first, so its views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.recyYueDu = Utils.findRequiredViewAsType(source, R.id.recy_yuedu, "field 'recyYueDu'", HorizonSlideRecycleView.class);
    target.llDibuSel = Utils.findRequiredViewAsType(source, R.id.ll_dibu_sel, "field 'llDibuSel'", LinearLayout.class);
    target.ivXueXiIcon = Utils.findRequiredViewAsType(source, R.id.iv_xuexi_jilu, "field 'ivXueXiIcon'", ImageView.class);
    target.iv_kefu_fab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'iv_kefu_fab'", ImageView.class);
    target.tvXueXi = Utils.findRequiredViewAsType(source, R.id.tv_xuexi_jilu, "field 'tvXueXi'", TextView.class);
    View view;
    // The three clickable views are not stored on the activity; they are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'clickview'");
    tvRightView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap calls clickview once.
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
    // The target field is cleared before anything else, so a second unbind finds it null and
    // throws rather than clearing twice.
    EngMianBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyYueDu = null;
    target.llDibuSel = null;
    target.ivXueXiIcon = null;
    target.iv_kefu_fab = null;
    target.tvXueXi = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through the
    // captured target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llJiucuoJiluView.setOnClickListener(null);
    llJiucuoJiluView = null;
    llXuexiJiluView.setOnClickListener(null);
    llXuexiJiluView = null;

    super.unbind();
  }
}
