/*
 * Looks up the seven order-screen views (five filter radio buttons, the pull-to-refresh order list
 * and the empty-state layout), stores them in OrderFragment's fields, and sets them back to null
 * on unbind.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Runs on the UI thread. Any id missing from source, or bound to a view of another class, makes
   * Butter Knife throw with the field name in its message.
   */
  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.rbtAll = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'rbtAll'", RadioButton.class);
    target.rbtWaitSend = Utils.findRequiredViewAsType(source, R.id.radio_wait_send, "field 'rbtWaitSend'", RadioButton.class);
    target.rbtWaitReceive = Utils.findRequiredViewAsType(source, R.id.radio_wait_receive, "field 'rbtWaitReceive'", RadioButton.class);
    target.rbtWaitComment = Utils.findRequiredViewAsType(source, R.id.radio_wait_comment, "field 'rbtWaitComment'", RadioButton.class);
    target.rbtAfterSale = Utils.findRequiredViewAsType(source, R.id.radio_after_sale, "field 'rbtAfterSale'", RadioButton.class);
    // Must be a PullToRefreshListView, because OrderFragment takes its inner ListView from this
    // view for the adapter.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.list_orders, "field 'refreshListView'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  /**
   * Nulling target first makes a repeated unbind throw IllegalStateException; subclasses that
   * override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtAll = null;
    target.rbtWaitSend = null;
    target.rbtWaitReceive = null;
    target.rbtWaitComment = null;
    target.rbtAfterSale = null;
    target.refreshListView = null;
    target.llNoData = null;
  }
}
