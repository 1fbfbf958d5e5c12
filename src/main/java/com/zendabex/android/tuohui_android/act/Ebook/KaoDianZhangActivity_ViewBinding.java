/*
 * Binds KaoDianZhangActivity's annotated view fields. The constructor looks up each id under a
 * root view and casts it to the field's type, failing if a view is absent. unbind clears those
 * fields and then hands off to the base binding. Calling unbind a second time throws because
 * target is already null.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class KaoDianZhangActivity_ViewBinding extends BaseActivity_ViewBinding {
    private KaoDianZhangActivity target;

    @UiThread
    public KaoDianZhangActivity_ViewBinding(KaoDianZhangActivity target) {
        // With no root given, lookups run against the activity window's decor view, which covers
        // its whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KaoDianZhangActivity_ViewBinding(KaoDianZhangActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or has the wrong view type. The quoted field
        // name appears in that error.
        target.llExitBook = Utils.findRequiredViewAsType(source, R.id.ll_exit_ebook, "field 'llExitBook'", LinearLayout.class);
        target.ivBookZhang = Utils.findRequiredViewAsType(source, R.id.iv_ebook_zhang, "field 'ivBookZhang'", ImageView.class);
        target.tvBookZhangName = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_name, "field 'tvBookZhangName'", TextView.class);
        target.tvBookZhangInfo = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_info, "field 'tvBookZhangInfo'", TextView.class);
        target.tvEbookFenXiangShu = Utils.findRequiredViewAsType(source, R.id.tv_ebook_zhang_fenxiang, "field 'tvEbookFenXiangShu'", TextView.class);
        target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list_zhangjie, "field 'expandList'", ExpandableListView.class);
        target.ivKefuTab = Utils.findRequiredViewAsType(source, R.id.zixun_info_fab, "field 'ivKefuTab'", ImageView.class);
    }

    @Override
    public void unbind() {
        KaoDianZhangActivity target = this.target;
        // target doubles as the bound flag, so a second unbind call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llExitBook = null;
        target.ivBookZhang = null;
        target.tvBookZhangName = null;
        target.tvBookZhangInfo = null;
        target.tvEbookFenXiangShu = null;
        target.expandList = null;
        target.ivKefuTab = null;

        super.unbind();
    }
}
