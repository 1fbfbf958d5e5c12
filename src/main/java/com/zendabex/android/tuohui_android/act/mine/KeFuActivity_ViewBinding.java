/*
 * Finds each annotated view of KeFuActivity under the given root, stores it in the activity's
 * field, and nulls those fields again on unbind. The parent binding handles the views declared for
 * BaseActivity.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class KeFuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KeFuActivity target;

  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type;
    // the quoted string names the field in that message.
    target.recyKefu = Utils.findRequiredViewAsType(source, R.id.recy_kefu, "field 'recyKefu'", RecyclerView.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvKefuCity = Utils.findRequiredViewAsType(source, R.id.tv_kefu_city, "field 'tvKefuCity'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ll_shuru = Utils.findRequiredViewAsType(source, R.id.ll_shuru, "field 'll_shuru'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KeFuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.recyKefu = null;
    target.ivSend = null;
    target.etContent = null;
    target.tvKefuCity = null;
    target.viewLine = null;
    target.ll_shuru = null;

    // The parent's bindings are released after this class's own fields.
    super.unbind();
  }
}
