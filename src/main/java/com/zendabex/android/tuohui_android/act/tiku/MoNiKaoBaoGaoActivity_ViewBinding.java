/*
 * Connects MoNiKaoBaoGaoActivity's annotated fields to their views. The constructor looks up each
 * of the six views by id in the source view and assigns it, and unbind sets them back to null
 * before calling the superclass. The one-argument constructor uses the window's decor view as the
 * source.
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

public class MoNiKaoBaoGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MoNiKaoBaoGaoActivity target;

    @UiThread
    public MoNiKaoBaoGaoActivity_ViewBinding(MoNiKaoBaoGaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoNiKaoBaoGaoActivity_ViewBinding(MoNiKaoBaoGaoActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required; the quoted field description goes into the error raised when
        // the id is absent or has the wrong type.
        target.recyBaoGao = Utils.findRequiredViewAsType(source, R.id.recy_datibaogao, "field 'recyBaoGao'", RecyclerView.class);
        target.tvTiMuJieXi = Utils.findRequiredViewAsType(source, R.id.tv_timujiexi, "field 'tvTiMuJieXi'", TextView.class);
        target.tvJiXuMoKao = Utils.findRequiredViewAsType(source, R.id.tv_jixumokao, "field 'tvJiXuMoKao'", TextView.class);
        target.tvJiaoJuan = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_chakan, "field 'tvJiaoJuan'", TextView.class);
        target.viewLeft = Utils.findRequiredView(source, R.id.viewLeft, "field 'viewLeft'");
        target.ivKeFuTab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuTab'", ImageView.class);
    }

    @Override
    public void unbind() {
        MoNiKaoBaoGaoActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyBaoGao = null;
        target.tvTiMuJieXi = null;
        target.tvJiXuMoKao = null;
        target.tvJiaoJuan = null;
        target.viewLeft = null;
        target.ivKeFuTab = null;

        super.unbind();
    }
}
