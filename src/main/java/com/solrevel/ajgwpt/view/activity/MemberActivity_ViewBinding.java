/*
 * Finds MemberActivity's avatar, name, grade, plan list and recharge button by id in a root view,
 * casts each and stores it in the activity's field. unbind clears them and the stored activity,
 * and may run only once.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // The window's decor view serves as root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type.
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.text_grade, "field 'tvGrade'", TextView.class);
    target.lvVipList = Utils.findRequiredViewAsType(source, R.id.lv_vip_list, "field 'lvVipList'", ListView.class);
    target.btRecharge = Utils.findRequiredViewAsType(source, R.id.button_recharge, "field 'btRecharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imAvatar = null;
    target.tvName = null;
    target.tvGrade = null;
    target.lvVipList = null;
    target.btRecharge = null;
  }
}
