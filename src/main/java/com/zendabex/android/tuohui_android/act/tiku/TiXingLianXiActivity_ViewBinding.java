/*
 * Connects TiXingLianXiActivity to its layout. The constructor looks up six views into the
 * activity's fields and attaches click listeners to five tiles, all of which forward to clickView.
 * It keeps each tile so that unbind can detach it. Lookups throw if an id is missing from the
 * layout, and unbind clears the fields and listeners and can succeed only once.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class TiXingLianXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private TiXingLianXiActivity target;

  private View llDanxuanView;

  private View llDuoxuanView;

  private View llPanduanView;

  private View llJiedatiView;

  private View llTiankongtiView;

  @UiThread
  public TiXingLianXiActivity_ViewBinding(TiXingLianXiActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXingLianXiActivity_ViewBinding(final TiXingLianXiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_ebook_jianjie_bg, "field 'ivBg'", ImageView.class);
    target.tvEbookJianJieName = Utils.findRequiredViewAsType(source, R.id.tv_ebook_jianjie_name, "field 'tvEbookJianJieName'", TextView.class);
    target.tvEbookJianJieInfo = Utils.findRequiredViewAsType(source, R.id.tv_ebook_jianjie_info, "field 'tvEbookJianJieInfo'", TextView.class);
    target.tvEbookFengXiangNum = Utils.findRequiredViewAsType(source, R.id.tv_ebook_jianjie_fenxiang, "field 'tvEbookFengXiangNum'", TextView.class);
    target.llJianJie = Utils.findRequiredViewAsType(source, R.id.ll_ebook_jianjie, "field 'llJianJie'", LinearLayout.class);
    target.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_kefu_fab, "field 'ivTab'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_danxuan, "method 'clickView'");
    llDanxuanView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap on any tile opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_duoxuan, "method 'clickView'");
    llDuoxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_panduan, "method 'clickView'");
    llPanduanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiedati, "method 'clickView'");
    llJiedatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiankongti, "method 'clickView'");
    llTiankongtiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and then nulling target before anything else makes a repeat call fail fast.
    TiXingLianXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvEbookJianJieName = null;
    target.tvEbookJianJieInfo = null;
    target.tvEbookFengXiangNum = null;
    target.llJianJie = null;
    target.ivTab = null;

    // Removing the listeners stops the tile views from holding references into the activity.
    llDanxuanView.setOnClickListener(null);
    llDanxuanView = null;
    llDuoxuanView.setOnClickListener(null);
    llDuoxuanView = null;
    llPanduanView.setOnClickListener(null);
    llPanduanView = null;
    llJiedatiView.setOnClickListener(null);
    llJiedatiView = null;
    llTiankongtiView.setOnClickListener(null);
    llTiankongtiView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
