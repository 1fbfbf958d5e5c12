/*
 * Binds the correction-detail activity's four view fields (two text views, the picture row and the
 * large image) to its layout, and clears them on unbind. Each lookup throws if an id is missing or
 * the view has the wrong type. unbind nulls the fields, which is what the null check on
 * tvJiuCuoLaiYuan in the activity's response handler depends on; a second unbind throws.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class JiuCuoXingQingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JiuCuoXingQingActivity target;

  @UiThread
  public JiuCuoXingQingActivity_ViewBinding(JiuCuoXingQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiuCuoXingQingActivity_ViewBinding(JiuCuoXingQingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvJiuCuoLaiYuan = Utils.findRequiredViewAsType(source, R.id.tv_jiucuo_laiyuan, "field 'tvJiuCuoLaiYuan'", TextView.class);
    target.tvJiuCuoNeiRong = Utils.findRequiredViewAsType(source, R.id.tv_jiucuo_neirong, "field 'tvJiuCuoNeiRong'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_jiucuo_xiangqing, "field 'recyclerView'", RecyclerView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    JiuCuoXingQingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJiuCuoLaiYuan = null;
    target.tvJiuCuoNeiRong = null;
    target.recyclerView = null;
    target.ivShow = null;

    super.unbind();
  }
}
