/*
 * Binds the views of UpNameActivity's layout into that activity's fields and later clears them.
 * The constructor first lets the base binding do its own work, then looks up three EditText
 * fields, an ImageView and a TextView by id under the given root view. unbind nulls the same
 * fields and then hands over to the base class.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class UpNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpNameActivity target;

  @UiThread
  public UpNameActivity_ViewBinding(UpNameActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpNameActivity_ViewBinding(UpNameActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the field, when
    // the id is not found or the view has another type.
    target.etYuanPwd = Utils.findRequiredViewAsType(source, R.id.et_yuan_pwd, "field 'etYuanPwd'", EditText.class);
    target.etXin1Pwd = Utils.findRequiredViewAsType(source, R.id.et_xin1_pwd, "field 'etXin1Pwd'", EditText.class);
    target.etXin2Pwd = Utils.findRequiredViewAsType(source, R.id.et_xin2_pwd, "field 'etXin2Pwd'", EditText.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.seet_upname_fab, "field 'ivKefu'", ImageView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_upname_commit, "field 'tvUpdate'", TextView.class);
  }

  @Override
  public void unbind() {
    UpNameActivity target = this.target;
    // A second unbind call fails here instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etYuanPwd = null;
    target.etXin1Pwd = null;
    target.etXin2Pwd = null;
    target.ivKefu = null;
    target.tvUpdate = null;

    super.unbind();
  }
}
