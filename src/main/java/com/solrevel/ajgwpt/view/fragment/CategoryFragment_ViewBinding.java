/*
 * Connects three views of the fragment's layout to its fields when constructed and clears them in
 * unbind. Each lookup fails with the quoted field name when the id is missing under source or its
 * view is not of the given type.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.lvTab = Utils.findRequiredViewAsType(source, R.id.list_tab, "field 'lvTab'", ListView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'lvContent'", ListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTab = null;
    target.lvContent = null;
    // Clearing the fields lets the fragment keep no views once its own view is gone.
    target.llNoData = null;
  }
}
