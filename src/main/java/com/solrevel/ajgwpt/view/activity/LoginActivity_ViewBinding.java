/*
 * Binds ten views of the login screen into a LoginActivity: phone and password inputs, the note
 * text and its container, texts for a forgotten password and SMS login, the text views tvQQ, tvWx
 * and tvWb, and the login button. Lookups use the given root, or the window's decor view when only
 * the activity is passed. All ten fields are valid from construction until unbind(), which nulls
 * them and refuses a second call.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The reset-password screen uses the same edit_phone id; each binding searches only its own
    // root, so the two do not clash.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.text_note, "field 'tvNote'", TextView.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.text_forget_password, "field 'forgetPassword'", TextView.class);
    target.loginBySms = Utils.findRequiredViewAsType(source, R.id.text_login_by_sms, "field 'loginBySms'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.text_qq, "field 'tvQQ'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.text_wx, "field 'tvWx'", TextView.class);
    target.tvWb = Utils.findRequiredViewAsType(source, R.id.text_wb, "field 'tvWb'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'btLogin'", Button.class);
    // llNote is bound after btLogin here; the order only decides which missing id is reported
    // first.
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editPassword = null;
    target.tvNote = null;
    target.forgetPassword = null;
    target.loginBySms = null;
    target.tvQQ = null;
    target.tvWx = null;
    target.tvWb = null;
    target.btLogin = null;
    target.llNote = null;
  }
}
