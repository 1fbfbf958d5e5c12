/*
 * Binds the views of a KaoTiLianXiActivity to its fields and routes clicks on two layouts to its
 * clicview method, using Butter Knife's lookup helpers over a given root view. The one-argument
 * constructor uses the window's decor view as that root and passes it to the two-argument one,
 * which first lets the base binding bind its own views. The two clickable views are kept in
 * private fields so unbind can detach their listeners. unbind may run only once; it clears every
 * bound field, then the base bindings.
 */
package com.zendabex.android.tuohui_android.act.home;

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

public class KaoTiLianXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KaoTiLianXiActivity target;

  /**
   * Held only so unbind can remove the click listener; the same view is also stored on the
   * activity as llShouCang.
   */
  private View llShoucangView;

  /**
   * This view is never stored on the activity; it only triggers clicview, and is kept here for
   * listener removal.
   */
  private View llDatikaView;

  @UiThread
  public KaoTiLianXiActivity_ViewBinding(KaoTiLianXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoTiLianXiActivity_ViewBinding(final KaoTiLianXiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_yida, "field 'tvMoNiYiDa'", TextView.class);
    target.tvMoNiYiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_zongshu, "field 'tvMoNiYiZongShu'", TextView.class);
    target.recyKaoTi = Utils.findRequiredViewAsType(source, R.id.recy_kaoti, "field 'recyKaoTi'", HorizonSlideRecycleView.class);
    target.ivShouCang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShouCang'", TextView.class);
    target.tvKaoTiType = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_type, "field 'tvKaoTiType'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShouCang' and method 'clicview'");
    target.llShouCang = Utils.castView(view, R.id.ll_shoucang, "field 'llShouCang'", LinearLayout.class);
    llShoucangView = view;
    // The debouncing listener ignores taps that follow too quickly after a handled one, so a rapid
    // double tap calls clicview once.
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
    KaoTiLianXiActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoNiYiDa = null;
    target.tvMoNiYiZongShu = null;
    target.recyKaoTi = null;
    target.ivShouCang = null;
    target.tvShouCang = null;
    target.tvKaoTiType = null;
    target.llShouCang = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
    llDatikaView.setOnClickListener(null);
    llDatikaView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
