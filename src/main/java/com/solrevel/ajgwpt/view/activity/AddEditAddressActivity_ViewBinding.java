/*
 * Finds the address form's four text inputs and its submit button under a given root view and
 * stores them on an AddEditAddressActivity; unbind() later drops all five references. The activity
 * may rely on these fields only between the constructor and unbind().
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

public class AddEditAddressActivity_ViewBinding implements Unbinder {
  private AddEditAddressActivity target;

  @UiThread
  public AddEditAddressActivity_ViewBinding(AddEditAddressActivity target) {
    // The decor view covers the whole window, so ids placed by the content layout are reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditAddressActivity_ViewBinding(AddEditAddressActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when the id is absent or the
    // view is not an EditText.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditAddressActivity target = this.target;
    // unbind() works only once: this null check rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.editAddress = null;
    target.editNumber = null;
    target.btSubmit = null;
  }
}
