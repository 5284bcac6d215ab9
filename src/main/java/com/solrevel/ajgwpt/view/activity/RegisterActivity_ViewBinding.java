/*
 * Binds the registration screen's views into fields of a RegisterActivity and clears them again.
 * The constructor looks up each id in the source view and assigns it to the matching field,
 * failing at once if a view is absent or of another type; unbind nulls the same twelve fields and
 * can run only once, since it drops its target first and a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without a given root, the activity's window decor view is searched, so its content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // edit_address is bound as a TextView, not an EditText, so the field in RegisterActivity must
    // be able to hold a TextView.
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'editInviteCode'", EditText.class);
    target.btVerify = Utils.findRequiredViewAsType(source, R.id.bt_verify, "field 'btVerify'", Button.class);
    // The field btRegister takes the view with id button_register; the quoted text only names the
    // field in the error message.
    target.btRegister = Utils.findRequiredViewAsType(source, R.id.button_register, "field 'btRegister'", Button.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.text_wx, "field 'tvWx'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.text_qq, "field 'tvQQ'", TextView.class);
    target.tvWb = Utils.findRequiredViewAsType(source, R.id.text_wb, "field 'tvWb'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.text_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.editPhone = null;
    target.editAddress = null;
    target.editCode = null;
    target.editPassword = null;
    target.editInviteCode = null;
    target.btVerify = null;
    target.btRegister = null;
    target.tvWx = null;
    target.tvQQ = null;
    target.tvWb = null;
    target.llNote = null;
    target.tvNote = null;
  }
}
