/*
 * Binds the six display fields of TiXingKaoTiLianXiActivity by id and sends clicks on ll_datika
 * and ll_shoucang to target.clicview through debouncing listeners. Unlike the exam activity's
 * binding, neither clickable layout is stored as a field on the activity. unbind clears the fields
 * and removes both listeners.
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

public class TiXingKaoTiLianXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TiXingKaoTiLianXiActivity target;

  /**
   * Both clickable views are kept only here, so unbind can reach them to detach their listeners.
   */
  private View llDaTiKaView;
  private View llShouCangView;

  @UiThread
  public TiXingKaoTiLianXiActivity_ViewBinding(TiXingKaoTiLianXiActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXingKaoTiLianXiActivity_ViewBinding(final TiXingKaoTiLianXiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_yida, "field 'tvMoNiYiDa'", TextView.class);
    target.tvMoNiYiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_zongshu, "field 'tvMoNiYiZongShu'", TextView.class);
    target.recyKaoTi = Utils.findRequiredViewAsType(source, R.id.recy_kaoti, "field 'recyKaoTi'", HorizonSlideRecycleView.class);
    target.ivShouCang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShouCang'", TextView.class);
    target.tvKaoTiType = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_type, "field 'tvKaoTiType'", TextView.class);
    // Both click targets call the same clicview, so the handler must branch on the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.ll_datika, "method 'clicview'");
    llDaTiKaView = view;
    // The debouncing listener drops a repeat click that comes right after one it already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicview(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'clicview'");
    llShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicview(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TiXingKaoTiLianXiActivity target = this.target;
    // Calling unbind a second time throws rather than clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoNiYiDa = null;
    target.tvMoNiYiZongShu = null;
    target.recyKaoTi = null;
    target.ivShouCang = null;
    target.tvShouCang = null;
    target.tvKaoTiType = null;

    // Detaching the listeners releases the handlers that reference the activity.
    llDaTiKaView.setOnClickListener(null);
    llDaTiKaView = null;
    llShouCangView.setOnClickListener(null);
    llShouCangView = null;

    super.unbind();
  }
}
