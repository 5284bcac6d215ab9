/*
 * Binds two RelativeLayout rows and two content text views, ids re_xt_message, re_jy_message,
 * text_xt_content and text_jy_content, onto a MessageActivity and clears them on unbind().
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Passing no root means the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // The rows are cast to RelativeLayout, so the layout must keep that container type at these
    // ids.
    target.rlXtMessage = Utils.findRequiredViewAsType(source, R.id.re_xt_message, "field 'rlXtMessage'", RelativeLayout.class);
    target.rlJyMessage = Utils.findRequiredViewAsType(source, R.id.re_jy_message, "field 'rlJyMessage'", RelativeLayout.class);
    target.tvXtContent = Utils.findRequiredViewAsType(source, R.id.text_xt_content, "field 'tvXtContent'", TextView.class);
    target.tvJyContent = Utils.findRequiredViewAsType(source, R.id.text_jy_content, "field 'tvJyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the resets below after this.target is
    // cleared.
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlXtMessage = null;
    target.rlJyMessage = null;
    target.tvXtContent = null;
    target.tvJyContent = null;
  }
}
