/*
 * Binds the fragment's cart list, pull-to-refresh scroll view, select and buy buttons, order total
 * text and empty-state layout from the inflated view into the fragment's fields, and clears them
 * again on unbind. The constructor needs the source view to exist already, and unbind may run only
 * once per binding.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.view.definedView.ListViewCompat;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  @UiThread
  public ShopCarFragment_ViewBinding(ShopCarFragment target, View source) {
    this.target = target;

    target.lvShopCar = Utils.findRequiredViewAsType(source, R.id.list_shop_car, "field 'lvShopCar'", ListViewCompat.class);
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refreshScrollView, "field 'refreshScrollView'", PullToRefreshScrollView.class);
    target.btSelected = Utils.findRequiredViewAsType(source, R.id.button_selected, "field 'btSelected'", Button.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.text_order_money, "field 'tvOrderMoney'", TextView.class);
    target.btBuy = Utils.findRequiredViewAsType(source, R.id.bt_buy, "field 'btBuy'", Button.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvShopCar = null;
    target.refreshScrollView = null;
    target.btSelected = null;
    target.tvOrderMoney = null;
    target.btBuy = null;
    target.llNoData = null;
  }
}
