/*
 * Binds sixteen views from an inflated layout into MineFragment's fields when constructed, and
 * sets those same fields back to null in unbind so the fragment stops holding them. The
 * constructor runs first and unbind at most once after it.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; kept so unbind can reach them, and set to null by unbind to
   * mark the bindings as cleared.
   */
  private MineFragment target;

  /**
   * Must run on the UI thread. Each lookup finds a view by id under source and casts it to the
   * given class. If an id is missing, or its view has another class, Butter Knife throws with the
   * quoted field description in the message. A layout lacking any of these ids therefore fails
   * here rather than later through a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imAvatar'", ImageView.class);
    target.imGrade = Utils.findRequiredViewAsType(source, R.id.image_grade, "field 'imGrade'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.text_nick_name, "field 'tvNickName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'tvBalance'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.text_collect, "field 'tvCollect'", TextView.class);
    target.linearBalance = Utils.findRequiredViewAsType(source, R.id.line_balance, "field 'linearBalance'", LinearLayout.class);
    target.linearDiscount = Utils.findRequiredViewAsType(source, R.id.line_discount_coupon, "field 'linearDiscount'", LinearLayout.class);
    target.linearCollect = Utils.findRequiredViewAsType(source, R.id.line_collect, "field 'linearCollect'", LinearLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.relativeLayout_address, "field 'rlAddress'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.relativeLayout_comment, "field 'rlComment'", RelativeLayout.class);
    target.rlFriends = Utils.findRequiredViewAsType(source, R.id.relativeLayout_friends, "field 'rlFriends'", RelativeLayout.class);
    target.rlBankCard = Utils.findRequiredViewAsType(source, R.id.relativeLayout_band_card, "field 'rlBankCard'", RelativeLayout.class);
    target.rlOpinion = Utils.findRequiredViewAsType(source, R.id.relativeLayout_opinion, "field 'rlOpinion'", RelativeLayout.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.relativeLayout_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.text_service_phone, "field 'tvServicePhone'", TextView.class);
  }

  /**
   * Clears the target reference before the fields, so a second call hits the null check and throws
   * IllegalStateException instead of doing nothing. Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imAvatar = null;
    target.imGrade = null;
    target.tvNickName = null;
    target.tvBalance = null;
    target.tvCoupon = null;
    target.tvCollect = null;
    target.linearBalance = null;
    target.linearDiscount = null;
    target.linearCollect = null;
    target.rlAddress = null;
    target.rlComment = null;
    target.rlFriends = null;
    target.rlBankCard = null;
    target.rlOpinion = null;
    target.rlAboutUs = null;
    target.tvServicePhone = null;
  }
}
