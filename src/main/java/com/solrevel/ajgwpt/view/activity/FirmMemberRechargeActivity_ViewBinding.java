/*
 * Fills FirmMemberRechargeActivity's two payment radio buttons and its pay button from the layout,
 * and clears them again on unbind, which throws if called a second time.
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

public class FirmMemberRechargeActivity_ViewBinding implements Unbinder {
  private FirmMemberRechargeActivity target;

  @UiThread
  public FirmMemberRechargeActivity_ViewBinding(FirmMemberRechargeActivity target) {
    // Searches the whole window, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmMemberRechargeActivity_ViewBinding(FirmMemberRechargeActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type.
    target.rbWeiXin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeiXin'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipy, "field 'rbAlipay'", RadioButton.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmMemberRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbWeiXin = null;
    target.rbAlipay = null;
    target.btPay = null;
  }
}
