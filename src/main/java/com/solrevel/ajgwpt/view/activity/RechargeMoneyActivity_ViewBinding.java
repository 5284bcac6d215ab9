/*
 * Stores the amount field and the two payment buttons in the recharge activity, and routes clicks
 * on the submit button to its onClick. unbind clears the fields and removes that listener.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class RechargeMoneyActivity_ViewBinding implements Unbinder {
  private RechargeMoneyActivity target;

  /**
   * Kept so unbind can take the click listener off the button.
   */
  private View btSubmitView;

  @UiThread
  public RechargeMoneyActivity_ViewBinding(RechargeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeMoneyActivity_ViewBinding(final RechargeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbAlipy = Utils.findRequiredViewAsType(source, R.id.rb_alipy, "field 'rbAlipy'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    btSubmitView = view;
    // The debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMoney = null;
    target.rbWeixin = null;
    target.rbAlipy = null;

    // Removes the listener, since it holds a reference to the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
