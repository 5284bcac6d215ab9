/*
 * Binds GetCashActivity's four view fields to the views with matching ids under a root view, the
 * activity's decor view by default, and nulls them again in unbind.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class GetCashActivity_ViewBinding implements Unbinder {
  private GetCashActivity target;

  @UiThread
  public GetCashActivity_ViewBinding(GetCashActivity target) {
    // The window's decor view holds the whole activity layout, so every bound id can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCashActivity_ViewBinding(GetCashActivity target, View source) {
    this.target = target;

    // Fails if an id is absent or its view is not of the given class, and the quoted field name
    // appears in the error message.
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.text_card, "field 'tvCard'", TextView.class);
    target.editCash = Utils.findRequiredViewAsType(source, R.id.edit_cash, "field 'editCash'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'tvBalance'", TextView.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.button_sure, "field 'btSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCashActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCard = null;
    target.editCash = null;
    target.tvBalance = null;
    target.btSure = null;
  }
}
