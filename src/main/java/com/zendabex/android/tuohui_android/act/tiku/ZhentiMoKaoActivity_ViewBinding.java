/*
 * Binds the views of ZhentiMoKaoActivity's layout to its fields, routes two of them to clickView,
 * and releases it all in unbind. The constructor finds each required id in the source view, casts
 * the view and stores it on the target. It also keeps the two clickable layouts here so that
 * unbind can detach their listeners. unbind may run only once: it clears the target reference
 * first, nulls every bound field, removes the listeners and then lets the base binding release its
 * own views.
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

public class ZhentiMoKaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared, which unbind checks.
   */
  private ZhentiMoKaoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewLlMoNiKaoDaTi;

  private View viewLlMoNiKaoJiaoJuan;

  @UiThread
  public ZhentiMoKaoActivity_ViewBinding(ZhentiMoKaoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhentiMoKaoActivity_ViewBinding(final ZhentiMoKaoActivity target, View source) {
    // The base binding runs first and binds BaseActivity's fields before this class binds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // string names the field in that error.
    target.recyMoniKao = Utils.findRequiredViewAsType(source, R.id.recy_monikao, "field 'recyMoniKao'", RecyclerView.class);
    target.tvMoNiTime = Utils.findRequiredViewAsType(source, R.id.tv_time_monikao, "field 'tvMoNiTime'", TextView.class);
    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_monikao_yida, "field 'tvMoNiYiDa'", TextView.class);
    target.tvMoNiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_monikao_zongshu, "field 'tvMoNiZongShu'", TextView.class);
    // The view is looked up once and reused for both the field and the listener; the description
    // also names clickView, so a failure points at both.
    View view = Utils.findRequiredView(source, R.id.ll_monikao_datika, "field 'llMoNiKaoDaTi' and method 'clickView'");
    target.llMoNiKaoDaTi = Utils.castView(view, R.id.ll_monikao_datika, "field 'llMoNiKaoDaTi'", LinearLayout.class);
    viewLlMoNiKaoDaTi = view;
    // The debouncing listener drops repeated clicks that come right after an accepted one, so a
    // double tap does not run clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monikao_jiaojuan, "field 'llMoNiKaoJiaoJuan' and method 'clickView'");
    target.llMoNiKaoJiaoJuan = Utils.castView(view, R.id.ll_monikao_jiaojuan, "field 'llMoNiKaoJiaoJuan'", LinearLayout.class);
    viewLlMoNiKaoJiaoJuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.llMoNiKaoShouCang = Utils.findRequiredViewAsType(source, R.id.ll_monikao_shoucang, "field 'llMoNiKaoShouCang'", LinearLayout.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShouCang'", TextView.class);
    target.ivShouCang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZhentiMoKaoActivity target = this.target;
    // A second call fails here rather than nulling fields on an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMoniKao = null;
    target.tvMoNiTime = null;
    target.tvMoNiYiDa = null;
    target.tvMoNiZongShu = null;
    target.llMoNiKaoDaTi = null;
    target.llMoNiKaoJiaoJuan = null;
    target.llMoNiKaoShouCang = null;
    target.tvShouCang = null;
    target.ivShouCang = null;

    // Listeners are removed so the views stop holding the anonymous classes, which reference the
    // activity.
    viewLlMoNiKaoDaTi.setOnClickListener(null);
    viewLlMoNiKaoDaTi = null;
    viewLlMoNiKaoJiaoJuan.setOnClickListener(null);
    viewLlMoNiKaoJiaoJuan = null;

    // The base class is released last, after this class's own fields.
    super.unbind();
  }
}
