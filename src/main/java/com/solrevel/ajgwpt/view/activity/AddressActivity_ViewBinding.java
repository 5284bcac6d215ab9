/*
 * Looks up the address list, a ListViewCompat, and the add-address row for an AddressActivity, and
 * nulls both when unbound.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.view.definedView.ListViewCompat;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    // The view found at list_address is cast to ListViewCompat, so the layout must declare that
    // class or a subclass there.
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'lvAddress'", ListViewCompat.class);
    target.addAddress = Utils.findRequiredViewAsType(source, R.id.line_add_address, "field 'addAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is read into a local before this.target is cleared, so its fields can still be
    // reset afterwards.
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAddress = null;
    target.addAddress = null;
  }
}
