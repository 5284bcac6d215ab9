/*
 * Binds the fourteen views of the order-submission screen into a SubmitOrderActivity: the goods
 * list, the two price texts, the address block and its texts, the arrival-time row, the ticket
 * row, the submit text and the root layout. Every lookup is required and typed, so a missing id or
 * another view class fails at binding time; unbind nulls all fourteen fields and throws if called
 * twice.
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

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // The decor view is the search root here, so the content layout has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target, View source) {
    this.target = target;

    // The found view must be a ShowAllListView or a subclass of it, or the lookup throws.
    target.alvOrderGoods = Utils.findRequiredViewAsType(source, R.id.alv_order_goods, "field 'alvOrderGoods'", ShowAllListView.class);
    // tvGoodsPerice reads the id tv_goods_price while tvOrderPerice reads tv_order_perice; the ids
    // are spelled differently, so each must be copied exactly.
    target.tvGoodsPerice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPerice'", TextView.class);
    target.tvOrderPerice = Utils.findRequiredViewAsType(source, R.id.tv_order_perice, "field 'tvOrderPerice'", TextView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.rlSelectTime = Utils.findRequiredViewAsType(source, R.id.rl_select_time, "field 'rlSelectTime'", RelativeLayout.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    // rootLl is bound to the layout whose id names the activity itself, as a RelativeLayout.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.activity_submit_order, "field 'rootLl'", RelativeLayout.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_get_ticket, "field 'tvTicket'", TextView.class);
    target.reGetTicket = Utils.findRequiredViewAsType(source, R.id.re_get_ticket, "field 'reGetTicket'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alvOrderGoods = null;
    target.tvGoodsPerice = null;
    target.tvOrderPerice = null;
    target.tvAddAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.rlSelectTime = null;
    target.tvSubmitOrder = null;
    target.rootLl = null;
    target.tvArriveTime = null;
    target.tvTicket = null;
    target.reGetTicket = null;
  }
}
