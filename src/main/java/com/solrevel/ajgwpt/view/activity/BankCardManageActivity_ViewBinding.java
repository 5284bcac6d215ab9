/*
 * Binds the single bank-card ListView of a BankCardManageActivity and releases it on unbind().
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class BankCardManageActivity_ViewBinding implements Unbinder {
  private BankCardManageActivity target;

  @UiThread
  public BankCardManageActivity_ViewBinding(BankCardManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManageActivity_ViewBinding(BankCardManageActivity target, View source) {
    this.target = target;

    // A missing list_bank_card id raises an error at bind time, so the field is never left null
    // after a successful bind.
    target.lvBankCard = Utils.findRequiredViewAsType(source, R.id.list_bank_card, "field 'lvBankCard'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds no activity, so a second unbind() fails the check above.
    this.target = null;

    target.lvBankCard = null;
  }
}
