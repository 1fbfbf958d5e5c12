/*
 * Looks up the activity's views by resource id under a source view, casts each to its expected
 * type and stores it in the activity's fields; unbind later clears those fields. The one-argument
 * constructor uses the activity window's decor view as that source, so the content view must
 * already be set. Each lookup throws if the id is missing or the view has another type, and unbind
 * may run only once.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class JiuCuoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JiuCuoActivity target;

  @UiThread
  public JiuCuoActivity_ViewBinding(JiuCuoActivity target) {
    // The decor view is the root of the whole window, so every id set through setContentView can
    // be found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiuCuoActivity_ViewBinding(JiuCuoActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text names the field and appears in the exception message if this view cannot be
    // found.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_xieyi, "field 'llLayout'", LinearLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit_login, "field 'btnCommit'", Button.class);
    target.etJiuCuo = Utils.findRequiredViewAsType(source, R.id.et_jiucuo_shuru, "field 'etJiuCuo'", EditText.class);
    target.ivShangChuan = Utils.findRequiredViewAsType(source, R.id.iv_shangchuan, "field 'ivShangChuan'", ImageView.class);
    target.recyAddPic = Utils.findRequiredViewAsType(source, R.id.recy_add_pic, "field 'recyAddPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JiuCuoActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.btnCommit = null;
    target.etJiuCuo = null;
    target.ivShangChuan = null;
    target.recyAddPic = null;

    // The parent class's bindings are released after this class's own fields.
    super.unbind();
  }
}
