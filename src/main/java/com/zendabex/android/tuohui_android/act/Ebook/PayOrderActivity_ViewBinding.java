/*
 * Connects PayOrderActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each id in the source view, casts it to the field's declared type, and
 * gives clickable views a debouncing listener that forwards to target.clickView. unbind reverses
 * this: it clears the target's view fields, detaches every stored listener, then lets the base
 * binding clean up.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class PayOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayOrderActivity target;

  /**
   * Each …View field keeps a clicked view so that unbind can detach its listener.
   */
  private View ivVipPayView;

  private View includeAddressView;

  private View ivSelectXieyiView;

  private View tvXieyiGoumaiView;

  private View tvXueyuanXuzhiView;

  private View tvCommitLoginView;

  private View ivKefuFabView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Using the window's decor view as the source lets the lookups reach every view in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    // The base binding binds the inherited BaseActivity views first, before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout change fails at bind time and not at first use.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_goumai_button, "field 'llLayout'", LinearLayout.class);
    target.llFenge = Utils.findRequiredViewAsType(source, R.id.iv_goumai_shuxian, "field 'llFenge'", ImageView.class);
    // The description string names both the field and the method, so an error message shows what
    // needed this view.
    view = Utils.findRequiredView(source, R.id.iv_select_xieyi, "field 'ivsecletXieyi' and method 'clickView'");
    target.ivsecletXieyi = Utils.castView(view, R.id.iv_select_xieyi, "field 'ivsecletXieyi'", ImageView.class);
    ivSelectXieyiView = view;
    // DebouncingOnClickListener ignores a quick repeat tap, so a double tap on commit starts
    // payment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_login, "field 'btnCommit' and method 'clickView'");
    target.btnCommit = Utils.castView(view, R.id.tv_commit_login, "field 'btnCommit'", Button.class);
    tvCommitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu_fab, "field 'ivKefuTab' and method 'clickView'");
    target.ivKefuTab = Utils.castView(view, R.id.iv_kefu_fab, "field 'ivKefuTab'", ImageView.class);
    ivKefuFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_include_order_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.tv_include_order_phone, "field 'userPhone'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.tv_include_order_address, "field 'userAddress'", TextView.class);
    target.ivTaoCan = Utils.findRequiredViewAsType(source, R.id.iv_taocan, "field 'ivTaoCan'", ImageView.class);
    target.tvTaoCanMingcheng = Utils.findRequiredViewAsType(source, R.id.tv_taocanmingcheng, "field 'tvTaoCanMingcheng'", TextView.class);
    target.tvTaoCanPrice = Utils.findRequiredViewAsType(source, R.id.tv_taocan_price, "field 'tvTaoCanPrice'", TextView.class);
    target.tvBeiZhu = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_beizhu, "field 'tvBeiZhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.include_address, "field 'llAddress' and method 'clickView'");
    target.llAddress = Utils.castView(view, R.id.include_address, "field 'llAddress'", LinearLayout.class);
    includeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This view only triggers clickView and has no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_vip_pay, "method 'clickView'");
    ivVipPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi_goumai, "method 'clickView'");
    tvXieyiGoumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xueyuan_xuzhi, "method 'clickView'");
    tvXueyuanXuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset so that a failure partway through still marks
    // the binding as released.
    this.target = null;

    target.llLayout = null;
    target.llFenge = null;
    target.ivsecletXieyi = null;
    target.btnCommit = null;
    target.ivKefuTab = null;
    target.userName = null;
    target.userPhone = null;
    target.userAddress = null;
    target.ivTaoCan = null;
    target.tvTaoCanMingcheng = null;
    target.tvTaoCanPrice = null;
    target.tvBeiZhu = null;
    target.llAddress = null;

    // Removing each listener drops the views' reference to the activity through target.clickView.
    ivVipPayView.setOnClickListener(null);
    ivVipPayView = null;
    includeAddressView.setOnClickListener(null);
    includeAddressView = null;
    ivSelectXieyiView.setOnClickListener(null);
    ivSelectXieyiView = null;
    tvCommitLoginView.setOnClickListener(null);
    tvCommitLoginView = null;
    tvXueyuanXuzhiView.setOnClickListener(null);
    tvXueyuanXuzhiView = null;
    tvXieyiGoumaiView.setOnClickListener(null);
    tvXieyiGoumaiView = null;
    ivKefuFabView.setOnClickListener(null);
    ivKefuFabView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
