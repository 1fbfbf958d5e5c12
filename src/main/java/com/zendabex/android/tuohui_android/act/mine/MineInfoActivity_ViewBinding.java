/*
 * Connects MineInfoActivity to its layout. The constructor looks up each annotated view in the
 * source tree and assigns it to the activity's field. It also puts a debouncing click listener on
 * six views, and every one of them forwards to clickView. unbind reverses this by clearing the
 * fields and listeners, and it may run only once per binding.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class MineInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private MineInfoActivity target;

  /**
   * Kept so unbind can remove the listeners it set.
   */
  private View viewLeft;
  private View llTouxiang;
  private View llNickname;
  private View llXingming;
  private View llDiquzhuanye;
  private View llShengxueleixing;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    // Lets the superclass binding do its part before these fields are set.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field or method in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_seet_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_seet_nick, "field 'tvNick'", TextView.class);
    target.tvXingMing = Utils.findRequiredViewAsType(source, R.id.tv_xingmin, "field 'tvXingMing'", TextView.class);
    target.tvShouJiHao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShouJiHao'", TextView.class);
    target.tvDiQuZhuanYe = Utils.findRequiredViewAsType(source, R.id.tv_seet_diquzhuanye, "field 'tvDiQuZhuanYe'", TextView.class);
    target.tvShengxueType = Utils.findRequiredViewAsType(source, R.id.tv_shengxueleixing, "field 'tvShengxueType'", TextView.class);
    target.tvVipShenFen = Utils.findRequiredViewAsType(source, R.id.tv_vip_shenfen, "field 'tvVipShenFen'", TextView.class);
    target.ivMineInfo = Utils.findRequiredViewAsType(source, R.id.mine_info_fab, "field 'ivMineInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.viewLeft, "method 'clickView'");
    viewLeft = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_touxiang, "method 'clickView'");
    llTouxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'clickView'");
    llNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xingming, "method 'clickView'");
    llXingming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diquzhuanye, "method 'clickView'");
    llDiquzhuanye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shengxueleixing, "method 'clickView'");
    llShengxueleixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNick = null;
    target.tvXingMing = null;
    target.tvShouJiHao = null;
    target.tvDiQuZhuanYe = null;
    target.tvShengxueType = null;
    target.tvVipShenFen = null;
    target.ivMineInfo = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    llTouxiang.setOnClickListener(null);
    llTouxiang = null;
    llNickname.setOnClickListener(null);
    llNickname = null;
    llXingming.setOnClickListener(null);
    llXingming = null;
    llDiquzhuanye.setOnClickListener(null);
    llDiquzhuanye = null;
    llShengxueleixing.setOnClickListener(null);
    llShengxueleixing = null;

    // Superclass unbinding runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
