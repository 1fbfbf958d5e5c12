/*
 * Connects AddressActivity's three EditText fields and its right title button to views found under
 * a root view. A click on that button is routed to clickview through a debouncing listener. unbind
 * reverses every link and may be called only once.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class AddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressActivity target;

  private View tvRight;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not an EditText.
    target.etAddName = Utils.findRequiredViewAsType(source, R.id.ed_add_name, "field 'etAddName'", EditText.class);
    target.etAddPhone = Utils.findRequiredViewAsType(source, R.id.ed_add_phone, "field 'etAddPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.ed_add_address, "field 'etAddress'", EditText.class);
    View view;
    // The button is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'clickview'");
    tvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddName = null;
    target.etAddPhone = null;
    target.etAddress = null;

    // Detaching the listener stops a later click from reaching an activity whose bindings are
    // cleared.
    tvRight.setOnClickListener(null);
    tvRight = null;

    super.unbind();
  }
}
