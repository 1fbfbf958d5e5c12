/*
 * Fills the five @BindView fields of MoKaoJiLuBaoGaoActivity by id after the base class binds its
 * own views, and sets them back to null on unbind.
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

public class MoKaoJiLuBaoGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MoKaoJiLuBaoGaoActivity target;

    @UiThread
    public MoKaoJiLuBaoGaoActivity_ViewBinding(MoKaoJiLuBaoGaoActivity target) {
        // Without an explicit root, the views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoKaoJiLuBaoGaoActivity_ViewBinding(MoKaoJiLuBaoGaoActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong view type, and its
        // message names the field.
        target.recyBaoGao = Utils.findRequiredViewAsType(source, R.id.recy_datibaogao, "field 'recyBaoGao'", RecyclerView.class);
        target.tvTiMuJieXi = Utils.findRequiredViewAsType(source, R.id.tv_timujiexi, "field 'tvTiMuJieXi'", TextView.class);
        target.tvJiXuMoKao = Utils.findRequiredViewAsType(source, R.id.tv_jixumokao, "field 'tvJiXuMoKao'", TextView.class);
        target.tvJiaoJuan = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_chakan, "field 'tvJiaoJuan'", TextView.class);
        target.ivKeFuTab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuTab'", ImageView.class);
    }

    @Override
    public void unbind() {
        MoKaoJiLuBaoGaoActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyBaoGao = null;
        target.tvTiMuJieXi = null;
        target.tvJiXuMoKao = null;
        target.tvJiaoJuan = null;
        target.ivKeFuTab = null;

        // Fields of this class are cleared before the base class releases its own.
        super.unbind();
    }
}
