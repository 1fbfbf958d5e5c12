/*
 * Binds MianFeiLianXiActivity to its layout: six views are looked up by id and assigned to the
 * activity's fields, and the ll_datika and ll_shoucang areas both send clicks to clicview. The
 * click views are held only so unbind can remove their listeners; unbind sets every field to null
 * and may run only once.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;
import com.zendabex.android.tuohui_android.weight.HorizonSlideRecycleView;

public class MianFeiLianXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MianFeiLianXiActivity target;

  private View llDatikaView;

  private View llShoucangView;

  @UiThread
  public MianFeiLianXiActivity_ViewBinding(MianFeiLianXiActivity target) {
    // The window decor view is the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MianFeiLianXiActivity_ViewBinding(final MianFeiLianXiActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so all six views must
    // exist in the bound layout.
    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_yida, "field 'tvMoNiYiDa'", TextView.class);
    target.tvMoNiYiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_zongshu, "field 'tvMoNiYiZongShu'", TextView.class);
    target.recyKaoTi = Utils.findRequiredViewAsType(source, R.id.recy_kaoti, "field 'recyKaoTi'", HorizonSlideRecycleView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    target.tvKaoTiType = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_type, "field 'tvKaoTiType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_datika, "method 'clicview'");
    llDatikaView = view;
    // Both areas share clicview, which tells them apart by view id; the debouncing wrapper drops
    // taps that arrive before it re-enables itself on the main thread.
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
    MianFeiLianXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoNiYiDa = null;
    target.tvMoNiYiZongShu = null;
    target.recyKaoTi = null;
    target.ivShoucang = null;
    target.tvShoucang = null;
    target.tvKaoTiType = null;

    // Listeners are removed before the view fields are dropped, so the views stop referring to the
    // activity after unbind.
    llDatikaView.setOnClickListener(null);
    llDatikaView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;

    super.unbind();
  }
}
