/*
 * Connects EvaluateAdapter.ViewHolder to its row view. The constructor, reached through
 * ButterKnife.bind in the holder, finds each of the six views by id in source and stores it in the
 * matching holder field. unbind later clears all of those fields.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.view.definedView.ShowAllGridView;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.ViewHolder target;

  @UiThread
  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the inflated layout or the view has
    // another type, and the quoted field text names that field in the error.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvComemnterName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvComemnterName'", TextView.class);
    target.rbGoodsStar = Utils.findRequiredViewAsType(source, R.id.rb_goods_star, "field 'rbGoodsStar'", RatingBar.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.agvCommentPhoto = Utils.findRequiredViewAsType(source, R.id.agv_comment_photo, "field 'agvCommentPhoto'", ShowAllGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.ViewHolder target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws here rather
    // than clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvComemnterName = null;
    target.rbGoodsStar = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.agvCommentPhoto = null;
  }
}
