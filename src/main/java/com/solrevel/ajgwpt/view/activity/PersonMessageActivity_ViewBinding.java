/*
 * Binds PersonMessageActivity's view fields to views found by id under a root view, and clears
 * them on unbind. Each lookup casts to the field's declared type and throws if the view is absent
 * or of another class. Setting target to null inside unbind makes a second call throw instead of
 * running again.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class PersonMessageActivity_ViewBinding implements Unbinder {
  private PersonMessageActivity target;

  @UiThread
  public PersonMessageActivity_ViewBinding(PersonMessageActivity target) {
    // Without an explicit root, lookups search the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMessageActivity_ViewBinding(PersonMessageActivity target, View source) {
    this.target = target;

    // rootLl is the layout root, which the activity uses as the anchor for the photo popup.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.activity_person_message, "field 'rootLl'", LinearLayout.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.relativeLayout_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.rlNickName = Utils.findRequiredViewAsType(source, R.id.relativeLayout_nick_name, "field 'rlNickName'", RelativeLayout.class);
    target.rlUserSex = Utils.findRequiredViewAsType(source, R.id.relativeLayout_user_sex, "field 'rlUserSex'", RelativeLayout.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.text_nick_name, "field 'tvNickName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.text_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.text_user_phone, "field 'tvUserPhone'", TextView.class);
    target.btExit = Utils.findRequiredViewAsType(source, R.id.button_exit, "field 'btExit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMessageActivity target = this.target;
    // Guards against unbinding the same activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer refers to its views after unbinding.
    target.rootLl = null;
    target.rlAvatar = null;
    target.rlNickName = null;
    target.rlUserSex = null;
    target.imAvatar = null;
    target.tvNickName = null;
    target.tvUserSex = null;
    target.tvUserPhone = null;
    target.btExit = null;
  }
}
