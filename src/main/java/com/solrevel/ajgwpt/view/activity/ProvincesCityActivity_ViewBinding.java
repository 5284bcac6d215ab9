/*
 * Binds ProvincesCityActivity's province and city ListViews by id from a root view, and clears
 * both fields on unbind, which may run only once.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class ProvincesCityActivity_ViewBinding implements Unbinder {
  private ProvincesCityActivity target;

  @UiThread
  public ProvincesCityActivity_ViewBinding(ProvincesCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvincesCityActivity_ViewBinding(ProvincesCityActivity target, View source) {
    this.target = target;

    // list_tab holds the province list and list_content holds the city list.
    target.lvProvince = Utils.findRequiredViewAsType(source, R.id.list_tab, "field 'lvProvince'", ListView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'lvCity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvincesCityActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvProvince = null;
    target.lvCity = null;
  }
}
