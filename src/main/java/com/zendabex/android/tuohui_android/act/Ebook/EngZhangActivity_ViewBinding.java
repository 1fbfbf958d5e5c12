/*
 * Wires an EngZhangActivity to its layout: six display views are looked up and stored in the
 * activity's fields. The three section rows are stored too, and each gets a listener that forwards
 * taps to clickView. The activity stays in target from construction until unbind. unbind must be
 * called only once, after the constructor: it clears every field it set, detaches the three
 * listeners, then lets the base binding release its views.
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

public class EngZhangActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EngZhangActivity target;

  private View llDanciView;

  private View llDuanyuView;

  private View llWenzhangView;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the whole
   * activity window.
   */
  @UiThread
  public EngZhangActivity_ViewBinding(EngZhangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngZhangActivity_ViewBinding(EngZhangActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws with the quoted field name if the id is missing from the layout or the view has the
    // wrong class.
    target.llExitBook = Utils.findRequiredViewAsType(source, R.id.ll_exit_ebook, "field 'llExitBook'", LinearLayout.class);
    target.ivBookZhang = Utils.findRequiredViewAsType(source, R.id.iv_ebook_zhang, "field 'ivBookZhang'", ImageView.class);
    target.tvBookZhangName = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_name, "field 'tvBookZhangName'", TextView.class);
    target.tvBookZhangInfo = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_info, "field 'tvBookZhangInfo'", TextView.class);
    target.tvEbookFenXiangShu = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_fenxiang, "field 'tvEbookFenXiangShu'", TextView.class);
    target.ivKefuTab = Utils.findRequiredViewAsType(source, R.id.zixun_info_fab, "field 'ivKefuTab'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener. findRequiredView checks that the
    // view exists, and castView then checks its type before the field is set.
    view = Utils.findRequiredView(source, R.id.ll_danci, "field 'llDanCi' and method 'clickView'");
    target.llDanCi = Utils.castView(view, R.id.ll_danci, "field 'llDanCi'", LinearLayout.class);
    llDanciView = view;
    // The debouncing listener ignores a tap that comes right after another, so one section is not
    // opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_duanyu, "field 'llDuanYu' and method 'clickView'");
    target.llDuanYu = Utils.castView(view, R.id.ll_duanyu, "field 'llDuanYu'", LinearLayout.class);
    llDuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenzhang, "field 'llWenZhang' and method 'clickView'");
    target.llWenZhang = Utils.castView(view, R.id.ll_wenzhang, "field 'llWenZhang'", LinearLayout.class);
    llWenzhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target field is cleared first, so a repeated unbind finds null and throws
    // IllegalStateException.
    EngZhangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExitBook = null;
    target.ivBookZhang = null;
    target.tvBookZhangName = null;
    target.tvBookZhangInfo = null;
    target.tvEbookFenXiangShu = null;
    target.ivKefuTab = null;
    target.llDanCi = null;
    target.llDuanYu = null;
    target.llWenZhang = null;

    // Removing the listeners drops their captured reference to the activity before the stored rows
    // are released.
    llDanciView.setOnClickListener(null);
    llDanciView = null;
    llDuanyuView.setOnClickListener(null);
    llDuanyuView = null;
    llWenzhangView.setOnClickListener(null);
    llWenzhangView = null;

    super.unbind();
  }
}
