/*
 * Connects each view field of AddBankCardActivity to its view in the layout by id, and clears them
 * again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws an
 * exception naming the field if the id is missing or the view has another type. After unbind every
 * bound field is null, so they must not be used afterwards.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
    target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_bank_number, "field 'editCardNumber'", EditText.class);
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_bank_phone, "field 'editUserPhone'", EditText.class);
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editVerifyCode'", EditText.class);
    target.btVerify = Utils.findRequiredViewAsType(source, R.id.bt_verify, "field 'btVerify'", Button.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'btConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserName = null;
    target.editBankName = null;
    target.editCardNumber = null;
    target.editUserPhone = null;
    target.editVerifyCode = null;
    target.btVerify = null;
    target.btConfirm = null;
  }
}
