/*
 * Binds the views of BookJieShaoActivity's layout into its fields and sends clicks on the three
 * buttons to its clickView method, then undoes all of it in unbind. The constructor looks up each
 * view by id in the source view and casts it to the field's type. It keeps the three button views
 * in its own fields so unbind can still detach their listeners. The superclass binding wraps this
 * class's work: its constructor runs before any lookup here, and its unbind runs after this class
 * has cleared its fields. A binding can be unbound only once.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class BookJieShaoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set for the life of the binding; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private BookJieShaoActivity target;

    /**
     * The button views are kept apart from the target's fields because unbind nulls those fields
     * first and still needs these views to remove their listeners.
     */
    private View btnOneView;
    private View btnTwoView;
    private View btnThreeView;

    @UiThread
    public BookJieShaoActivity_ViewBinding(BookJieShaoActivity target) {
        // Binds against the activity's whole decor view, so every id below may be anywhere in the
        // window's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookJieShaoActivity_ViewBinding(BookJieShaoActivity target, View source) {
        // The superclass binding runs before any of this class's lookups.
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is absent from source, and the quoted text names
        // the field in that error.
        target.ivKefuTab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKefuTab'", ImageView.class);
        target.ivKechengBg = Utils.findRequiredViewAsType(source, R.id.iv_ebook_jianjie_bg, "field 'ivKechengBg'", ImageView.class);
        target.tvKechengName = Utils.findRequiredViewAsType(source, R.id.tv_ebook_jianjie_name, "field 'tvKechengName'", TextView.class);
        target.tvKechengJieShao = Utils.findRequiredViewAsType(source, R.id.tv_ebook_jianjie_info, "field 'tvKechengJieShao'", TextView.class);
        target.ivFenXiangIcon = Utils.findRequiredViewAsType(source, R.id.iv_ebook_jianjie_fenxiang, "field 'ivFenXiangIcon'", ImageView.class);
        target.tvFengXiangShuMu = Utils.findRequiredViewAsType(source, R.id.tv_ebook_jianjie_fenxiang, "field 'tvFengXiangShuMu'", TextView.class);
        target.tvTitleJieshao = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_title, "field 'tvTitleJieshao'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview_ebook, "field 'webview'", WebView.class);
        target.llTuiJianTaoCan = Utils.findRequiredViewAsType(source, R.id.ll_tuijiantancan, "field 'llTuiJianTaoCan'", LinearLayout.class);
        target.recyTaoCan = Utils.findRequiredViewAsType(source, R.id.recy_taoncan, "field 'recyTaoCan'", RecyclerView.class);

        View view;
        // The view is found once and reused for both the cast and the listener, so the field and
        // the click handler refer to the same view. All three buttons call the same clickView,
        // which must tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'clickView'");
        target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", TextView.class);
        btnOneView = view;
        // The debouncing listener drops a rapid repeat tap until it is re-enabled on the main
        // thread, so clickView is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'clickView'");
        target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", TextView.class);
        btnTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'clickView'");
        target.btnThree = Utils.castView(view, R.id.btn_three, "field 'btnThree'", TextView.class);
        btnThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });

        target.ivKecheng = Utils.findRequiredViewAsType(source, R.id.iv_kechengjianjie, "field 'ivKecheng'", ImageView.class);
        target.llTaoCan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'llTaoCan'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BookJieShaoActivity target = this.target;
        // A second unbind throws here instead of failing later on the already-nulled button views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the check above catches every later call.
        this.target = null;

        target.ivKefuTab = null;
        target.ivKechengBg = null;
        target.tvKechengName = null;
        target.tvKechengJieShao = null;
        target.ivFenXiangIcon = null;
        target.tvFengXiangShuMu = null;
        target.tvTitleJieshao = null;
        target.webview = null;
        target.llTuiJianTaoCan = null;
        target.recyTaoCan = null;
        target.btnOne = null;
        target.btnTwo = null;
        target.btnThree = null;
        target.ivKecheng = null;
        target.llTaoCan = null;

        // The anonymous listeners capture target, so removing them keeps the views from holding on
        // to the activity.
        btnOneView.setOnClickListener(null);
        btnOneView = null;
        btnTwoView.setOnClickListener(null);
        btnTwoView = null;
        btnThreeView.setOnClickListener(null);
        btnThreeView = null;

        // The superclass is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}
