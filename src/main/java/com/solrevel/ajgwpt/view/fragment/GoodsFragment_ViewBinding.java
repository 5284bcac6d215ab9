/*
 * ButterKnife binding that fills each @BindView field of GoodsFragment from the inflated view and
 * clears them again. The constructor looks up every view by its id and casts it to the field's
 * type. unbind nulls the same fields and drops the fragment. Both must stay in step with the field
 * list in GoodsFragment: a field added there needs a lookup here and a matching null-out in
 * unbind.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.view.definedView.ShowAllGridView;
import com.youth.banner.Banner;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and nulled by unbind, which uses null to
   * detect a second call.
   */
  private GoodsFragment target;

  /**
   * Must run on the main thread, with source already holding all 27 ids being searched.
   */
  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if an id is absent from source or the
    // view has another type. A layout missing any one of these views therefore cannot bind.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.rootLl, "field 'rootLl'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPerice = Utils.findRequiredViewAsType(source, R.id.tv_goods_perice, "field 'tvGoodsPerice'", TextView.class);
    target.tvGoodsOldPerice = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_perice, "field 'tvGoodsOldPerice'", TextView.class);
    target.llVRPlay = Utils.findRequiredViewAsType(source, R.id.ll_vr_play, "field 'llVRPlay'", LinearLayout.class);
    target.tvGetTicket = Utils.findRequiredViewAsType(source, R.id.tv_get_ticket, "field 'tvGetTicket'", TextView.class);
    target.gvGoodsModel = Utils.findRequiredViewAsType(source, R.id.agv_goods_model, "field 'gvGoodsModel'", ShowAllGridView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'ratingBar'", RatingBar.class);
    target.tvCommentGrade = Utils.findRequiredViewAsType(source, R.id.tv_comment_grade, "field 'tvCommentGrade'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.relativeLayout_comment, "field 'rlComment'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvComemnterName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvComemnterName'", TextView.class);
    target.rbGoodsStar = Utils.findRequiredViewAsType(source, R.id.rb_goods_star, "field 'rbGoodsStar'", RatingBar.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.agvCommentPhoto = Utils.findRequiredViewAsType(source, R.id.agv_comment_photo, "field 'agvCommentPhoto'", ShowAllGridView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.imgService = Utils.findRequiredViewAsType(source, R.id.img_service, "field 'imgService'", ImageView.class);
    target.btAddShopCar = Utils.findRequiredViewAsType(source, R.id.bt_add_shop_car, "field 'btAddShopCar'", Button.class);
    target.rlShopCar = Utils.findRequiredViewAsType(source, R.id.rl_shopping, "field 'rlShopCar'", RelativeLayout.class);
    target.tvShopCarGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvShopCarGoodsCount'", TextView.class);
    target.tvSendFee = Utils.findRequiredViewAsType(source, R.id.tv_send_fee, "field 'tvSendFee'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling each view field stops the fragment from keeping references to the old views.
    target.rootLl = null;
    target.banner = null;
    target.tvGoodsName = null;
    target.tvGoodsPerice = null;
    target.tvGoodsOldPerice = null;
    target.llVRPlay = null;
    target.tvGetTicket = null;
    target.gvGoodsModel = null;
    target.ratingBar = null;
    target.tvCommentGrade = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.rlComment = null;
    target.imgAvatar = null;
    target.tvComemnterName = null;
    target.rbGoodsStar = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.agvCommentPhoto = null;
    target.tvCommentCount = null;
    target.imgService = null;
    target.btAddShopCar = null;
    target.rlShopCar = null;
    target.tvShopCarGoodsCount = null;
    target.tvSendFee = null;
    target.tvSendTime = null;
  }
}
