/*
 * Butter Knife view binding for OrderInfoActivity. The constructor looks up each bound id under a
 * root view and assigns the view, cast to the field's type, to the matching activity field. unbind
 * nulls those fields and then lets the base binding clear its own, and each binding may be unbound
 * only once.
 */
package com.zendabex.android.tuohui_android.act.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity_ViewBinding;

public class OrderInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderInfoActivity target;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    // The base class binds its own views before this class binds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing under source or
    // its view has a different class, and the quoted field name appears in that message.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvUserAddress'", TextView.class);
    target.tvWuLiuGongSi = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_gongsi, "field 'tvWuLiuGongSi'", TextView.class);
    target.tvWuLiuDanHao = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_danhao, "field 'tvWuLiuDanHao'", TextView.class);
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    // tvBookPrice is bound to R.id.tv_zixun_shijian, so the price text is written into that view.
    target.tvBookPrice = Utils.findRequiredViewAsType(source, R.id.tv_zixun_shijian, "field 'tvBookPrice'", TextView.class);
    target.tvBeiZhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeiZhu'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvQuXiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao_xiangqing, "field 'tvQuXiao'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_xiangqing, "field 'tvPay'", TextView.class);
    target.llMineInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_info, "field 'llMineInfo'", LinearLayout.class);
    target.llWuLiuInfo = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_info, "field 'llWuLiuInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvWuLiuGongSi = null;
    target.tvWuLiuDanHao = null;
    target.ivBook = null;
    target.tvBookName = null;
    target.tvBookPrice = null;
    target.tvBeiZhu = null;
    target.llState = null;
    target.tvQuXiao = null;
    target.tvPay = null;
    target.llMineInfo = null;
    target.llWuLiuInfo = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
