/*
 * Binds PayMoneyActivity's views and its clickview handler to the inflated layout and undoes that
 * on unbind. The constructor finds each required view by id, assigns the activity's fields and
 * gives the pay button and both payment rows a listener that forwards to clickview. unbind clears
 * those fields and listeners, and a second call throws.
 */
package com.zendabex.android.tuohui_android.act.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class PayMoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * A null target marks the bindings as already cleared.
     */
    private PayMoneyActivity target;

    /**
     * The views that received listeners are kept so unbind can detach them.
     */
    private View tvPayMoneyView;
    private View llAliLogoView;
    private View llWeichatLogoView;

    @UiThread
    public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
        // Using the decor view as the root means ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderMoney'", TextView.class);
        target.tvOrderBookName = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_name, "field 'tvOrderBookName'", TextView.class);
        // One lookup serves both the btnPayMoney field and its click handler; castView checks that
        // the view is a Button.
        view = Utils.findRequiredView(source, R.id.tv_pay_money, "field 'btnPayMoney' and method 'clickview'");
        target.btnPayMoney = Utils.castView(view, R.id.tv_pay_money, "field 'btnPayMoney'", Button.class);
        tvPayMoneyView = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap does not send two
        // pay requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickview(p0);
            }
        });
        target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali_logo, "field 'ivAli'", ImageView.class);
        target.ivWeiChat = Utils.findRequiredViewAsType(source, R.id.iv_weichat_logo, "field 'ivWeiChat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_ali_logo, "method 'clickview'");
        llAliLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickview(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weichat_logo, "method 'clickview'");
        llWeichatLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickview(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayMoneyActivity target = this.target;
        // Calling unbind twice throws here instead of clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderMoney = null;
        target.tvOrderBookName = null;
        target.btnPayMoney = null;
        target.ivAli = null;
        target.ivWeiChat = null;

        tvPayMoneyView.setOnClickListener(null);
        tvPayMoneyView = null;
        llAliLogoView.setOnClickListener(null);
        llAliLogoView = null;
        llWeichatLogoView.setOnClickListener(null);
        llWeichatLogoView = null;

        // The base class unbinds last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
