/*
 * Connects JieDaTiActivity's annotated fields and click handler to its layout. The constructor
 * looks up three views by id and wires both the ll_datika and ll_shoucang views to clicview, and
 * unbind undoes all of it once. The click views are kept in fields only so unbind can detach their
 * listeners.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;
import com.zendabex.android.tuohui_android.weight.HorizonSlideRecycleView;

public class JieDaTiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JieDaTiActivity target;

  private View llDatikaView;

  private View llShoucangView;

  @UiThread
  public JieDaTiActivity_ViewBinding(JieDaTiActivity target) {
    // Without an explicit root, the search starts at the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieDaTiActivity_ViewBinding(final JieDaTiActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view has another type, so a layout
    // mismatch fails here rather than later.
    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_yida, "field 'tvMoNiYiDa'", TextView.class);
    target.tvMoNiYiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_kaoti_zongshu, "field 'tvMoNiYiZongShu'", TextView.class);
    target.recyKaoTi = Utils.findRequiredViewAsType(source, R.id.recy_kaoti, "field 'recyKaoTi'", HorizonSlideRecycleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_datika, "method 'clicview'");
    llDatikaView = view;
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
    JieDaTiActivity target = this.target;
    // A second unbind call fails at once, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoNiYiDa = null;
    target.tvMoNiYiZongShu = null;
    target.recyKaoTi = null;

    llDatikaView.setOnClickListener(null);
    llDatikaView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;

    super.unbind();
  }
}
