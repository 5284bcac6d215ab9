/*
 * Connects CommonInputActivity's editInput and btConfirm fields to their views, and clears them
 * again on unbind.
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

public class CommonInputActivity_ViewBinding implements Unbinder {
  private CommonInputActivity target;

  @UiThread
  public CommonInputActivity_ViewBinding(CommonInputActivity target) {
    // With no root given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonInputActivity_ViewBinding(CommonInputActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view is missing or of another type.
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonInputActivity target = this.target;
    // A second unbind is an error; target is nulled first so that a repeat call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInput = null;
    target.btConfirm = null;
  }
}
