/*
 * Fills eighteen view fields of an OrderDetailsActivity: three address texts, order number and
 * status, three action texts, five amount texts from tvAllGoodsFee to tvOrderFee, the payment
 * type, two time texts, a ShowAllListView of goods and a bottom RelativeLayout. Every lookup
 * searches one root view and runs on the UI thread. unbind() nulls the same eighteen fields, and
 * the activity must not use them afterwards.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.view.definedView.ShowAllListView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.text_address_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.text_address_phone, "field 'tvUserPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // tvSaleAfter and tvBuyAgain come from ids with a bt_ prefix but are bound as TextView; a
    // Button there still casts, because Button extends TextView.
    target.tvSaleAfter = Utils.findRequiredViewAsType(source, R.id.bt_apply_sale_after, "field 'tvSaleAfter'", TextView.class);
    target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.bt_buy_again, "field 'tvBuyAgain'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.tvAllGoodsFee = Utils.findRequiredViewAsType(source, R.id.tv_all_goods_fee, "field 'tvAllGoodsFee'", TextView.class);
    target.tvSendFee = Utils.findRequiredViewAsType(source, R.id.tv_send_fee, "field 'tvSendFee'", TextView.class);
    // The field name and the id differ here, tvCouponDiscount against tv_reduce_coupon, so follow
    // the id when tracing the layout.
    target.tvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_reduce_coupon, "field 'tvCouponDiscount'", TextView.class);
    target.tvMemberDiscount = Utils.findRequiredViewAsType(source, R.id.tv_member_discount, "field 'tvMemberDiscount'", TextView.class);
    target.tvOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_order_total_fee, "field 'tvOrderFee'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // The id is spelled tv_order_crate_time and has to match the layout exactly as written.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_crate_time, "field 'tvOrderTime'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    // lvGoods must be the app's ShowAllListView; a plain ListView at slv_goods_list fails the
    // cast.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.slv_goods_list, "field 'lvGoods'", ShowAllListView.class);
    target.reBottom = Utils.findRequiredViewAsType(source, R.id.re_bottom, "field 'reBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, then clear, then reset the fields: this order lets the guard catch a repeat call
    // while the fields can still be nulled.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvAddress = null;
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvSaleAfter = null;
    target.tvBuyAgain = null;
    target.tvDeleteOrder = null;
    target.tvAllGoodsFee = null;
    target.tvSendFee = null;
    target.tvCouponDiscount = null;
    target.tvMemberDiscount = null;
    target.tvOrderFee = null;
    target.tvPayType = null;
    target.tvOrderTime = null;
    target.tvSendTime = null;
    target.lvGoods = null;
    target.reBottom = null;
  }
}
