/*
 * Fills the view fields of StudentWenActivity by id from a root view and connects taps on the
 * ivNotice icon to clickView through a debouncing listener. unbind later nulls those fields and
 * removes the listener.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class StudentWenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudentWenActivity target;

  private View ivNoticeView;

  @UiThread
  public StudentWenActivity_ViewBinding(StudentWenActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentWenActivity_ViewBinding(final StudentWenActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerViewHeng = Utils.findRequiredViewAsType(source, R.id.recy_xuesheng_heng, "field 'recyclerViewHeng'", RecyclerView.class);
    target.recyclerViewShu = Utils.findRequiredViewAsType(source, R.id.recy_xuesheng_shu, "field 'recyclerViewShu'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.near_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivKeFuFab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuFab'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvMsgCounts, "field 'tvVoice'", TextView.class);
    // The ivNotice view is looked up once and serves both as the ivVoice field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.ivNotice, "field 'ivVoice' and method 'clickView'");
    target.ivVoice = Utils.castView(view, R.id.ivNotice, "field 'ivVoice'", ImageView.class);
    ivNoticeView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentWenActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHeng = null;
    target.recyclerViewShu = null;
    target.swipeRefreshLayout = null;
    target.ivKeFuFab = null;
    target.tvVoice = null;
    target.ivVoice = null;

    // Removing the listener stops the view from holding the activity through the click callback.
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;

    super.unbind();
  }
}
