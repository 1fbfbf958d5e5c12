/*
 * Binds the single RecyclerView of the question-bank ShouCangActivity into its field and clears it
 * in unbind. The base binding runs first and is released last.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for the question-bank ShouCangActivity. The base class binds the title bar views first.
 */
public class ShouCangActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShouCangActivity target;

  @UiThread
  public ShouCangActivity_ViewBinding(ShouCangActivity target) {
    // The whole window is searched, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouCangActivity_ViewBinding(ShouCangActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails at bind time if recy_cuoti is missing from the layout or is not a
    // RecyclerView.
    target.recyCuoTi = Utils.findRequiredViewAsType(source, R.id.recy_cuoti, "field 'recyCuoTi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShouCangActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCuoTi = null;

    super.unbind();
  }
}
