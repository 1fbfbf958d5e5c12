/*
 * Binds the activity's views by id into its fields and routes clicks on tvRight to clickview,
 * after the base binding has run through super. Each lookup is required, so a layout missing any
 * of these ids makes the constructor throw. unbind reverses this: it nulls every field and the
 * click listener, and a second call throws because the target is already cleared.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class ZiXunXiangqingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZiXunXiangqingActivity target;

  private View tvRightView;

  @UiThread
  public ZiXunXiangqingActivity_ViewBinding(ZiXunXiangqingActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiXunXiangqingActivity_ViewBinding(ZiXunXiangqingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llBiaoTi = Utils.findRequiredViewAsType(source, R.id.ll_biaoti, "field 'llBiaoTi'", LinearLayout.class);
    target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_voice_title, "field 'tvVoiceTitle'", TextView.class);
    target.pbJinDu = Utils.findRequiredViewAsType(source, R.id.pb_jindu, "field 'pbJinDu'", ProgressBar.class);
    target.tvVoiceStartTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceStartTime'", TextView.class);
    target.tvVoiceZongTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_zong_time, "field 'tvVoiceZongTime'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_zixun_xiang, "field 'webview'", WebView.class);
    target.tvZixunTime = Utils.findRequiredViewAsType(source, R.id.tv_zixun_time_info, "field 'tvZixunTime'", TextView.class);
    target.ivYinPin = Utils.findRequiredViewAsType(source, R.id.iv_yinpin, "field 'ivYinPin'", ImageView.class);
    target.ivKeFuFab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivKeFuFab'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.tvRight, "method 'clickview'");
    tvRightView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap opens one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZiXunXiangqingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind hit the exception above.
    this.target = null;

    target.llBiaoTi = null;
    target.tvVoiceTitle = null;
    target.pbJinDu = null;
    target.tvVoiceStartTime = null;
    target.tvVoiceZongTime = null;
    target.webview = null;
    target.tvZixunTime = null;
    target.ivYinPin = null;
    target.ivKeFuFab = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;

    super.unbind();
  }
}
