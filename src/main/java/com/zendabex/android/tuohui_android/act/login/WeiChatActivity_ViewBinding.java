/*
 * Connects WeiChatActivity's bound fields and its clickView handler to the views in its layout,
 * and undoes that in unbind. The constructor finds each view by id in source, which fails on a
 * missing id or a wrong type, and sends the four clickable ids to clickView through debouncing
 * listeners. The clickable views are also kept here, so unbind can remove their listeners after it
 * nulls the activity's fields. The activity's null checks on ivCode and tvYanZhengCode rely on
 * those nulls.
 */
package com.zendabex.android.tuohui_android.act.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class WeiChatActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private WeiChatActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    private View tvShouquanWangjiPwdView;
    private View tvBackShouquanView;
    private View tvCommitShouquanView;
    private View tvYoukeShouquanView;

    @UiThread
    public WeiChatActivity_ViewBinding(WeiChatActivity target) {
        // The one-argument form searches the whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeiChatActivity_ViewBinding(final WeiChatActivity target, View source) {
        // The base binding handles the fields that BaseActivity declares.
        super(target, source);

        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_shouquan_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_shouquan_pwd, "field 'etPwd'", EditText.class);
        // findRequiredView throws when the id is absent, and this description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_shouquan_wangji_pwd, "field 'tvYanZhengCode' and method 'clickView'");
        target.tvYanZhengCode = Utils.castView(view, R.id.tv_shouquan_wangji_pwd, "field 'tvYanZhengCode'", TextView.class);
        tvShouquanWangjiPwdView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled on the main thread, so a quick double tap runs clickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.etAginPwd = Utils.findRequiredViewAsType(source, R.id.et_shouquan_agin_pwd, "field 'etAginPwd'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_shouquan_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_back_shouquan, "field 'tvBackLogin' and method 'clickView'");
        target.tvBackLogin = Utils.castView(view, R.id.tv_back_shouquan, "field 'tvBackLogin'", TextView.class);
        tvBackShouquanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit_shouquan, "field 'tvCommit' and method 'clickView'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit_shouquan, "field 'tvCommit'", Button.class);
        tvCommitShouquanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_youke_shouquan, "field 'tvYouke' and method 'clickView'");
        target.tvYouke = Utils.castView(view, R.id.tv_youke_shouquan, "field 'tvYouke'", TextView.class);
        tvYoukeShouquanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.etCodeTu = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCodeTu'", EditText.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        WeiChatActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPwd = null;
        target.tvYanZhengCode = null;
        target.etAginPwd = null;
        target.etCode = null;
        target.tvBackLogin = null;
        target.tvCommit = null;
        target.tvYouke = null;
        target.llCode = null;
        target.etCodeTu = null;
        target.ivCode = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        tvShouquanWangjiPwdView.setOnClickListener(null);
        tvShouquanWangjiPwdView = null;
        tvBackShouquanView.setOnClickListener(null);
        tvBackShouquanView = null;
        tvCommitShouquanView.setOnClickListener(null);
        tvCommitShouquanView = null;
        tvYoukeShouquanView.setOnClickListener(null);
        tvYoukeShouquanView = null;

        // The base class clears its own fields last.
        super.unbind();
    }
}
