/*
 * Looks up each view of the review screen by id and stores it in the matching activity field, and
 * clears those fields again on unbind.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.view.definedView.RatingBar;
import com.solrevel.ajgwpt.view.definedView.ShowAllGridView;
import com.solrevel.ajgwpt.view.definedView.ShowAllListView;

public class PublishCommentActivity_ViewBinding implements Unbinder {
  private PublishCommentActivity target;

  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target) {
    // With only the activity given, the whole window's decor view is the root the ids are searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type; the quoted text names
    // the field in that error.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'rootLl'", RelativeLayout.class);
    target.lvGoodsList = Utils.findRequiredViewAsType(source, R.id.lv_goods_list, "field 'lvGoodsList'", ShowAllListView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_my_commit, "field 'editComment'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.all_images, "field 'gvImages'", ShowAllGridView.class);
    target.rbGood = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rbGood'", RadioButton.class);
    target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'rbMiddle'", RadioButton.class);
    target.rbBad = Utils.findRequiredViewAsType(source, R.id.rb_bad, "field 'rbBad'", RadioButton.class);
    target.rbDescribe = Utils.findRequiredViewAsType(source, R.id.rb_describe, "field 'rbDescribe'", RatingBar.class);
    target.rbLogistics = Utils.findRequiredViewAsType(source, R.id.rb_logistics, "field 'rbLogistics'", RatingBar.class);
    target.rbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rbService'", RatingBar.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit_comment, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.rootLl = null;
    target.lvGoodsList = null;
    target.editComment = null;
    target.tvInputNumber = null;
    target.gvImages = null;
    target.rbGood = null;
    target.rbMiddle = null;
    target.rbBad = null;
    target.rbDescribe = null;
    target.rbLogistics = null;
    target.rbService = null;
    target.btSubmit = null;
  }
}
