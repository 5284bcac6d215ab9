/*
 * Connects the entrance screen's layout to EntranceActivity's fields and undoes the link. The
 * two-argument constructor looks up sixteen views by id under a root view, checks each against its
 * expected type and writes it into the activity. The one-argument form uses the activity window's
 * decor view as that root. unbind clears the reference to the activity and sets the same sixteen
 * fields back to null, so it may run only once.
 */
package com.solrevel.ajgwpt.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solrevel.ajgwpt.R;
import com.youth.banner.Banner;

public class EntranceActivity_ViewBinding implements Unbinder {
  private EntranceActivity target;

  @UiThread
  public EntranceActivity_ViewBinding(EntranceActivity target) {
    // Searches the whole window, so setContentView must already have run for these ids to be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntranceActivity_ViewBinding(EntranceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type, so the layout must hold every one of these ids.
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refreshScrollView, "field 'refreshScrollView'", PullToRefreshScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lineSuperMarker = Utils.findRequiredViewAsType(source, R.id.line_super_market, "field 'lineSuperMarker'", LinearLayout.class);
    target.tvActivityOne = Utils.findRequiredViewAsType(source, R.id.tv_activity_one, "field 'tvActivityOne'", TextView.class);
    target.tvActivityTwo = Utils.findRequiredViewAsType(source, R.id.tv_activity_two, "field 'tvActivityTwo'", TextView.class);
    target.tvActivityThree = Utils.findRequiredViewAsType(source, R.id.tv_activity_three, "field 'tvActivityThree'", TextView.class);
    target.tvActivityFour = Utils.findRequiredViewAsType(source, R.id.tv_activity_four, "field 'tvActivityFour'", TextView.class);
    target.lineMember = Utils.findRequiredViewAsType(source, R.id.line_member, "field 'lineMember'", LinearLayout.class);
    target.tvShopCar = Utils.findRequiredViewAsType(source, R.id.text_shop_car, "field 'tvShopCar'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'tvOrder'", TextView.class);
    target.linePartGuide = Utils.findRequiredViewAsType(source, R.id.line_guide, "field 'linePartGuide'", LinearLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvShopGuide = Utils.findRequiredViewAsType(source, R.id.tv_shopping_guide, "field 'tvShopGuide'", TextView.class);
    // The class given here must match the field's declared type, here LinearLayout for
    // tvSaleService.
    target.tvSaleService = Utils.findRequiredViewAsType(source, R.id.ll_sale_service, "field 'tvSaleService'", LinearLayout.class);
    target.tvStateMent = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStateMent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntranceActivity target = this.target;
    // Clearing target before the fields means a second unbind hits this check instead of nulling
    // fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshScrollView = null;
    target.banner = null;
    target.lineSuperMarker = null;
    target.tvActivityOne = null;
    target.tvActivityTwo = null;
    target.tvActivityThree = null;
    target.tvActivityFour = null;
    target.lineMember = null;
    target.tvShopCar = null;
    target.tvOrder = null;
    target.linePartGuide = null;
    target.llService = null;
    target.tvService = null;
    target.tvShopGuide = null;
    target.tvSaleService = null;
    target.tvStateMent = null;
  }
}
