/*
 * Wires the views of EngJiLuBaoGaoActivity into its five @BindView fields. Construction looks up
 * each id and fails if one is missing, and unbind clears the fields again. It is meant to be used
 * only once per binding.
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

public class EngJiLuBaoGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EngJiLuBaoGaoActivity target;

  @UiThread
  public EngJiLuBaoGaoActivity_ViewBinding(EngJiLuBaoGaoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngJiLuBaoGaoActivity_ViewBinding(EngJiLuBaoGaoActivity target, View source) {
    super(target, source);

    this.target = target;

    // A view missing from the layout, or of the wrong type, throws here, and the message names the
    // field.
    target.recyBaoGao = Utils.findRequiredViewAsType(source, R.id.recy_datibaogao, "field 'recyBaoGao'", RecyclerView.class);
    target.tvTiMuJieXi = Utils.findRequiredViewAsType(source, R.id.tv_timujiexi, "field 'tvTiMuJieXi'", TextView.class);
    target.tvJiXuMoKao = Utils.findRequiredViewAsType(source, R.id.tv_jixumokao, "field 'tvJiXuMoKao'", TextView.class);
    target.tvJiaoJuan = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_chakan, "field 'tvJiaoJuan'", TextView.class);
    target.ivKeFuTab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuTab'", ImageView.class);
  }

  @Override
  public void unbind() {
    EngJiLuBaoGaoActivity target = this.target;
    // A second unbind call throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyBaoGao = null;
    target.tvTiMuJieXi = null;
    target.tvJiXuMoKao = null;
    target.tvJiaoJuan = null;
    target.ivKeFuTab = null;

    // The parent class is unbound only after this class has cleared its own fields.
    super.unbind();
  }
}
