/*
 * Connects TiKuJieShaoActivity's fields to fifteen views in its layout, including a WebView, an
 * MrecyView list and three buttons. It routes clicks on btn_one, btn_two and btn_three to the
 * activity's clickView method. unbind reverses all of this and then calls the base class's unbind.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;
import com.zendabex.android.tuohui_android.weight.MrecyView;

public class TiKuJieShaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TiKuJieShaoActivity target;

  /**
   * The button views are held here so their listeners can be removed in unbind.
   */
  private View btnOneView;
  private View btnTwoView;
  private View btnThreeView;

  @UiThread
  public TiKuJieShaoActivity_ViewBinding(TiKuJieShaoActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiKuJieShaoActivity_ViewBinding(final TiKuJieShaoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the expected type.
    target.ivKefuTab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKefuTab'", ImageView.class);
    target.ivKechengBg = Utils.findRequiredViewAsType(source, R.id.iv_ebook_jianjie_bg, "field 'ivKechengBg'", ImageView.class);
    target.tvKechengName = Utils.findRequiredViewAsType(source, R.id.tv_ebook_jianjie_name, "field 'tvKechengName'", TextView.class);
    target.tvKechengJieShao = Utils.findRequiredViewAsType(source, R.id.tv_ebook_jianjie_info, "field 'tvKechengJieShao'", TextView.class);
    target.ivFenXiangIcon = Utils.findRequiredViewAsType(source, R.id.iv_ebook_jianjie_fenxiang, "field 'ivFenXiangIcon'", ImageView.class);
    target.tvFengXiangShuMu = Utils.findRequiredViewAsType(source, R.id.tv_ebook_jianjie_fenxiang, "field 'tvFengXiangShuMu'", TextView.class);
    target.tvTitleJieshao = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_title, "field 'tvTitleJieshao'", TextView.class);
    // The WebView comes from the same layout as the other fields, R.id.webview_ebook.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_ebook, "field 'webview'", WebView.class);
    target.llTuiJianTaoCan = Utils.findRequiredViewAsType(source, R.id.ll_tuijiantancan, "field 'llTuiJianTaoCan'", LinearLayout.class);
    target.recyTaoCan = Utils.findRequiredViewAsType(source, R.id.recy_taoncan, "field 'recyTaoCan'", MrecyView.class);
    // Each button is both stored on the activity and wired to clickView, so the handler receives
    // the tapped view and can tell the buttons apart by id.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'clickView'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", TextView.class);
    btnOneView = view;
    // Clicks pass through a debouncing listener, so quick repeated taps are dropped before
    // clickView runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'clickView'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", TextView.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'clickView'");
    target.btnThree = Utils.castView(view, R.id.btn_three, "field 'btnThree'", TextView.class);
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These two views are bound after the buttons and only as fields, with no click handling.
    target.ivKecheng = Utils.findRequiredViewAsType(source, R.id.iv_kechengjianjie, "field 'ivKecheng'", ImageView.class);
    target.llTaoCan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'llTaoCan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TiKuJieShaoActivity target = this.target;
    // Clearing target first means a repeated unbind fails here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKefuTab = null;
    target.ivKechengBg = null;
    target.tvKechengName = null;
    target.tvKechengJieShao = null;
    target.ivFenXiangIcon = null;
    target.tvFengXiangShuMu = null;
    target.tvTitleJieshao = null;
    target.webview = null;
    target.llTuiJianTaoCan = null;
    target.recyTaoCan = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.ivKecheng = null;
    target.llTaoCan = null;

    // Detaching the listeners ensures no button still points back to the activity once unbound.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;

    // The base class's unbind runs last to release whatever it bound for the shared title bar.
    super.unbind();
  }
}
