/*
 * Connects WangPwdActivity's fields to views found by ID under a root view, and sends clicks on
 * four of those views to clickView. Every lookup is required, so a missing ID or a view of the
 * wrong class makes the constructor throw. unbind reverses the work: it nulls the fields, removes
 * the listeners, and then lets the base binding clear its own part.
 */
package com.zendabex.android.tuohui_android.act.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class WangPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WangPwdActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View tvUpdateWangjiPwdView;

  private View tvBackLoginView;

  private View tvCommitUpdateView;

  private View viewLeftView;

  @UiThread
  public WangPwdActivity_ViewBinding(WangPwdActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WangPwdActivity_ViewBinding(WangPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_updatepwd_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_updatepwd_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_update_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_updatepwd_pwd, "field 'etPwd'", EditText.class);
    // One lookup serves both the field and the click listener, so the view that is typed and the
    // view that is clickable are the same object.
    view = Utils.findRequiredView(source, R.id.tv_update_wangji_pwd, "field 'tvYanZhengCode' and method 'clickView'");
    target.tvYanZhengCode = Utils.castView(view, R.id.tv_update_wangji_pwd, "field 'tvYanZhengCode'", TextView.class);
    tvUpdateWangjiPwdView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the previous click
    // has been reset, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etAginPwd = Utils.findRequiredViewAsType(source, R.id.et_agin_pwd, "field 'etAginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back_login, "field 'tvBackLogin' and method 'clickView'");
    target.tvBackLogin = Utils.castView(view, R.id.tv_back_login, "field 'tvBackLogin'", TextView.class);
    tvBackLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_update, "field 'tvCommit' and method 'clickView'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit_update, "field 'tvCommit'", Button.class);
    tvCommitUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCodeTu = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCodeTu'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // viewLeft is bound only for its click, so no field in the activity holds it.
    view = Utils.findRequiredView(source, R.id.viewLeft, "method 'clickView'");
    viewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Can run only once per binding, because target is cleared first and a second call finds it null
   * and throws.
   */
  @Override
  public void unbind() {
    WangPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.tvYanZhengCode = null;
    target.etAginPwd = null;
    target.tvBackLogin = null;
    target.tvCommit = null;
    target.llCode = null;
    target.etCodeTu = null;
    target.ivCode = null;

    // Removing the listeners lets the views stop referring to handlers that call back into the
    // released target.
    tvUpdateWangjiPwdView.setOnClickListener(null);
    tvUpdateWangjiPwdView = null;
    tvBackLoginView.setOnClickListener(null);
    tvBackLoginView = null;
    tvCommitUpdateView.setOnClickListener(null);
    tvCommitUpdateView = null;
    viewLeftView.setOnClickListener(null);
    viewLeftView = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
