/*
 * Binds the views of MajorActivity's layout into its fields and routes clicks on four of them to
 * the activity's clickView method, then undoes all of it in unbind. The constructor looks up each
 * view under the given root and casts it to the field's type. It also keeps each clicked view
 * privately so that unbind can detach its listener. unbind must run once, after the constructor:
 * it nulls the activity fields, removes the four listeners and then lets the base class clear its
 * own bindings.
 */
package com.zendabex.android.tuohui_android.act.login;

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

//专业
public class MajorActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind reads null here to detect a second call.
   */
  private MajorActivity target;

  /**
   * The views that have listeners are kept so unbind can remove those listeners after the
   * activity's fields have already been nulled.
   */
  private View llCityMajorView;

  private View tvZhuanyeTiaoguoView;

  private View tvSelectOkView;

  private View viewLeftView;

  @UiThread
  public MajorActivity_ViewBinding(MajorActivity target) {
    // When no root is given, the search covers the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorActivity_ViewBinding(final MajorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws an exception naming this field and method when the id is not in the
    // layout, so a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_city_major, "field 'llCityMajor' and method 'clickView'");
    target.llCityMajor = Utils.castView(view, R.id.ll_city_major, "field 'llCityMajor'", LinearLayout.class);
    llCityMajorView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so clickView does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvZhuanYe = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye_titlename, "field 'tvZhuanYe'", TextView.class);
    target.recyShenFen = Utils.findRequiredViewAsType(source, R.id.recy_gerenshenfen, "field 'recyShenFen'", RecyclerView.class);
    target.recyCengCi = Utils.findRequiredViewAsType(source, R.id.recy_cengci, "field 'recyCengCi'", RecyclerView.class);
    target.recyXueLiXingZhi = Utils.findRequiredViewAsType(source, R.id.recy_xuelixingzhi, "field 'recyXueLiXingZhi'", RecyclerView.class);
    target.ivKeFu = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuanye_tiaoguo, "field 'tvZhuanYeTiaoGuo' and method 'clickView'");
    target.tvZhuanYeTiaoGuo = Utils.castView(view, R.id.tv_zhuanye_tiaoguo, "field 'tvZhuanYeTiaoGuo'", TextView.class);
    tvZhuanyeTiaoguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Only the click is bound for this id; the activity has no field that holds this view.
    view = Utils.findRequiredView(source, R.id.tv_select_ok, "method 'clickView'");
    tvSelectOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewLeft, "method 'clickView'");
    viewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MajorActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCityMajor = null;
    target.tvZhuanYe = null;
    target.recyShenFen = null;
    target.recyCengCi = null;
    target.recyXueLiXingZhi = null;
    target.ivKeFu = null;
    target.tvZhuanYeTiaoGuo = null;

    llCityMajorView.setOnClickListener(null);
    llCityMajorView = null;
    tvZhuanyeTiaoguoView.setOnClickListener(null);
    tvZhuanyeTiaoguoView = null;
    tvSelectOkView.setOnClickListener(null);
    tvSelectOkView = null;
    viewLeftView.setOnClickListener(null);
    viewLeftView = null;

    // The base class releases its bindings last, after this class's fields and listeners are
    // cleared.
    super.unbind();
  }
}
