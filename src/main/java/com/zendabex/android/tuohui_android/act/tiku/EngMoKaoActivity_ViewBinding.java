/*
 * Binds the views of an EngMoKaoActivity layout into that activity's fields and sends clicks on
 * the answer-card row and the hand-in row to its clickView method. The constructor looks up each
 * view by id under one root view. unbind undoes this: it nulls the fields, detaches the two
 * listeners and then defers to the base binding. Each binding may be unbound once, because a
 * second call throws.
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

public class EngMoKaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which nulls it so that a repeated unbind can be detected.
   */
  private EngMoKaoActivity target;

  /**
   * Kept apart from the activity field so that unbind can still detach the listener after the
   * field has been nulled.
   */
  private View llMoNiKaoDaTiView;

  private View llMoNiKaoJiaoJuanView;

  @UiThread
  public EngMoKaoActivity_ViewBinding(EngMoKaoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngMoKaoActivity_ViewBinding(final EngMoKaoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws when the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.recyMoniKao = Utils.findRequiredViewAsType(source, R.id.recy_monikao, "field 'recyMoniKao'", RecyclerView.class);
    target.tvMoNiTime = Utils.findRequiredViewAsType(source, R.id.tv_time_monikao, "field 'tvMoNiTime'", TextView.class);
    target.tvMoNiYiDa = Utils.findRequiredViewAsType(source, R.id.tv_monikao_yida, "field 'tvMoNiYiDa'", TextView.class);
    target.tvMoNiZongShu = Utils.findRequiredViewAsType(source, R.id.tv_monikao_zongshu, "field 'tvMoNiZongShu'", TextView.class);
    View view;
    // The view is looked up once and serves both the field and the click listener, which is why
    // its error text names both.
    view = Utils.findRequiredView(source, R.id.ll_monikao_datika, "field 'llMoNiKaoDaTi' and method 'clickView'");
    target.llMoNiKaoDaTi = Utils.castView(view, R.id.ll_monikao_datika, "field 'llMoNiKaoDaTi'", LinearLayout.class);
    llMoNiKaoDaTiView = view;
    // Butter Knife's debouncing listener drops repeat clicks until the main thread has handled the
    // current one, so a double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monikao_jiaojuan, "field 'llMoNiKaoJiaoJuan' and method 'clickView'");
    target.llMoNiKaoJiaoJuan = Utils.castView(view, R.id.ll_monikao_jiaojuan, "field 'llMoNiKaoJiaoJuan'", LinearLayout.class);
    llMoNiKaoJiaoJuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.llMoNiKaoShouCang = Utils.findRequiredViewAsType(source, R.id.ll_monikao_shoucang, "field 'llMoNiKaoShouCang'", LinearLayout.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShouCang'", TextView.class);
    target.ivShouCang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
  }

  @Override
  public void unbind() {
    EngMoKaoActivity target = this.target;
    // Guards against a second unbind, which would otherwise run against fields that are already
    // cleared.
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

    // Listeners are removed through the kept view references, because the activity's fields were
    // already nulled above.
    llMoNiKaoDaTiView.setOnClickListener(null);
    llMoNiKaoDaTiView = null;
    llMoNiKaoJiaoJuanView.setOnClickListener(null);
    llMoNiKaoJiaoJuanView = null;

    super.unbind();
  }
}
