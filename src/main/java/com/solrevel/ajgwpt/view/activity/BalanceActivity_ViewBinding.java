/*
 * Wires a BalanceActivity to its balance screen: a CircleProgress, three text views and two
 * buttons, all looked up by id under one root view. The constructor runs on the UI thread and
 * needs the layout to exist already. unbind() releases every view, and calling it twice throws.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.view.definedView.CircleProgress;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    // progress is cast to the app's own CircleProgress, so the layout must declare that type at
    // this id.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgress.class);
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.text_bill, "field 'tvBill'", TextView.class);
    target.tvKf = Utils.findRequiredViewAsType(source, R.id.text_kf, "field 'tvKf'", TextView.class);
    target.btGet = Utils.findRequiredViewAsType(source, R.id.button_get, "field 'btGet'", Button.class);
    target.btRecharge = Utils.findRequiredViewAsType(source, R.id.button_recharge, "field 'btRecharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper means a subclass that overrides unbind() has to call this version so these fields
    // are still cleared.
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvFreeze = null;
    target.tvBill = null;
    target.tvKf = null;
    target.btGet = null;
    target.btRecharge = null;
  }
}
