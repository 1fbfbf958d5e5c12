/*
 * Finds this activity's views by id under a source view, stores them in the activity's fields, and
 * sends clicks on two layouts to the activity's clickView method through a debouncing listener.
 * The binding keeps its own references to those two clicked views so that unbind can remove their
 * listeners. unbind may run only once; after it, the target and every bound field are null.
 */
package com.zendabex.android.tuohui_android.act.tiku;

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

public class EngMoKaoJiuLuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EngMoKaoJiuLuActivity target;

  private View viewLlMoNiKaoDaTi;

  private View viewLlMoNiKaoJiaoJuan;

  @UiThread
  public EngMoKaoJiuLuActivity_ViewBinding(EngMoKaoJiuLuActivity target) {
    // The window's decor view is the lookup root, so every id below must exist somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngMoKaoJiuLuActivity_ViewBinding(final EngMoKaoJiuLuActivity target, View source) {
    // The superclass binds the fields BaseActivity declares first, so this constructor handles
    // only this activity's own views.
    super(target, source);

    this.target = target;

    View view;
    target.recyMoniKao = Utils.findRequiredViewAsType(source, R.id.recy_monikao, "field 'recyMoniKao'", RecyclerView.class);
    target.tvMoNiTime = Utils.findRequiredViewAsType(source, R.id.tv_time_monikao, "field 'tvMoNiTime'", TextView.class);
    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_monikao_yida, "field 'tvMoNiYiDa'", TextView.class);
    target.tvMoNiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_monikao_zongshu, "field 'tvMoNiZongShu'", TextView.class);
    // One lookup serves both the field and the click handler; findRequiredView throws when the id
    // is absent, and the quoted text names what needed it.
    view = Utils.findRequiredView(source, R.id.ll_monikao_datika, "field 'llMoNiKaoDaTi' and method 'clickView'");
    target.llMoNiKaoDaTi = Utils.castView(view, R.id.ll_monikao_datika, "field 'llMoNiKaoDaTi'", LinearLayout.class);
    // Kept apart from the target's field because unbind nulls that field before it removes the
    // listener.
    viewLlMoNiKaoDaTi = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // posted back, so a fast double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monikao_jiaojuan, "field 'llMoNiKaoJiaoJuan' and method 'clickView'");
    target.llMoNiKaoJiaoJuan = Utils.castView(view, R.id.ll_monikao_jiaojuan, "field 'llMoNiKaoJiaoJuan'", LinearLayout.class);
    viewLlMoNiKaoJiaoJuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.llMoNiKaoShouCang = Utils.findRequiredViewAsType(source, R.id.ll_monikao_shoucang, "field 'llMoNiKaoShouCang'", LinearLayout.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShouCang'", TextView.class);
    target.ivShouCang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.fengge = Utils.findRequiredView(source, R.id.view_fengge, "field 'fengge'");
  }

  @Override
  public void unbind() {
    EngMoKaoJiuLuActivity target = this.target;
    // A second call throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMoniKao = null;
    target.tvMoNiTime = null;
    target.tvMoNiYiDa = null;
    target.tvMoNiZongShu = null;
    target.llMoNiKaoDaTi = null;
    target.llMoNiKaoJiaoJuan = null;
    target.llMoNiKaoShouCang = null;
    target.tvShouCang = null;
    target.ivShouCang = null;
    target.fengge = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    viewLlMoNiKaoDaTi.setOnClickListener(null);
    viewLlMoNiKaoDaTi = null;
    viewLlMoNiKaoJiaoJuan.setOnClickListener(null);
    viewLlMoNiKaoJiaoJuan = null;

    super.unbind();
  }
}
