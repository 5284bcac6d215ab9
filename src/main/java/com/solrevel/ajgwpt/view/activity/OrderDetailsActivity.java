/*
 * Shows one order taken from the intent extra "order": its address, number, goods, fees, times and
 * payment channel. displayInfo sets the status and the labels of three action buttons from
 * deliverstatus, toevaluate and status. onClick reads those labels back to choose an action, so
 * both places must use identical strings. Requests carry tag 1 (deleteOrder), 2 (remindDeliver) or
 * 3 (orderPayF). Tags 1 and 3 post a refreshOrder event and close the screen. The activity is also
 * the CommonDialog's listener through sure and cancel.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.myinterface.DataCallBack;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.adapter.OrderGoodsAdapter;
import com.solrevel.ajgwpt.view.definedView.ShowAllListView;
import com.solrevel.ajgwpt.view.dialog.CommonDialog;
import com.solrevel.ajgwpt.view.dialog.PayDialog;

public class OrderDetailsActivity extends BaseViewActivity {
    @BindView(R.id.text_address_name)
    TextView tvUserName;
    @BindView(R.id.text_address_phone)
    TextView tvUserPhone;
    @BindView(R.id.text_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.bt_apply_sale_after)
    TextView tvSaleAfter;
    @BindView(R.id.bt_buy_again)
    TextView tvBuyAgain;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_all_goods_fee)
    TextView tvAllGoodsFee;
    @BindView(R.id.tv_send_fee)
    TextView tvSendFee;
    @BindView(R.id.tv_reduce_coupon)
    TextView tvCouponDiscount;
    @BindView(R.id.tv_member_discount)
    TextView tvMemberDiscount;
    @BindView(R.id.tv_order_total_fee)
    TextView tvOrderFee;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_crate_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.slv_goods_list)
    ShowAllListView lvGoods;
    @BindView(R.id.re_bottom)
    RelativeLayout reBottom;
    /**
     * Read once in initView and used by every later step. Its string fields must be non-null for
     * displayInfo's equals calls.
     */
    private Order order;
    private UserInfo userInfo;
    private OrderGoodsAdapter adapter;
    private CommonDialog dialog;
    private PayDialog payDialog;
    /**
     * Holds the activity so the anonymous PayDialog listener can pass it to orderPayF, because
     * inside that listener this would mean the listener itself.
     */
    private DataCallBack callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("我的订单");
        userInfo = getUserInfo();
        payDialog = new PayDialog(getActivity());
        dialog = new CommonDialog(getActivity());
        // The extra must be present. The goods rows go straight to the adapter, and setFrom tells
        // the adapter the screen is "orderDetails".
        order = (Order) getIntent().getSerializableExtra("order");
        adapter = new OrderGoodsAdapter(getContext(), order.getOrder_goods_row());
        lvGoods.setAdapter(adapter);
        adapter.setFrom("orderDetails", order);
    }

    @Override
    public void initData() {
        // This relies on order having been read in initView.
        displayInfo();
    }

    @Override
    public void initListener() {
        callBack = this;
        tvDeleteOrder.setOnClickListener(this);
        tvSaleAfter.setOnClickListener(this);
        tvBuyAgain.setOnClickListener(this);
        dialog.setDialogClickListener(this);
        payDialog.setDialogClickListener(new PayDialog.DialogClickListener() {
            @Override
            public void sure(int payType) {
                // Pay type 1 opens the firm-order screen and 2 calls orderPayF with tag 3. Any
                // other value only dismisses the dialog.
                switch (payType) {
                    case 1:
                        UISkip.skipToFirmOrderActivity(getActivity(), order);
                        break;
                    case 2:
                        HttpRequestForResponse.orderPayF(callBack, getActivity(), userInfo.getId(),order.getId(), 4, 3);
                        break;
                }
                payDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_apply_sale_after:
                String afterSale = tvSaleAfter.getText().toString().trim();
                // The label set by displayInfo decides the action: "催一催" sends a delivery reminder
                // with tag 2, and "申请售后" opens the after-sale application. Any other label does
                // nothing here.
                switch (afterSale) {
                    case "催一催":
                        HttpRequestForResponse.remindDeliver(this, getActivity(), userInfo.getId(), order.getId(), 2);
                        break;
                    case "申请售后":
                        UISkip.skipToApplyAfterSaleActivity(getActivity(), order, "order");
                        break;
                }
                break;
            case R.id.bt_buy_again:
                String status = tvBuyAgain.getText().toString().trim();
                // The first three labels go through the inner switch, while "取消订单" opens the
                // confirm dialog.
                switch (status) {
                    case "确认收货":
                    case "评价":
                    case "再次购买":
                        switch (status) {
                            case "确认收货":
                                payDialog.show();
                                break;
                            case "评价":
                                UISkip.skipToPublishCommentActivity(getActivity(), order.getOrder_goods_row(), "order");
                                break;
                            case "再次购买":
                                // get(0) throws if the order has no goods rows, and only the first
                                // row's goods id is used.
                                UISkip.skipToGoodsDetailsActivity(getActivity(), order.getOrder_goods_row().get(0).getOrder_goods_id());
                                break;
                            default:
                                break;
                        }
                        break;
                    case "取消订单":
                        dialog.setAlert("是否取消该订单");
                        dialog.show();
                        break;
                }
                break;
            case R.id.tv_delete_order:
                // Only the "删除订单" label acts; the button is hidden in most states.
                String delete = tvDeleteOrder.getText().toString().trim();
                switch (delete) {
                    case "删除订单":
                        dialog.setAlert("是否取删除订单");
                        dialog.show();
                        break;
                }
                break;
        }
        super.onClick(v);
    }

    /**
     * This serves both the cancel prompt and the delete prompt, and either one sends deleteOrder
     * with tag 1.
     */
    @Override
    public void sure() {
        dialog.dismiss();
        HttpRequestForResponse.deleteOrder(this, userInfo.getId(), order.getId(), 1);
    }

    @Override
    public void cancel() {
        dialog.dismiss();
    }

    @Override
    public void dataBack(Object data, int order) {
        // Here order is the request tag, which hides the Order field inside this method.
        switch (order) {
            case 1:
                // The event is posted before finish, so listeners on MyState.refreshOrder can
                // reload.
                refreshData();
                finish();
                break;
            case 2:
                showInfo("已提醒发货");
                break;
            case 3:
                refreshData();
                finish();
                break;
        }
        super.dataBack(data, order);
    }

    private void refreshData() {
        new EventBusUtil<Boolean>().post(MyState.refreshOrder, true);
    }

    private void displayInfo() {
        tvUserName.setText(order.getContactname());
        tvUserPhone.setText(order.getContactphone());
        tvAddress.setText(order.getAddress());
        tvOrderNumber.setText("订单号：" + order.getOrdernumber());
        // The branches are checked in order and the first match wins. For example, deliverstatus
        // "5", toevaluate "0" and status "2" give the evaluate state with all three buttons
        // labelled. If none match, the labels keep their layout defaults. Integer.parseInt throws
        // on non-numeric status or deliverstatus.
        if (order.getDeliverstatus().equals("1")) {
            tvOrderStatus.setText("待发货");
            tvBuyAgain.setText("取消订单");
            tvSaleAfter.setText("催一催");
            tvDeleteOrder.setVisibility(View.GONE);
        } else if (order.getDeliverstatus().equals("3") || order.getDeliverstatus().equals("4")) {
            tvOrderStatus.setText("卖家已发货");
            tvBuyAgain.setText("确认收货");
            tvSaleAfter.setVisibility(View.GONE);
            tvDeleteOrder.setVisibility(View.GONE);
        } else if (order.getDeliverstatus().equals("5") && order.getToevaluate().equals("0") && Integer.parseInt(order.getStatus()) < 4) {
            tvOrderStatus.setText("待评价");
            tvBuyAgain.setText("评价");
            tvSaleAfter.setText("申请售后");
            tvDeleteOrder.setText("删除订单");
        } else if (order.getDeliverstatus().equals("5") && order.getToevaluate().equals("1") && Integer.parseInt(order.getStatus()) < 4) {
            tvOrderStatus.setText("已评价");
            tvBuyAgain.setText("再次购买");
            tvSaleAfter.setVisibility(View.GONE);
            tvDeleteOrder.setVisibility(View.GONE);
        } else if (order.getStatus().equals("4") || (order.getStatus().equals("5") && Integer.parseInt(order.getDeliverstatus()) >= 5)) {
            tvOrderStatus.setText("售后处理中");
            reBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("6") && Integer.parseInt(order.getDeliverstatus()) >= 5) {
            tvOrderStatus.setText("售后已完成");
            reBottom.setVisibility(View.GONE);
        }
        // The amounts are shown exactly as the order supplies them, each with a yuan sign in
        // front.
        tvAllGoodsFee.setText("￥" + order.getOriginal_price());
        tvSendFee.setText("￥" + order.getKuaidi_money());
        tvCouponDiscount.setText("￥" + order.getCouponmoney());
        tvMemberDiscount.setText("￥" + order.getVip_discount_money());
        tvOrderFee.setText("￥" + order.getOrderprice());
        tvOrderTime.setText(order.getOrderstarttime());
        tvSendTime.setText(order.getDelivery_time());
        // Channels "1" to "4" each get a fixed label, and any other value leaves tvPayType
        // unchanged.
        switch (order.getChannel()) {
            case "1":
                tvPayType.setText("支付宝");
                break;
            case "2":
                tvPayType.setText("微信");
                break;
            case "3":
                tvPayType.setText("余额");
                break;
            case "4":
                tvPayType.setText("现金");
                break;
        }
    }
}
