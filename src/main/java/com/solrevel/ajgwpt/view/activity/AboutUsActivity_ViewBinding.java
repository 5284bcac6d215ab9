/*
 * Binds the about screen's six views into fields of an AboutUsActivity and clears them again. A
 * binding is built with the activity, or with a root view to search, and holds the activity until
 * unbind() is called once. Every lookup goes through Butter Knife's Utils, which fails at bind
 * time when an id is missing from the layout or the view has another type.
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

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // With no root given, lookups search the window's decor view, so the content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    target.reVersion = Utils.findRequiredViewAsType(source, R.id.re_version, "field 'reVersion'", RelativeLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'tvComment'", TextView.class);
    target.reWxNumber = Utils.findRequiredViewAsType(source, R.id.re_wx_number, "field 'reWxNumber'", RelativeLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'tvAgreement'", TextView.class);
    target.tvWxNumber = Utils.findRequiredViewAsType(source, R.id.text_wx_number, "field 'tvWxNumber'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity target = this.target;
    // Because this.target is cleared right after this check, a second unbind() throws here instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reVersion = null;
    target.tvComment = null;
    target.reWxNumber = null;
    target.tvAgreement = null;
    target.tvWxNumber = null;
    target.tvVersion = null;
  }
}
