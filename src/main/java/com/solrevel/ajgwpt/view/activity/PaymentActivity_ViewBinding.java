/*
 * Connects PaymentActivity's annotated view fields to views in its layout and releases them again.
 * The constructor finds each id under a root view and assigns the typed result directly into the
 * activity's package-visible fields. unbind reverses this by setting each field to null. One
 * binding object serves one activity for a single bind and unbind cycle.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as already cleared.
   */
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // With no root given, the search starts from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and to match the named class, or it throws.
    // The quoted field name is used only in that error message.
    target.ivPaymentStatus = Utils.findRequiredViewAsType(source, R.id.iv_payment_status, "field 'ivPaymentStatus'", ImageView.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tvPaymentStatus'", TextView.class);
    target.ivPaymentDes = Utils.findRequiredViewAsType(source, R.id.iv_payment_des, "field 'ivPaymentDes'", TextView.class);
    target.ivPaymentNo = Utils.findRequiredViewAsType(source, R.id.iv_payment_no, "field 'ivPaymentNo'", TextView.class);
    target.ivPaymentStyle = Utils.findRequiredViewAsType(source, R.id.iv_payment_style, "field 'ivPaymentStyle'", TextView.class);
    // Number and name views are bound here even though PaymentActivity never writes to them.
    target.ivPaymentNumber = Utils.findRequiredViewAsType(source, R.id.iv_payment_number, "field 'ivPaymentNumber'", TextView.class);
    target.ivPaymentName = Utils.findRequiredViewAsType(source, R.id.iv_payment_name, "field 'ivPaymentName'", TextView.class);
    target.ivPaymentMoney = Utils.findRequiredViewAsType(source, R.id.iv_payment_money, "field 'ivPaymentMoney'", TextView.class);
    target.tvResetPay = Utils.findRequiredViewAsType(source, R.id.tv_reset_pay, "field 'tvResetPay'", TextView.class);
    target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    target.lvBtn = Utils.findRequiredViewAsType(source, R.id.lv_btn, "field 'lvBtn'", LinearLayout.class);
    target.tvShopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call to unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding on to its views after this point.
    target.ivPaymentStatus = null;
    target.tvPaymentStatus = null;
    target.ivPaymentDes = null;
    target.ivPaymentNo = null;
    target.ivPaymentStyle = null;
    target.ivPaymentNumber = null;
    target.ivPaymentName = null;
    target.ivPaymentMoney = null;
    target.tvResetPay = null;
    target.tvBackHome = null;
    target.lvBtn = null;
    target.tvShopping = null;
  }
}
