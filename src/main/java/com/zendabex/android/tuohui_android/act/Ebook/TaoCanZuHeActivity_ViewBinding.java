/*
 * Finds each view of TaoCanZuHeActivity by id in a root view and stores it in the matching field,
 * then sets those fields back to null when unbound. The one-argument constructor uses the window's
 * decor view as the root. unbind works once per binding, and a second call throws
 * IllegalStateException.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class TaoCanZuHeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaoCanZuHeActivity target;

  @UiThread
  public TaoCanZuHeActivity_ViewBinding(TaoCanZuHeActivity target) {
    // The decor view is the window's top-level view, so the content layout and every id looked up
    // below sit under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoCanZuHeActivity_ViewBinding(TaoCanZuHeActivity target, View source) {
    // The superclass binds its own views from the same root before this class fills its fields.
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes this lookup throw, and the message names the
    // field.
    target.ivTaocan = Utils.findRequiredViewAsType(source, R.id.iv_taocan_zuhe, "field 'ivTaocan'", ImageView.class);
    target.tvTaocanName = Utils.findRequiredViewAsType(source, R.id.tv_taocanzuhe_mingcheng, "field 'tvTaocanName'", TextView.class);
    target.tvTaocanPrice = Utils.findRequiredViewAsType(source, R.id.tv_taocan_zuhe_price, "field 'tvTaocanPrice'", TextView.class);
    target.tvTaocanJieShao = Utils.findRequiredViewAsType(source, R.id.tv_taocanzuhe_jieshao, "field 'tvTaocanJieShao'", TextView.class);
    target.tvTaocanPice = Utils.findRequiredViewAsType(source, R.id.tv_taocan_mprice, "field 'tvTaocanPice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_taocans_name, "field 'tvTitle'", TextView.class);
    target.tvTaoCanYuanJia = Utils.findRequiredViewAsType(source, R.id.tv_taocan_yuan_price, "field 'tvTaoCanYuanJia'", TextView.class);
    target.tvTaoCanXianJia = Utils.findRequiredViewAsType(source, R.id.tv_taocan_xian_price, "field 'tvTaoCanXianJia'", TextView.class);
    target.tvTaoCanJieSheng = Utils.findRequiredViewAsType(source, R.id.tv_jiesheng, "field 'tvTaoCanJieSheng'", TextView.class);
    target.llSelectXieYi = Utils.findRequiredViewAsType(source, R.id.ll_select_xieyi, "field 'llSelectXieYi'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit_login, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    TaoCanZuHeActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind fails fast instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null is what the activity's network callbacks check for before
    // painting.
    target.ivTaocan = null;
    target.tvTaocanName = null;
    target.tvTaocanPrice = null;
    target.tvTaocanJieShao = null;
    target.tvTaocanPice = null;
    target.tvTitle = null;
    target.tvTaoCanYuanJia = null;
    target.tvTaoCanXianJia = null;
    target.tvTaoCanJieSheng = null;
    target.llSelectXieYi = null;
    target.tvCommit = null;

    // The superclass bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
