/*
 * Wires FaQiTiwenActivity's four fields to views found under the source root and nulls them again
 * in unbind. No click handlers are bound here; the activity attaches its own listeners in
 * initData, after these fields are set.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class FaQiTiwenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaQiTiwenActivity target;

  @UiThread
  public FaQiTiwenActivity_ViewBinding(FaQiTiwenActivity target) {
    // Searches the decor view, so any view in the window's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaQiTiwenActivity_ViewBinding(FaQiTiwenActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_tiwen_info, "field 'etInfo'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_tiwen_title, "field 'etTitle'", EditText.class);
    target.btnTiwen = Utils.findRequiredViewAsType(source, R.id.btn_tiwen, "field 'btnTiwen'", Button.class);
    // Plain findRequiredView suffices because the field is typed as View and needs no cast.
    target.viewLeft = Utils.findRequiredView(source, R.id.viewLeft, "field 'viewLeft'");
  }

  @Override
  public void unbind() {
    FaQiTiwenActivity target = this.target;
    // Fails on a second unbind, when the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfo = null;
    target.etTitle = null;
    target.btnTiwen = null;
    target.viewLeft = null;

    super.unbind();
  }
}
