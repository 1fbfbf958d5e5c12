/*
 * Binds the three views of SelectKechengTwoActivity by id after BaseActivity_ViewBinding binds its
 * own, and clears them again on unbind. The one-argument constructor looks the views up under the
 * window's decor view, and findRequiredViewAsType throws when an id is missing or has another view
 * type.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class SelectKechengTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectKechengTwoActivity target;

  @UiThread
  public SelectKechengTwoActivity_ViewBinding(SelectKechengTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectKechengTwoActivity_ViewBinding(SelectKechengTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvKechengName = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_name, "field 'tvKechengName'", TextView.class);
    target.llTiKu = Utils.findRequiredViewAsType(source, R.id.ll_tiku_zhuanye, "field 'llTiKu'", RelativeLayout.class);
    target.recySelectKecheng = Utils.findRequiredViewAsType(source, R.id.recy_select_kecheng, "field 'recySelectKecheng'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectKechengTwoActivity target = this.target;
    // unbind works once; the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKechengName = null;
    target.llTiKu = null;
    target.recySelectKecheng = null;

    super.unbind();
  }
}
