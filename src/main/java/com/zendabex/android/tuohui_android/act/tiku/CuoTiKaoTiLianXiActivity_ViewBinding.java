/*
 * Wires CuoTiKaoTiLianXiActivity's views to their layout ids and routes taps on three views to the
 * activity's clicview method. The constructor looks up each required view under the root, assigns
 * the typed fields, and installs a debouncing click listener on ll_datika, viewLeft and
 * ll_shoucang. It keeps those three views in its own fields so unbind can detach the listeners
 * later. unbind may run once: it clears the activity's fields, removes the listeners and then lets
 * the base binding clean up.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;
import com.zendabex.android.tuohui_android.weight.HorizonSlideRecycleView;

public class CuoTiKaoTiLianXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuoTiKaoTiLianXiActivity target;

  /**
   * Kept only so unbind can remove the listeners; these views are not held as fields of the
   * activity.
   */
  private View llDatikaView;

  private View viewLeftView;

  private View llShoucangView;

  @UiThread
  public CuoTiKaoTiLianXiActivity_ViewBinding(CuoTiKaoTiLianXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuoTiKaoTiLianXiActivity_ViewBinding(final CuoTiKaoTiLianXiActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_yida, "field 'tvMoNiYiDa'", TextView.class);
    View view;
    // ll_datika is both stored as llYichu and given a click handler, so one lookup serves both;
    // the string names them in the error raised if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_datika, "field 'llYichu' and method 'clicview'");
    target.llYichu = Utils.castView(view, R.id.ll_datika, "field 'llYichu'", LinearLayout.class);
    llDatikaView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so a
    // second tap arriving before it is re-enabled, on any bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicview(p0);
      }
    });
    target.tvMoNiYiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_zongshu, "field 'tvMoNiYiZongShu'", TextView.class);
    target.recyKaoTi = Utils.findRequiredViewAsType(source, R.id.recy_kaoti, "field 'recyKaoTi'", HorizonSlideRecycleView.class);
    target.ivShouCang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShouCang'", TextView.class);
    target.tvKaoTiType = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_type, "field 'tvKaoTiType'", TextView.class);
    // viewLeft gets a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.viewLeft, "method 'clicview'");
    viewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'clicview'");
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicview(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CuoTiKaoTiLianXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoNiYiDa = null;
    target.llYichu = null;
    target.tvMoNiYiZongShu = null;
    target.recyKaoTi = null;
    target.ivShouCang = null;
    target.tvShouCang = null;
    target.tvKaoTiType = null;

    // Removing the listeners drops each view's reference to the activity, so the view hierarchy no
    // longer points at it after unbind.
    llDatikaView.setOnClickListener(null);
    llDatikaView = null;
    viewLeftView.setOnClickListener(null);
    viewLeftView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;

    super.unbind();
  }
}
