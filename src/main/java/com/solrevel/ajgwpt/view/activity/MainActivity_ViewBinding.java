/*
 * Finds MainActivity's top bar, back image, five tab buttons and search text by id in a root view,
 * casts each to its field's type and stores it in the activity. unbind clears the same eight
 * fields and the stored activity, and a second call to unbind throws.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type stops binding with an exception naming the field in
    // the quoted string.
    target.reTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'reTop'", RelativeLayout.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imBack'", ImageView.class);
    target.btHome = Utils.findRequiredViewAsType(source, R.id.button_home, "field 'btHome'", Button.class);
    target.btOrder = Utils.findRequiredViewAsType(source, R.id.button_order, "field 'btOrder'", Button.class);
    target.btShopCar = Utils.findRequiredViewAsType(source, R.id.button_shop_car, "field 'btShopCar'", Button.class);
    target.btCategory = Utils.findRequiredViewAsType(source, R.id.button_category, "field 'btCategory'", Button.class);
    target.btMine = Utils.findRequiredViewAsType(source, R.id.button_mine, "field 'btMine'", Button.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.reTop = null;
    target.imBack = null;
    target.btHome = null;
    target.btOrder = null;
    target.btShopCar = null;
    target.btCategory = null;
    target.btMine = null;
    target.tvSearch = null;
  }
}
