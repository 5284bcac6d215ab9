/*
 * Assigns MyCommentActivity's refreshListView from the list_comment view and nulls it again on
 * unbind. The one-argument constructor looks in the activity's decor view, and the two-argument
 * constructor looks under any supplied root.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    this.target = target;

    // This throws if no list_comment view of the expected type is found under source.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'refreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // The first unbind clears target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListView = null;
  }
}
