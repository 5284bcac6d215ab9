/*
 * Looks up the two views of GoodsSearchResultActivity by id in a root view, casts them and stores
 * them in the activity's fields; unbind later clears those fields and the stored activity, and may
 * be called only once.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;

public class GoodsSearchResultActivity_ViewBinding implements Unbinder {
  private GoodsSearchResultActivity target;

  @UiThread
  public GoodsSearchResultActivity_ViewBinding(GoodsSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchResultActivity_ViewBinding(GoodsSearchResultActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field in the quoted string when the id is
    // absent or the view has another type.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.list_result, "field 'refreshListView'", PullToRefreshListView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListView = null;
    target.tvNoResult = null;
  }
}
