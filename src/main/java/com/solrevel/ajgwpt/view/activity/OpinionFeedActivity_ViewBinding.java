/*
 * Binds the feedback text box and submit button of an OpinionFeedActivity and drops both on
 * unbind().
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

public class OpinionFeedActivity_ViewBinding implements Unbinder {
  private OpinionFeedActivity target;

  @UiThread
  public OpinionFeedActivity_ViewBinding(OpinionFeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionFeedActivity_ViewBinding(OpinionFeedActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view raises an error naming the field, here editOpinion.
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionFeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, this binding cannot be reused; binding again needs a new instance.
    this.target = null;

    target.editOpinion = null;
    target.btSubmit = null;
  }
}
