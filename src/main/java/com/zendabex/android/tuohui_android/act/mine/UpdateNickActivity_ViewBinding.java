/*
 * Binds UpdateNickActivity's text field and image by id and routes clicks on the tvRight view to
 * the activity's clickview method. unbind reverses both the field assignments and the click
 * listener.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class UpdateNickActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateNickActivity target;

  private View tvRight;

  @UiThread
  public UpdateNickActivity_ViewBinding(UpdateNickActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNickActivity_ViewBinding(final UpdateNickActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick_update, "field 'etNick'", EditText.class);
    target.ivNickFab = Utils.findRequiredViewAsType(source, R.id.mine_nick_fab, "field 'ivNickFab'", ImageView.class);
    View view;
    // findRequiredView throws when no view with id tvRight exists under the root, so the layout
    // must contain it.
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'clickview'");
    tvRight = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not send the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNick = null;
    target.ivNickFab = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the unbound activity.
    tvRight.setOnClickListener(null);
    tvRight = null;

    super.unbind();
  }
}
