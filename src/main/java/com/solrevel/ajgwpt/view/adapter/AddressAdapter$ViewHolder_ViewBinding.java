/*
 * Binds the six views of an address row to the matching fields of an AddressAdapter.ViewHolder by
 * resource id, and clears them again on unbind. The constructor looks each id up under the source
 * view and casts it to the field's type, so a missing or mistyped view fails at bind time rather
 * than at first use. unbind nulls the fields and the stored target.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings are already cleared.
   */
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_address_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.text_address_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'tvAddress'", TextView.class);
    target.imEdit = Utils.findRequiredViewAsType(source, R.id.image_edit, "field 'imEdit'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.text_delete, "field 'tvDelete'", TextView.class);
    target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.text_default_address, "field 'tvDefaultAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call throws at the check above instead of
    // silently running again.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.imEdit = null;
    target.tvDelete = null;
    target.tvDefaultAddress = null;
  }
}
