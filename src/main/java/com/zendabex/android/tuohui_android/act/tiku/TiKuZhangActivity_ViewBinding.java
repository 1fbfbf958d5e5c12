/*
 * Attaches the seven views of TiKuZhangActivity, found by id under a root view, to its fields, and
 * sets them back to null in unbind.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class TiKuZhangActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TiKuZhangActivity target;

  @UiThread
  public TiKuZhangActivity_ViewBinding(TiKuZhangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiKuZhangActivity_ViewBinding(TiKuZhangActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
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
    TiKuZhangActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are null, the tvBookZhangName check in getChapter makes any late network
    // response skip its UI work.
    target.llExitBook = null;
    target.ivBookZhang = null;
    target.tvBookZhangName = null;
    target.tvBookZhangInfo = null;
    target.tvEbookFenXiangShu = null;
    target.expandList = null;
    target.ivKefuTab = null;

    super.unbind();
  }
}
