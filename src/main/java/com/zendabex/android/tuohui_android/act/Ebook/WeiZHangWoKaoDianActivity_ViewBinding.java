/*
 * Connects the ebook activity to its layout. The constructor looks up four views by id into the
 * activity's fields, failing if any is missing or of the wrong type, and sends clicks on three
 * views to clickview. unbind reverses every step and can run only once per binding.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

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

public class WeiZHangWoKaoDianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeiZHangWoKaoDianActivity target;

  private View tvRightView;
  private View llJiucuoJiluView;
  private View llXuexiJiluView;

  @UiThread
  public WeiZHangWoKaoDianActivity_ViewBinding(WeiZHangWoKaoDianActivity target) {
    // With only the activity, the search covers its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiZHangWoKaoDianActivity_ViewBinding(final WeiZHangWoKaoDianActivity target,
      View source) {
    // The base class binds its own views first, so base fields are ready before these.
    super(target, source);

    // Kept so unbind can clear the activity's fields; null marks the binding as cleared.
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // given class.
    target.recyYueDu = Utils.findRequiredViewAsType(source, R.id.recy_yuedu, "field 'recyYueDu'", HorizonSlideRecycleView.class);
    target.llDibuSel = Utils.findRequiredViewAsType(source, R.id.ll_dibu_sel, "field 'llDibuSel'", LinearLayout.class);
    target.ivXueXiIcon = Utils.findRequiredViewAsType(source, R.id.iv_xuexi_jilu, "field 'ivXueXiIcon'", ImageView.class);
    target.tvXueXi = Utils.findRequiredViewAsType(source, R.id.tv_xuexi_jilu, "field 'tvXueXi'", TextView.class);

    View view = Utils.findRequiredView(source, R.id.tvRight, "method 'clickview'");
    tvRightView = view;
    // The debouncing listener suppresses a repeat click that arrives before the main thread has
    // finished with the previous one, so a double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        target.clickview(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiucuo_jilu, "method 'clickview'");
    llJiucuoJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        target.clickview(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuexi_jilu, "method 'clickview'");
    llXuexiJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        target.clickview(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WeiZHangWoKaoDianActivity target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, recyYueDu is null, which eventB checks before reloading.
    target.recyYueDu = null;
    target.llDibuSel = null;
    target.ivXueXiIcon = null;
    target.tvXueXi = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llJiucuoJiluView.setOnClickListener(null);
    llJiucuoJiluView = null;
    llXuexiJiluView.setOnClickListener(null);
    llXuexiJiluView = null;

    super.unbind();
  }
}
