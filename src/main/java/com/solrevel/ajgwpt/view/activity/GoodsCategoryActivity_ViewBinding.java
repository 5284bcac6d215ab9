/*
 * Binds the nine view fields of GoodsCategoryActivity from its layout and clears them again on
 * unbind.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
  private GoodsCategoryActivity target;

  @UiThread
  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with the given id and type and throws otherwise; the quoted
    // field name only appears in that error message.
    target.tvSynthesis = Utils.findRequiredViewAsType(source, R.id.tv_screen_synthesis, "field 'tvSynthesis'", TextView.class);
    target.cbPrice = Utils.findRequiredViewAsType(source, R.id.cb_screen_price, "field 'cbPrice'", CheckBox.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_screen_sales, "field 'tvSales'", TextView.class);
    target.btnBrand = Utils.findRequiredViewAsType(source, R.id.btn_screen_brand, "field 'btnBrand'", Button.class);
    target.btType = Utils.findRequiredViewAsType(source, R.id.btn_screen_type, "field 'btType'", Button.class);
    target.btMaterial = Utils.findRequiredViewAsType(source, R.id.btn_screen_effect, "field 'btMaterial'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lv_goods_list, "field 'refreshListView'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released, so the activity must not use them
    // after unbinding.
    target.tvSynthesis = null;
    target.cbPrice = null;
    target.tvSales = null;
    target.btnBrand = null;
    target.btType = null;
    target.btMaterial = null;
    target.llContent = null;
    target.refreshListView = null;
    target.llNoData = null;
  }
}
