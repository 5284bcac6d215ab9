/*
 * Wires HomeFragment's thirteen view fields to the views with matching ids under the source view,
 * and sets them all back to null on unbind. The constructor fills every field in one pass, and
 * unbind clears the same set, so a field added to one list must be added to the other.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.view.definedView.ShowAllGridView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; null after unbind, which marks the binding as cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name appears in that error.
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refreshScrollView, "field 'refreshScrollView'", PullToRefreshScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.savGoodsCategory = Utils.findRequiredViewAsType(source, R.id.sav_goods_category, "field 'savGoodsCategory'", ShowAllGridView.class);
    target.lvNews = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lvNews'", ListView.class);
    target.allGridView = Utils.findRequiredViewAsType(source, R.id.show_grid_goods, "field 'allGridView'", ShowAllGridView.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.text_title_one, "field 'tvTitleOne'", TextView.class);
    target.tvContentOne = Utils.findRequiredViewAsType(source, R.id.text_content_one, "field 'tvContentOne'", TextView.class);
    target.imgActivityOne = Utils.findRequiredViewAsType(source, R.id.img_activity_one, "field 'imgActivityOne'", ImageView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.text_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvContentTwo = Utils.findRequiredViewAsType(source, R.id.text_content_two, "field 'tvContentTwo'", TextView.class);
    target.imgActivityTwo = Utils.findRequiredViewAsType(source, R.id.img_activity_two, "field 'imgActivityTwo'", ImageView.class);
    target.rlActivityOne = Utils.findRequiredViewAsType(source, R.id.rl_activity_one, "field 'rlActivityOne'", RelativeLayout.class);
    target.rlActivityTwo = Utils.findRequiredViewAsType(source, R.id.rl_activity_two, "field 'rlActivityTwo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the fragment even if a
    // later step fails.
    this.target = null;

    // Nulling each field releases the views, so the fragment no longer holds them after its view
    // is destroyed.
    target.refreshScrollView = null;
    target.banner = null;
    target.savGoodsCategory = null;
    target.lvNews = null;
    target.allGridView = null;
    target.tvTitleOne = null;
    target.tvContentOne = null;
    target.imgActivityOne = null;
    target.tvTitleTwo = null;
    target.tvContentTwo = null;
    target.imgActivityTwo = null;
    target.rlActivityOne = null;
    target.rlActivityTwo = null;
  }
}
