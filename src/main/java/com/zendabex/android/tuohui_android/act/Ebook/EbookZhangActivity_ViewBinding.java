/*
 * Binds EbookZhangActivity's views. The two-argument constructor looks up seven views by id under
 * the given root and stores each in a field of the activity, failing if a view is absent or has
 * the wrong type. The one-argument constructor uses the activity window's decor view as that root.
 * unbind nulls the same fields and may run only once.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class EbookZhangActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EbookZhangActivity target;

  @UiThread
  public EbookZhangActivity_ViewBinding(EbookZhangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EbookZhangActivity_ViewBinding(EbookZhangActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup checks both presence and class, so a layout missing one of these ids or using
    // another view type fails here, while the activity is being bound, instead of at first use.
    target.llExitBook = Utils.findRequiredViewAsType(source, R.id.ll_exit_ebook, "field 'llExitBook'", LinearLayout.class);
    target.ivBookZhang = Utils.findRequiredViewAsType(source, R.id.iv_ebook_zhang, "field 'ivBookZhang'", ImageView.class);
    target.tvBookZhangName = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_name, "field 'tvBookZhangName'", TextView.class);
    target.tvBookZhangInfo = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_info, "field 'tvBookZhangInfo'", TextView.class);
    target.tvEbookFenXiangShu = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_fenxiang, "field 'tvEbookFenXiangShu'", TextView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list_zhangjie, "field 'expandList'", ExpandableListView.class);
    target.ivKefuTab = Utils.findRequiredViewAsType(source, R.id.zixun_info_fab, "field 'ivKefuTab'", ImageView.class);
  }

  @Override
  public void unbind() {
    EbookZhangActivity target = this.target;
    // target doubles as the bound flag. It is cleared before the fields, so a second unbind throws
    // here instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExitBook = null;
    target.ivBookZhang = null;
    target.tvBookZhangName = null;
    target.tvBookZhangInfo = null;
    target.tvEbookFenXiangShu = null;
    target.expandList = null;
    target.ivKefuTab = null;

    // The base binding is released last, after this subclass's own fields.
    super.unbind();
  }
}
