/*
 * Binds ApplicationDealersActivity's six view fields to their layout views by id, and clears them
 * again on unbind.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class ApplicationDealersActivity_ViewBinding implements Unbinder {
  private ApplicationDealersActivity target;

  @UiThread
  public ApplicationDealersActivity_ViewBinding(ApplicationDealersActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationDealersActivity_ViewBinding(ApplicationDealersActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain all six ids.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootLl'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.imgBusiness = Utils.findRequiredViewAsType(source, R.id.img_business, "field 'imgBusiness'", ImageView.class);
    target.imageZ = Utils.findRequiredViewAsType(source, R.id.img_card_z, "field 'imageZ'", ImageView.class);
    target.imageF = Utils.findRequiredViewAsType(source, R.id.img_card_f, "field 'imageF'", ImageView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationDealersActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rootLl = null;
    target.editPhone = null;
    target.imgBusiness = null;
    target.imageZ = null;
    target.imageF = null;
    target.btSubmit = null;
  }
}
