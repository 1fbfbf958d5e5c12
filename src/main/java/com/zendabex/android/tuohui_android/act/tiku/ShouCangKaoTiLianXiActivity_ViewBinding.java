/*
 * Connects ShouCangKaoTiLianXiActivity's view fields to views in its layout and routes clicks on
 * the ll_shoucang, viewLeft and ll_datika views to the activity's clicview method. The constructor
 * finds and casts each view and installs the click listeners. unbind later clears those fields and
 * listeners, then calls the base class's unbind.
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

public class ShouCangKaoTiLianXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShouCangKaoTiLianXiActivity target;

  /**
   * These references are kept only so that unbind can detach their click listeners.
   */
  private View llShoucangView;
  private View viewLeftView;
  private View llDatikaView;

  @UiThread
  public ShouCangKaoTiLianXiActivity_ViewBinding(ShouCangKaoTiLianXiActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouCangKaoTiLianXiActivity_ViewBinding(final ShouCangKaoTiLianXiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field when the id is missing or the view has
    // a different type, so a layout mismatch fails at bind time.
    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_yida, "field 'tvMoNiYiDa'", TextView.class);
    target.tvMoNiYiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_zongshu, "field 'tvMoNiYiZongShu'", TextView.class);
    target.recyKaoTi = Utils.findRequiredViewAsType(source, R.id.recy_kaoti, "field 'recyKaoTi'", HorizonSlideRecycleView.class);
    target.ivShouCang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShouCang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'clicview'");
    target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
    llShoucangView = view;
    // The debouncing listener drops rapid repeat clicks before they reach clicview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicview(p0);
      }
    });
    target.tvKaoTiType = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_type, "field 'tvKaoTiType'", TextView.class);
    // viewLeft has no field on the activity; it is looked up only to forward its clicks.
    view = Utils.findRequiredView(source, R.id.viewLeft, "method 'clicview'");
    viewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_datika, "method 'clicview'");
    llDatikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicview(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouCangKaoTiLianXiActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoNiYiDa = null;
    target.tvMoNiYiZongShu = null;
    target.recyKaoTi = null;
    target.ivShouCang = null;
    target.tvShouCang = null;
    target.llShoucang = null;
    target.tvKaoTiType = null;

    // Removing the listeners stops them from keeping the activity reachable through its views.
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
    viewLeftView.setOnClickListener(null);
    viewLeftView = null;
    llDatikaView.setOnClickListener(null);
    llDatikaView = null;

    // The base class's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
