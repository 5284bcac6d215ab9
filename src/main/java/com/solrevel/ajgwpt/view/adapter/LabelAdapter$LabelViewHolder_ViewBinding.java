/*
 * Binds LabelAdapter.LabelViewHolder to its row. The constructor finds the CheckBox with id
 * cb_table in source and stores it as tvLable, and fails if that view is absent or is not a
 * CheckBox. unbind clears the field once and throws on a second call.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class LabelAdapter$LabelViewHolder_ViewBinding implements Unbinder {
  private LabelAdapter.LabelViewHolder target;

  @UiThread
  public LabelAdapter$LabelViewHolder_ViewBinding(LabelAdapter.LabelViewHolder target, View source) {
    this.target = target;

    target.tvLable = Utils.findRequiredViewAsType(source, R.id.cb_table, "field 'tvLable'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelAdapter.LabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLable = null;
  }
}
