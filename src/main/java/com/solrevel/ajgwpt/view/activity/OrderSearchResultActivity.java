/*
 * Shows a paged, pull-to-refresh list of the user's orders filtered by an order number and acts on
 * each row. Loading starts from refreshListView.setRefreshing() or a pull: pull-down resets page
 * to 1, pull-up advances it, and each reply returns through dataBack with code 1, where page 1
 * replaces the shared orderList and later pages append to it. Row buttons store the chosen order
 * in deleteOrder or payOrder before opening a dialog, and the requests they lead to come back to
 * dataBack under codes 2 to 4. The EventBus registration made in initView lasts until onDestroy.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.adapter.OrdersAdapter;
import com.solrevel.ajgwpt.view.dialog.CommonDialog;
import com.solrevel.ajgwpt.view.dialog.PayDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's orders matching the "orderNumber" extra, with the same row actions as the order tab.
 * Screens opened from here with "searchOrder" post event 1004 when done, which reloads page 1.
 */
public class OrderSearchResultActivity extends BaseViewActivity implements OrdersAdapter.AdapterClickListener {
    private PullToRefreshListView refreshListView;
    private TextView tvNoResult;
    private ListView lvOrders;
    /**
     * Same list object the adapter was given, so dataBack edits it in place and then only needs
     * notifyDataSetChanged.
     */
    private List<Order> orderList;
    private OrdersAdapter adapter;
    private CommonDialog dialog;
    private PayDialog payDialog;
    private UserInfo userInfo;
    /**
     * Query filter reused for every page; only page changes between requests.
     */
    private Order order;//订单参数
    private Order deleteOrder;//要删除的订单
    private Order payOrder;//要支付的订单
    /**
     * Number of the last page requested; starts at 1 and returns to 1 on every pull-down.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_goods_search_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so event() fires only while the screen
        // exists.
        EventBus.getDefault().register(this);
        setTitle("搜索结果");
        refreshListView = findViewById(R.id.list_result);
        tvNoResult = findViewById(R.id.tv_no_result);
        tvNoResult.setText("没有找到相关订单");
        // The adapter goes on the inner ListView hosted by the pull-to-refresh wrapper, not on the
        // wrapper.
        lvOrders = refreshListView.getRefreshableView();
        orderList = new ArrayList<>();
        adapter = new OrdersAdapter(getContext(), orderList);
        lvOrders.setAdapter(adapter);
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        order = new Order();
        // The filter carries the user id and the searched number.
        order.setId(userInfo.getId());
        order.setOrdernumber(getIntent().getStringExtra("orderNumber"));
        // Both dialogs are created once and reused for every row; the order they act on is kept in
        // deleteOrder or payOrder.
        dialog = new CommonDialog(getActivity());
        payDialog = new PayDialog(getActivity());
    }

    @Override
    public void initListener() {
        // Passing this sends pull-down and pull-up callbacks to the overrides below.
        refreshListView.setOnRefreshListener(this);
        adapter.setAdapterClickListener(this);
        dialog.setDialogClickListener(this);
        payDialog.setDialogClickListener(new PayDialog.DialogClickListener() {
            @Override
            public void sure(int payType) {
                // Type 1 opens FirmOrderActivity for payOrder through UISkip; type 2 pays it
                // directly with a request whose last argument, 4, is the code dataBack answers as
                // payment success. Any other type does nothing but still closes the dialog.
                switch (payType) {
                    case 1:
                        UISkip.skipToFirmOrderActivity(getActivity(), payOrder);
                        break;
                    case 2:
                        HttpRequestForResponse.orderPay(OrderSearchResultActivity.this, userInfo.getId(), payOrder.getId(), 4, 4);
                        break;
                }
                payDialog.dismiss();
            }
        });
        // The first load starts here, after every listener is set, so its reply finds the adapter
        // and the refresh listener in place.
        refreshListView.setRefreshing();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reset before the request so that dataBack sees page 1 and replaces the list instead of
        // appending to it.
        page = 1;
        HttpRequestForResponse.getMyOrderList(this, order, page, 1);
        super.onPullDownToRefresh(refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up asks for the next page: after pages 1 and 2 it requests page 3 with the same
        // filter.
        page++;
        HttpRequestForResponse.getMyOrderList(this, order, page, 1);
        super.onPullUpToRefresh(refreshView);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                List<Order> list = (List<Order>) data;
                // Example: page 1 returns 10 orders, giving 10 rows; a pull-up then returns 5 for
                // page 2, giving 15.
                if (page == 1) {
                    orderList.clear();
                }
                orderList.addAll(list);
                adapter.notifyDataSetChanged();
                // An empty list after page 1 swaps the list for the no-result text; an empty later
                // page leaves the existing rows visible.
                if (orderList.size() == 0) {
                    refreshListView.setVisibility(View.GONE);
                    tvNoResult.setVisibility(View.VISIBLE);
                } else {
                    refreshListView.setVisibility(View.VISIBLE);
                    tvNoResult.setVisibility(View.GONE);
                }
                break;
            case 2://删除订单成功
                // Reloads from page 1 so the removed order disappears from the list.
                refreshListView.setRefreshing();
                break;
            case 3://提醒发货成功
                showInfo("已提醒发货");
                break;
            case 4://支付成功
                showInfo("支付成功");
                refreshListView.setRefreshing();
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Stops the pull-to-refresh indicator once the base class reports the request finished,
        // whether or not rows were added.
        refreshListView.onRefreshComplete();
    }

    @Override
    public void btOneClick(String tag, Order myOrder) {
        // Tags are matched against literal labels passed in by OrdersAdapter; a tag with no
        // matching case does nothing.
        switch (tag) {
            case "取消订单":
                deleteOrder = myOrder;
                dialog.setAlert("是否取消该订单");
                dialog.show();
                break;
            case "确认收货":
                payOrder = myOrder;
                payDialog.show();
                break;
            case "再次购买":
                // Reads the first goods row, so the order must have at least one; an empty row
                // list throws IndexOutOfBoundsException.
                UISkip.skipToGoodsDetailsActivity(getActivity(), myOrder.getOrder_goods_row().get(0).getOrder_goods_id());
                break;
            case "申请售后":
                // The "searchOrder" argument identifies this screen as the caller.
                UISkip.skipToApplyAfterSaleActivity(getActivity(), myOrder, "searchOrder");
                break;
        }
    }

    @Override
    public void btTwoClick(String tag, Order myOrder, List<Order.OrderGoods> list) {
        switch (tag) {
            case "催一催":
                // The reply comes back as code 3, which only shows a confirmation message.
                HttpRequestForResponse.remindDeliver(this, getActivity(), userInfo.getId(), myOrder.getId(), 3);
                break;
            case "评价":
                UISkip.skipToPublishCommentActivity(getActivity(), list, "searchOrder");
                break;
        }
    }

    @Override
    public void btThreeClick(String tag, Order myOrder) {
        switch (tag) {
            case "删除订单":
                deleteOrder = myOrder;
                dialog.setAlert("是否删除订单");
                dialog.show();
                break;
        }
    }

    /**
     * Runs for both the cancel and the delete prompts, so either one ends in a deleteOrder request
     * for the order stored last.
     */
    @Override
    public void sure() {
        dialog.dismiss();
        HttpRequestForResponse.deleteOrder(this, userInfo.getId(), deleteOrder.getId(), 2);
    }

    @Override
    public void cancel() {
        dialog.dismiss();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the list can be touched even when
     * the poster runs on another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message) {
        // Type 1004 reloads the first page.
        if (message.getType() == MyState.refreshOrder) {
            refreshListView.setRefreshing();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching a screen that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
