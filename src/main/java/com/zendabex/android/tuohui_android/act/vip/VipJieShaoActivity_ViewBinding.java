/*
 * Binds eight views of VipJieShaoActivity, among them a WebView, image and text views and several
 * LinearLayout rows, into its fields. It sets no click handlers. The constructor runs the base
 * binding first, then checks each view's id and type. unbind nulls all eight fields before
 * releasing the base binding, and throws if called twice.
 */
package com.zendabex.android.tuohui_android.act.vip;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for VipJieShaoActivity. The base class binds the title bar views first.
 */
public class VipJieShaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipJieShaoActivity target;

  @UiThread
  public VipJieShaoActivity_ViewBinding(VipJieShaoActivity target) {
    // Relies on the content view already being set, since lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipJieShaoActivity_ViewBinding(VipJieShaoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_vip_jieshao, "field 'webview'", WebView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'ivTitle'", ImageView.class);
    // The view with id tv_lijigoumai must be a LinearLayout in the layout, because the type is
    // checked here despite the id's prefix.
    target.llLiJiGouMai = Utils.findRequiredViewAsType(source, R.id.tv_lijigoumai, "field 'llLiJiGouMai'", LinearLayout.class);
    target.llFenXiang = Utils.findRequiredViewAsType(source, R.id.ll_fenxiang, "field 'llFenXiang'", LinearLayout.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.ivKeFuTab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuTab'", ImageView.class);
    target.tvVipBuy = Utils.findRequiredViewAsType(source, R.id.tv_vip_kecheng_price, "field 'tvVipBuy'", TextView.class);
    // tvRight is bound here from this activity's own layout, so that layout must contain a
    // TextView with this id.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    VipJieShaoActivity target = this.target;
    // Guards against a repeated unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.ivTitle = null;
    target.llLiJiGouMai = null;
    target.llFenXiang = null;
    target.llVip = null;
    target.ivKeFuTab = null;
    target.tvVipBuy = null;
    target.tvRight = null;

    super.unbind();
  }
}
