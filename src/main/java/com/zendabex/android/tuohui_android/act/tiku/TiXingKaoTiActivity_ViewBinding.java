/*
 * Binds the six display fields of TiXingKaoTiActivity and the ll_shoucang layout by id. Clicks on
 * ll_shoucang and ll_datika go through debouncing listeners to target.clicview, which tells them
 * apart by the clicked view. unbind clears the fields and removes both listeners.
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

public class TiXingKaoTiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TiXingKaoTiActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, because only one of
   * them is also a field on the activity.
   */
  private View llShouCangView;
  private View llDaTiKaView;

  @UiThread
  public TiXingKaoTiActivity_ViewBinding(TiXingKaoTiActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXingKaoTiActivity_ViewBinding(final TiXingKaoTiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_yida, "field 'tvMoNiYiDa'", TextView.class);
    target.tvMoNiYiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_zongshu, "field 'tvMoNiYiZongShu'", TextView.class);
    target.recyKaoTi = Utils.findRequiredViewAsType(source, R.id.recy_kaoti, "field 'recyKaoTi'", HorizonSlideRecycleView.class);
    target.ivShouCang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShouCang'", TextView.class);
    target.tvKaoTiType = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_type, "field 'tvKaoTiType'", TextView.class);
    // ll_shoucang is both stored as llShouCang and given a click handler. The description names
    // both, so a missing view reports the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShouCang' and method 'clicview'");
    target.llShouCang = Utils.castView(view, R.id.ll_shoucang, "field 'llShouCang'", LinearLayout.class);
    llShouCangView = view;
    // The debouncing listener ignores a repeat click that arrives right after one it already
    // handled, so a double tap calls clicview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicview(clickedView);
      }
    });
    // ll_datika only gets a click handler and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_datika, "method 'clicview'");
    llDaTiKaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicview(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TiXingKaoTiActivity target = this.target;
    // Calling unbind a second time throws rather than clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoNiYiDa = null;
    target.tvMoNiYiZongShu = null;
    target.recyKaoTi = null;
    target.ivShouCang = null;
    target.tvShouCang = null;
    target.tvKaoTiType = null;
    target.llShouCang = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    llShouCangView.setOnClickListener(null);
    llShouCangView = null;
    llDaTiKaView.setOnClickListener(null);
    llDaTiKaView = null;

    super.unbind();
  }
}
