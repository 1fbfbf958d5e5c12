/*
 * Connects TiwenInfoActivity's annotated view fields to the views in its layout and later clears
 * them. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each id and casts the view, and findRequiredViewAsType fails
 * with a message naming the field if a view is missing or has another type. unbind nulls the
 * fields and then lets the base class clean up.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class TiwenInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TiwenInfoActivity target;

  @UiThread
  public TiwenInfoActivity_ViewBinding(TiwenInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiwenInfoActivity_ViewBinding(TiwenInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etTitle'", EditText.class);
    target.etNeiRong = Utils.findRequiredViewAsType(source, R.id.et_neirong, "field 'etNeiRong'", EditText.class);
    target.etHuiFu = Utils.findRequiredViewAsType(source, R.id.et_huifu, "field 'etHuiFu'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.tv_tiwen_xiangqing_add, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    TiwenInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
    target.etTitle = null;
    target.etNeiRong = null;
    target.etHuiFu = null;
    target.btnCommit = null;

    super.unbind();
  }
}
