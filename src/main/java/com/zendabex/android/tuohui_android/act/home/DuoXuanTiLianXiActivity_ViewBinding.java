/*
 * Connects DuoXuanTiLianXiActivity's bound fields and click handler to its views. The constructor
 * finds each required view under the source root and assigns it to the activity. It also forwards
 * clicks on both the answer-sheet and favourite areas to clicview. unbind reverses every step and
 * may run only once per binding.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;
import com.zendabex.android.tuohui_android.weight.HorizonSlideRecycleView;

public class DuoXuanTiLianXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DuoXuanTiLianXiActivity target;

  private View llDatikaView;
  private View llShoucangView;

  @UiThread
  public DuoXuanTiLianXiActivity_ViewBinding(DuoXuanTiLianXiActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuoXuanTiLianXiActivity_ViewBinding(final DuoXuanTiLianXiActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted description names the field in the exception thrown when the id is absent or the
    // view has another type.
    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_yida, "field 'tvMoNiYiDa'", TextView.class);
    target.tvMoNiYiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_zongshu, "field 'tvMoNiYiZongShu'", TextView.class);
    target.recyKaoTi = Utils.findRequiredViewAsType(source, R.id.recy_kaoti, "field 'recyKaoTi'", HorizonSlideRecycleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_datika, "method 'clicview'");
    llDatikaView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a double tap cannot post the list twice.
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
    DuoXuanTiLianXiActivity target = this.target;
    // A second unbind fails fast instead of clearing references again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoNiYiDa = null;
    target.tvMoNiYiZongShu = null;
    target.recyKaoTi = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // into the activity.
    llDatikaView.setOnClickListener(null);
    llDatikaView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;

    super.unbind();
  }
}
