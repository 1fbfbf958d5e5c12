/*
 * Binds LoginActivity's views from a layout root into the activity's fields and sends clicks on
 * six of them to the one clickView method. The constructor runs the base binding first, then looks
 * up each required view, checks its type and stores it. The six clickable views are also kept here
 * so that their listeners can be removed later. unbind reverses this in order: it nulls the
 * activity's fields, detaches the six listeners, then releases the base binding. A second unbind
 * throws, because target is already null.
 */
package com.zendabex.android.tuohui_android.act;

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

/**
 * ButterKnife binding for LoginActivity. The base class binds the title bar views first.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind. Null afterwards marks the binding as released.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept apart from the activity's fields because unbind nulls those
   * fields before it detaches the listeners.
   */
  private View tvYoukeLoginView;

  private View tvRegView;

  private View tvVipLoginView;

  private View tvWangjiPwdView;

  private View ivQqchatView;

  private View ivWeichatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first, so the title bar fields it binds are ready before this class
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string is used only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tv_wangji_pwd, "field 'tvWangPwd' and method 'clickView'");
    // castView checks that the found view is a TextView and fails, naming the field, if the layout
    // holds another type.
    target.tvWangPwd = Utils.castView(view, R.id.tv_wangji_pwd, "field 'tvWangPwd'", TextView.class);
    tvWangjiPwdView = view;
    // ButterKnife's debouncing listener ignores taps that come in before the previous click has
    // been handled, so a double tap calls clickView once. Every bound view calls the same
    // clickView, which tells them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_login, "field 'tvVipLogin' and method 'clickView'");
    // This view is cast to Button, unlike the TextView and ImageView links around it.
    target.tvVipLogin = Utils.castView(view, R.id.tv_vip_login, "field 'tvVipLogin'", Button.class);
    tvVipLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qqchat, "field 'ivQQChat' and method 'clickView'");
    target.ivQQChat = Utils.castView(view, R.id.iv_qqchat, "field 'ivQQChat'", ImageView.class);
    ivQqchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weichat, "field 'ivWeiChat' and method 'clickView'");
    target.ivWeiChat = Utils.castView(view, R.id.iv_weichat, "field 'ivWeiChat'", ImageView.class);
    ivWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'clickView'");
    target.tvReg = Utils.castView(view, R.id.tv_reg, "field 'tvReg'", TextView.class);
    tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_youke_login, "field 'tvYouKeLogin' and method 'clickView'");
    target.tvYouKeLogin = Utils.castView(view, R.id.tv_youke_login, "field 'tvYouKeLogin'", TextView.class);
    tvYoukeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The code row, its image and its input are bound without listeners, and nothing here changes
    // whether they are shown.
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields in the activity throws a NullPointerException, so no
    // code may touch them once unbind has run.
    target.tvWangPwd = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvVipLogin = null;
    target.ivQQChat = null;
    target.ivWeiChat = null;
    target.tvReg = null;
    target.tvTitle = null;
    target.tvYouKeLogin = null;
    target.llCode = null;
    target.ivCode = null;
    target.etCode = null;

    // Listeners are cleared through the kept references, because the activity's own fields are
    // already null here.
    tvYoukeLoginView.setOnClickListener(null);
    tvYoukeLoginView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
    tvVipLoginView.setOnClickListener(null);
    tvVipLoginView = null;
    tvWangjiPwdView.setOnClickListener(null);
    tvWangjiPwdView = null;
    ivQqchatView.setOnClickListener(null);
    ivQqchatView = null;
    ivWeichatView.setOnClickListener(null);
    ivWeichatView = null;

    // The base binding is released last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
