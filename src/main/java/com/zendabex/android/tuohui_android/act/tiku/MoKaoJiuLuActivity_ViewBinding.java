/*
 * Connects MoKaoJiuLuActivity's annotated fields to views found by id under a source view. It
 * routes clicks on the answer-card and submit containers to clickView. unbind reverses this by
 * clearing the fields and the listeners.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class MoKaoJiuLuActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MoKaoJiuLuActivity target;

  /**
   * Kept so unbind can remove the click listener from this container.
   */
  private View viewMoNiKaoDaTi;

  private View viewMoNiKaoJiaoJuan;

  /**
   * Uses the window's decor view as the source, so every id is looked up across the whole activity
   * layout.
   */
  @UiThread
  public MoKaoJiuLuActivity_ViewBinding(MoKaoJiuLuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoKaoJiuLuActivity_ViewBinding(MoKaoJiuLuActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so setup
    // fails early and does not leave a null field.
    target.recyMoniKao = Utils.findRequiredViewAsType(source, R.id.recy_monikao, "field 'recyMoniKao'", RecyclerView.class);
    target.tvMoNiTime = Utils.findRequiredViewAsType(source, R.id.tv_time_monikao, "field 'tvMoNiTime'", TextView.class);
    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_monikao_yida, "field 'tvMoNiYiDa'", TextView.class);
    target.tvMoNiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_monikao_zongshu, "field 'tvMoNiZongShu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_monikao_datika, "field 'llMoNiKaoDaTi' and method 'clickView'");
    target.llMoNiKaoDaTi = Utils.castView(view, R.id.ll_monikao_datika, "field 'llMoNiKaoDaTi'", LinearLayout.class);
    viewMoNiKaoDaTi = view;
    // The debouncing listener drops clicks that arrive too close together before forwarding to
    // clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monikao_jiaojuan, "field 'llMoNiKaoJiaoJuan' and method 'clickView'");
    target.llMoNiKaoJiaoJuan = Utils.castView(view, R.id.ll_monikao_jiaojuan, "field 'llMoNiKaoJiaoJuan'", LinearLayout.class);
    viewMoNiKaoJiaoJuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.llMoNiKaoShouCang = Utils.findRequiredViewAsType(source, R.id.ll_monikao_shoucang, "field 'llMoNiKaoShouCang'", LinearLayout.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShouCang'", TextView.class);
    target.ivShouCang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
    target.viewll = Utils.findRequiredView(source, R.id.view_ll, "field 'viewll'");
  }

  @Override
  public void unbind() {
    MoKaoJiuLuActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMoniKao = null;
    // Nulling tvMoNiTime also ends the activity's countdown loop at its next tick.
    target.tvMoNiTime = null;
    target.tvMoNiYiDa = null;
    target.tvMoNiZongShu = null;
    target.llMoNiKaoDaTi = null;
    target.llMoNiKaoJiaoJuan = null;
    target.llMoNiKaoShouCang = null;
    target.tvShouCang = null;
    target.ivShouCang = null;
    target.viewll = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the activity.
    viewMoNiKaoDaTi.setOnClickListener(null);
    viewMoNiKaoDaTi = null;
    viewMoNiKaoJiaoJuan.setOnClickListener(null);
    viewMoNiKaoJiaoJuan = null;

    super.unbind();
  }
}
