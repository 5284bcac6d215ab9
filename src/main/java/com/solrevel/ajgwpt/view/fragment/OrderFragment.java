/*
 * Shows the user's orders in a paged pull-to-refresh list, filtered by five radio tabs, and
 * carries out the per-order actions raised by the adapter's buttons. A tab click, a refreshOrder
 * event or a successful delete or payment sets page to 1 and calls setRefreshing, which leads the
 * list to onPullDownToRefresh; pull-up advances page instead. loadData sends the filter Order with
 * page and request code 1. dataBack handles results by code: 1 fills the list, while 2 to 4 follow
 * delete, remind and pay requests. Cancel and delete pass through the confirm dialog into sure(),
 * and payment passes through the PayDialog listener.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.myinterface.DataCallBack;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.Debug;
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

public class OrderFragment extends BaseFragment implements OrdersAdapter.AdapterClickListener, CommonDialog.DialogClickListener {

    @BindView(R.id.radio_all)
    RadioButton rbtAll;
    @BindView(R.id.radio_wait_send)
    RadioButton rbtWaitSend;
    @BindView(R.id.radio_wait_receive)
    RadioButton rbtWaitReceive;
    @BindView(R.id.radio_wait_comment)
    RadioButton rbtWaitComment;
    @BindView(R.id.radio_after_sale)
    RadioButton rbtAfterSale;
    @BindView(R.id.list_orders)
    PullToRefreshListView refreshListView;//订单列表

    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    /**
     * Holds this fragment as a DataCallBack so the anonymous PayDialog listener can pass the
     * fragment as the request callback, since inside that listener this means the listener itself.
     */
    private DataCallBack callBack;//网络请求回调
    private CommonDialog dialog;//是否提示对话框
    private PayDialog payDialog;
    private OrdersAdapter adapter;
    private UserInfo userInfo;//用户数据
    private ListView lvOrders;
    /**
     * Filter sent with each list request. Every tab click replaces it with a new instance, and
     * loadData stamps the user id into it before sending.
     */
    private Order order;//订单参数
    private List<Order> orderList;//订单列表
    /**
     * Set when a cancel or delete button is pressed and read by sure() once the user confirms, so
     * it must be assigned before the dialog is shown.
     */
    private Order deleteOrder;//要删除的订单
    private Order payOrder;//要支付的订单
    /**
     * One-based page of the next list request; dataBack reads it to decide between replacing and
     * appending.
     */
    private int page = 1;//页数
    private boolean pullToUp = false;//是否是上拉加载
    private boolean buttonChange = false;//是否是切换按钮

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    /**
     * Registers with EventBus here so refreshOrder messages reach event(). The adapter and this
     * fragment share orderList, so changes to it appear after notifyDataSetChanged.
     */
    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        lvOrders = refreshListView.getRefreshableView();
        orderList = new ArrayList<>();
        adapter = new OrdersAdapter(getContext(), orderList);
        lvOrders.setAdapter(adapter);
    }

    /**
     * Builds both dialogs and an unfiltered Order, then requests page 1 directly rather than
     * through setRefreshing.
     */
    @Override
    protected void initData() {
        callBack = this;
        userInfo = getUserInfo();
        order = new Order();
        dialog = new CommonDialog(getActivity());
        payDialog = new PayDialog(getActivity());
        page = 1;
        pullToUp = false;
        loadData(true);
    }

    @Override
    protected void initListener() {
        refreshListView.setOnRefreshListener(this);
        rbtAll.setOnClickListener(this);
        rbtWaitSend.setOnClickListener(this);
        rbtWaitReceive.setOnClickListener(this);
        rbtWaitComment.setOnClickListener(this);
        rbtAfterSale.setOnClickListener(this);
        adapter.setAdapterClickListener(this);
        dialog.setDialogClickListener(this);
        payDialog.setDialogClickListener(new PayDialog.DialogClickListener() {
            @Override
            public void sure(int payType) {
                // A payType of 1 opens the confirm-order screen for payOrder, and 2 sends a pay
                // request answered as code 4. Any other value only dismisses the dialog.
                switch (payType) {
                    case 1:
                        UISkip.skipToFirmOrderActivity(getActivity(), payOrder);
                        break;
                    case 2:
                        HttpRequestForResponse.orderPayF(callBack, getActivity(), userInfo.getId(), payOrder.getId()
                                , 4
                                , 4);
                        break;
                }
                payDialog.dismiss();
            }
        });
    }

    /**
     * Every tab starts from page 1 with a fresh Order, so filter fields from the previous tab
     * never carry over. The "all" tab sends the Order with no status fields set. Each case only
     * sets fields; the load runs in onPullDownToRefresh.
     */
    @Override
    protected void onMyOnclick(View v) {
        page = 1;
        order = new Order();
        buttonChange = true;
        switch (v.getId()) {
            case R.id.radio_all://全部订单
                refreshListView.setRefreshing();
                break;
            case R.id.radio_wait_send://待发货
                order.setDeliverstatus("1");
                refreshListView.setRefreshing();
                break;
            case R.id.radio_wait_receive://待收货
                order.setDeliverstatus("3");
                refreshListView.setRefreshing();
                break;
            case R.id.radio_wait_comment://待评价
                order.setDeliverstatus("5");
                order.setToevaluate("0");
                order.setStatus("2");
                refreshListView.setRefreshing();
                break;
            case R.id.radio_after_sale://售后
                order.setStatus("5");
                refreshListView.setRefreshing();
                break;
        }
    }

    /**
     * Reached both by the user's pull-down and by setRefreshing calls, and always reloads page 1
     * with the current filter.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        loadData(false);
        pullToUp = false;
        super.onPullDownToRefresh(refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pullToUp = true;
        // After a tab switch page restarts from 1, which the tab's refresh has loaded, so the
        // increment below yields 2 and the next page is appended.
        if (pullToUp && buttonChange) {
            page = 1;
            buttonChange = false;
        }
        page++;
        loadData(false);
        super.onPullUpToRefresh(refreshView);
    }

    /**
     * Re-reads userInfo and puts its id into the filter before each request, so a login made after
     * initData is used. When logged out, no request is sent and the refresh indicator is stopped
     * after a delay instead.
     */
    private void loadData(boolean isShow) {
        if (isLogin()) {
            userInfo = getUserInfo();
            order.setId(userInfo.getId());
            HttpRequestForResponse.getMyOrderListF(this, order, page, 1);
        }else {
            stopPullUpToRefresh();
        }
    }

    /**
     * Posts onRefreshComplete on the list view's queue to run 1000 ms later instead of calling it
     * at once.
     */
    private void stopPullUpToRefresh() {
        lvOrders.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshListView.onRefreshComplete();
            }
        }, 1000);
    }

    //请求结果回调
    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1://获取列表
                List<Order> list = (List<Order>) data;
                Debug.logI("订单", "内容：" + new Gson().toJson(list));
                // Page 1 replaces the list and shows its top; later pages append in place.
                if (page == 1) {
                    orderList.clear();
                }
                orderList.addAll(list);
                Debug.logI("订单", "数量大小：" + orderList.size());
                adapter.notifyDataSetChanged();
                if (page == 1) lvOrders.setSelection(0);
                // Visibility depends on the total kept, not on the latest page. For example, an
                // empty page 3 arriving after 20 rows leaves the list visible, while an empty page
                // 1 hides it and shows llNoData.
                if (orderList.size() > 0) {
                    refreshListView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    Debug.logI("订单", "空");
                    refreshListView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                break;
            case 2://删除订单成功
                // A successful delete returns to page 1 and reloads through setRefreshing, so the
                // removed order leaves the list.
                page = 1;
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

    /**
     * Stops the list's refresh indicator after the base class has done its own handling.
     */
    @Override
    public void finishBack() {
        super.finishBack();
        refreshListView.onRefreshComplete();
    }

    /**
     * Tags are the adapter's button labels, compared as exact strings, so a changed label matches
     * no case. "确认收货" stores the order as payOrder and opens the pay dialog. "再次购买" opens the
     * first goods row's item, so the order needs at least one row.
     */
    @Override
    public void btOneClick(String tag, Order myOrder) {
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
                UISkip.skipToGoodsDetailsActivity(getActivity(), myOrder.getOrder_goods_row().get(0).getOrder_goods_id());
                break;
            case "申请售后":
                UISkip.skipToApplyAfterSaleActivity(getActivity(), myOrder, "order");
                break;
        }
    }

    @Override
    public void btTwoClick(String tag, Order myOrder, List<Order.OrderGoods> list) {
        switch (tag) {
            case "催一催":
                HttpRequestForResponse.remindDeliver(this, getActivity(), userInfo.getId()
                        , myOrder.getId(), 3);
                break;
            case "评价":
                UISkip.skipToPublishCommentActivity(getActivity(), list, "order");
                break;
        }
    }

    @Override
    public void btThreeClick(String tag, Order myOrder) {
        switch (tag) {
            case "删除订单":
                deleteOrder = myOrder;
                dialog.setAlert("是否取删除订单");
                dialog.show();
                break;
        }
    }

    /**
     * Both the cancel prompt and the delete prompt end here and send the same delete request for
     * deleteOrder, answered as code 2.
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
     * Delivered on the main thread, so it can touch the list directly. Only refreshOrder messages
     * act, reloading from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message){
        if (message.getType() == MyState.refreshOrder){
            page = 1;
            refreshListView.setRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
