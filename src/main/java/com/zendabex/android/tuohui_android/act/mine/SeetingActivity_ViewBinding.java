/*
 * Connects SeetingActivity to its layout. The constructor finds each required view by id, casts it
 * to the field's type and stores it on the activity. It also routes clicks on the four layout rows
 * through DebouncingOnClickListener into clickView. The row views are kept here so unbind can
 * detach their listeners, clear every activity field and then call the base unbind; a second
 * unbind throws.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class SeetingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  private SeetingActivity target;

  /**
   * Row views are stored only so unbind can remove the click listeners set below.
   */
  private View viewDingwei;

  private View viewXiuGai;

  private View viewHuanCun;

  private View viewBanBenHao;

  @UiThread
  public SeetingActivity_ViewBinding(SeetingActivity target) {
    // Uses the window's decor view as the root to search, so every bound id must exist somewhere
    // in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeetingActivity_ViewBinding(final SeetingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names the field and the method, and it appears in the error thrown if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_dingwei, "field 'llDingwei' and method 'clickView'");
    target.llDingwei = Utils.castView(view, R.id.ll_dingwei, "field 'llDingwei'", LinearLayout.class);
    viewDingwei = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on, so
    // a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiugaimima, "field 'llXiuGai' and method 'clickView'");
    target.llXiuGai = Utils.castView(view, R.id.ll_xiugaimima, "field 'llXiuGai'", LinearLayout.class);
    viewXiuGai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qingkonghuancun, "field 'llHuanCun' and method 'clickView'");
    target.llHuanCun = Utils.castView(view, R.id.ll_qingkonghuancun, "field 'llHuanCun'", LinearLayout.class);
    viewHuanCun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_banbenhao, "field 'llBanBenHao' and method 'clickView'");
    target.llBanBenHao = Utils.castView(view, R.id.ll_banbenhao, "field 'llBanBenHao'", LinearLayout.class);
    viewBanBenHao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // No listener is set on these views here. initData attaches listeners to ivKefu and tvUpdate,
    // so this binding has to run before initData.
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.seet_fab, "field 'ivKefu'", ImageView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_upname_commit, "field 'tvUpdate'", TextView.class);
    target.tvHuanCun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tvHuanCun'", TextView.class);
    target.tvMineCity = Utils.findRequiredViewAsType(source, R.id.tv_mine_city, "field 'tvMineCity'", TextView.class);
    target.tvBanBen = Utils.findRequiredViewAsType(source, R.id.tv_banbenhao, "field 'tvBanBen'", TextView.class);
  }

  @Override
  public void unbind() {
    SeetingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDingwei = null;
    target.llXiuGai = null;
    target.llHuanCun = null;
    target.llBanBenHao = null;
    target.ivKefu = null;
    target.tvUpdate = null;
    target.tvHuanCun = null;
    target.tvMineCity = null;
    target.tvBanBen = null;

    // Detaching the listeners stops the row views from keeping a path back to the activity through
    // the anonymous listener objects.
    viewDingwei.setOnClickListener(null);
    viewDingwei = null;
    viewXiuGai.setOnClickListener(null);
    viewXiuGai = null;
    viewHuanCun.setOnClickListener(null);
    viewHuanCun = null;
    viewBanBenHao.setOnClickListener(null);
    viewBanBenHao = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
