/*
 * Binds WenTiInfoActivity's views: it finds each view by id in a root view, casts it into the
 * activity's fields, and routes clicks on four views to clickview. Required lookups throw if an id
 * is missing. unbind undoes all of it: it clears the fields, then detaches the listeners, then
 * unbinds the base class.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class WenTiInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private WenTiInfoActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View tvFaSongView;
  private View tvPingLunInfoView;
  private View tvGongTiaoView;
  private View rlGuessMoreView;

  @UiThread
  public WenTiInfoActivity_ViewBinding(WenTiInfoActivity target) {
    // With no view given, the window's decor view is used as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenTiInfoActivity_ViewBinding(final WenTiInfoActivity target, View source) {
    // The base class binds its own fields before these are set.
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_info, "field 'webview'", WebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_wenti_info, "field 'tvTime'", TextView.class);
    target.tvPingLunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglu_num, "field 'tvPingLunNum'", TextView.class);
    target.ivHeadView = Utils.findRequiredViewAsType(source, R.id.iv_head_view, "field 'ivHeadView'", ImageView.class);
    target.recyPingLun = Utils.findRequiredViewAsType(source, R.id.recy_pinglun, "field 'recyPingLun'", RecyclerView.class);
    target.ll_dibu = Utils.findRequiredViewAsType(source, R.id.ll_dibu, "field 'll_dibu'", RelativeLayout.class);
    target.ivKeFuFab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuFab'", ImageView.class);
    target.etShuRu = Utils.findRequiredViewAsType(source, R.id.et_shuru, "field 'etShuRu'", EditText.class);
    // One lookup gives both the field and the click target; the description string names both in
    // any error.
    View view = Utils.findRequiredView(source, R.id.tv_fasong, "field 'tvFaSong' and method 'clickview'");
    target.tvFaSong = Utils.castView(view, R.id.tv_fasong, "field 'tvFaSong'", TextView.class);
    tvFaSongView = view;
    // Debouncing drops rapid repeated clicks before they reach clickview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinglun_info, "field 'tvPingLun' and method 'clickview'");
    target.tvPingLun = Utils.castView(view, R.id.tv_pinglun_info, "field 'tvPingLun'", TextView.class);
    tvPingLunInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gong_tiao, "field 'tvPingLunZong' and method 'clickview'");
    target.tvPingLunZong = Utils.castView(view, R.id.tv_gong_tiao, "field 'tvPingLunZong'", TextView.class);
    tvGongTiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    // rl_guess_more has no field and is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.rl_guess_more, "method 'clickview'");
    rlGuessMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WenTiInfoActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tvTime = null;
    target.tvPingLunNum = null;
    target.ivHeadView = null;
    target.recyPingLun = null;
    target.ll_dibu = null;
    target.ivKeFuFab = null;
    target.etShuRu = null;
    target.tvFaSong = null;
    target.tvPingLun = null;
    target.tvPingLunZong = null;

    // Removing the listeners drops their references to the activity.
    tvFaSongView.setOnClickListener(null);
    tvFaSongView = null;
    tvPingLunInfoView.setOnClickListener(null);
    tvPingLunInfoView = null;
    tvGongTiaoView.setOnClickListener(null);
    tvGongTiaoView = null;
    rlGuessMoreView.setOnClickListener(null);
    rlGuessMoreView = null;

    // The base class is unbound last, after this class's fields are cleared.
    super.unbind();
  }
}
