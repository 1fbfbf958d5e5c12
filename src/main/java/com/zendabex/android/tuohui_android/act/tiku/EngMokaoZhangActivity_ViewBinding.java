/*
 * Binds the seven views that EngMokaoZhangActivity declares with @BindView. Each view is found by
 * id under a source view and cast to the field's type, and no click listeners are attached. unbind
 * may run once: it nulls every field, then lets the superclass release its own bindings.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class EngMokaoZhangActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EngMokaoZhangActivity target;

  @UiThread
  public EngMokaoZhangActivity_ViewBinding(EngMokaoZhangActivity target) {
    // Using the decor view means the ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngMokaoZhangActivity_ViewBinding(EngMokaoZhangActivity target, View source) {
    // Base-class fields are bound before this activity's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // message uses the quoted field name.
    target.llExitBook = Utils.findRequiredViewAsType(source, R.id.ll_exit_ebook, "field 'llExitBook'", LinearLayout.class);
    target.ivBookZhang = Utils.findRequiredViewAsType(source, R.id.iv_ebook_zhang, "field 'ivBookZhang'", ImageView.class);
    target.tvBookZhangName = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_name, "field 'tvBookZhangName'", TextView.class);
    target.tvBookZhangInfo = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_info, "field 'tvBookZhangInfo'", TextView.class);
    target.tvEbookFenXiangShu = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_fenxiang, "field 'tvEbookFenXiangShu'", TextView.class);
    target.ivKefuTab = Utils.findRequiredViewAsType(source, R.id.zixun_info_fab, "field 'ivKefuTab'", ImageView.class);
    target.recyEngKao = Utils.findRequiredViewAsType(source, R.id.recy_eng_kao, "field 'recyEngKao'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EngMokaoZhangActivity target = this.target;
    // A second unbind throws, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.llExitBook = null;
    target.ivBookZhang = null;
    target.tvBookZhangName = null;
    target.tvBookZhangInfo = null;
    target.tvEbookFenXiangShu = null;
    target.ivKefuTab = null;
    target.recyEngKao = null;

    // Runs last, so the base bindings are released after this class's own.
    super.unbind();
  }
}
