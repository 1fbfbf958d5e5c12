/*
 * Looks up the views that YueMianBookActivity needs by id and stores them in its annotated fields.
 * It routes clicks on three views to clickview. unbind reverses both steps. Both constructors run
 * super first, so the base class can bind its own views before these are set.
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

public class YueMianBookActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a null here means the bindings were already released.
     */
    private YueMianBookActivity target;

    private View tvRightView;
    private View llJiucuoJiluView;
    private View llXuexiJiluView;

    @UiThread
    public YueMianBookActivity_ViewBinding(YueMianBookActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YueMianBookActivity_ViewBinding(final YueMianBookActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so a layout change shows up at binding time.
        target.recyYueDu = Utils.findRequiredViewAsType(source, R.id.recy_yuedu, "field 'recyYueDu'", HorizonSlideRecycleView.class);
        target.llDibuSel = Utils.findRequiredViewAsType(source, R.id.ll_dibu_sel, "field 'llDibuSel'", LinearLayout.class);
        target.ivXueXiIcon = Utils.findRequiredViewAsType(source, R.id.iv_xuexi_jilu, "field 'ivXueXiIcon'", ImageView.class);
        target.tvXueXi = Utils.findRequiredViewAsType(source, R.id.tv_xuexi_jilu, "field 'tvXueXi'", TextView.class);
        target.iv_kefu_fab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'iv_kefu_fab'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "method 'clickview'");
        tvRightView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so clickview runs once per tap even
        // on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickview(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jiucuo_jilu, "method 'clickview'");
        llJiucuoJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickview(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xuexi_jilu, "method 'clickview'");
        llXuexiJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickview(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YueMianBookActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyYueDu = null;
        target.llDibuSel = null;
        target.ivXueXiIcon = null;
        target.tvXueXi = null;
        target.iv_kefu_fab = null;

        // Listeners are removed so the views no longer hold a reference to the activity once it is
        // unbound.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        llJiucuoJiluView.setOnClickListener(null);
        llJiucuoJiluView = null;
        llXuexiJiluView.setOnClickListener(null);
        llXuexiJiluView = null;

        super.unbind();
    }
}
