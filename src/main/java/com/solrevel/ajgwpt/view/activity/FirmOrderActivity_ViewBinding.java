/*
 * Binds FirmOrderActivity's four view fields to the views with matching ids under a root view, the
 * activity's decor view by default, and nulls them again in unbind.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class FirmOrderActivity_ViewBinding implements Unbinder {
  private FirmOrderActivity target;

  @UiThread
  public FirmOrderActivity_ViewBinding(FirmOrderActivity target) {
    // The decor view is the window's top view, so any id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmOrderActivity_ViewBinding(FirmOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.rbAmount = Utils.findRequiredViewAsType(source, R.id.rb_amount, "field 'rbAmount'", RadioButton.class);
    target.rbWeiXin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeiXin'", RadioButton.class);
    target.rbAlipy = Utils.findRequiredViewAsType(source, R.id.rb_alipy, "field 'rbAlipy'", RadioButton.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmOrderActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAmount = null;
    target.rbWeiXin = null;
    target.rbAlipy = null;
    target.btPay = null;
  }
}
