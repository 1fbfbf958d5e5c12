/*
 * Butter Knife binding for EngBaoGaoActivity. The constructor finds the six bound views by ID in
 * the source view and assigns them to the activity's fields after the base class binds its own.
 * unbind clears these fields and then lets the base class clear its bindings.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class EngBaoGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EngBaoGaoActivity target;

  @UiThread
  public EngBaoGaoActivity_ViewBinding(EngBaoGaoActivity target) {
    // When no source view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngBaoGaoActivity_ViewBinding(EngBaoGaoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.recyBaoGao = Utils.findRequiredViewAsType(source, R.id.recy_datibaogao, "field 'recyBaoGao'", RecyclerView.class);
    target.tvTiMuJieXi = Utils.findRequiredViewAsType(source, R.id.tv_timujiexi, "field 'tvTiMuJieXi'", TextView.class);
    target.tvJiXuMoKao = Utils.findRequiredViewAsType(source, R.id.tv_jixumokao, "field 'tvJiXuMoKao'", TextView.class);
    target.tvJiaoJuan = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_chakan, "field 'tvJiaoJuan'", TextView.class);
    // viewLeft is a plain View, so no type check is needed.
    target.viewLeft = Utils.findRequiredView(source, R.id.viewLeft, "field 'viewLeft'");
    target.ivKeFuTab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuTab'", ImageView.class);
  }

  @Override
  public void unbind() {
    EngBaoGaoActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyBaoGao = null;
    target.tvTiMuJieXi = null;
    target.tvJiXuMoKao = null;
    target.tvJiaoJuan = null;
    target.viewLeft = null;
    target.ivKeFuTab = null;

    // The base class is unbound last, after this class's fields.
    super.unbind();
  }
}
