/*
 * Order confirmation screen for cart items passed in the intent under "goodsList". It lists them
 * through a ShopCarAdapter and keeps the total labels in step with quantities and an optional
 * coupon. It fills a SubmitOrder piece by piece: the address id from the default-address request
 * or the address picker, the delivery time from the time popup, and the coupon id from the coupon
 * picker. Submitting turns every item into a goods row plus a cart id and posts the JSON. On
 * success it finishes the grouped activities and opens the main screen with "order".
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Coupon;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.entity.ShopCarGoods;
import com.solrevel.ajgwpt.model.entity.SubmitOrder;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.util.ActivityGroup;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.adapter.ShopCarAdapter;
import com.solrevel.ajgwpt.view.definedView.ShowAllListView;
import com.solrevel.ajgwpt.view.popupWindow.TimePopupWindow;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SubmitOrderActivity extends BaseViewActivity implements ShopCarAdapter.AdapterListener, TimePopupWindow.PopupWindowClickListener {

    @BindView(R.id.alv_order_goods)
    ShowAllListView alvOrderGoods;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPerice;
    @BindView(R.id.tv_order_perice)
    TextView tvOrderPerice;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_select_time)
    RelativeLayout rlSelectTime;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.activity_submit_order)
    RelativeLayout rootLl;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_get_ticket)
    TextView tvTicket;
    @BindView(R.id.re_get_ticket)
    RelativeLayout reGetTicket;

    /**
     * Request code under which onActivityResult reads a picked address; coupon results are read
     * under 200.
     */
    private final int addressCode = 100;

    private List<ShopCarGoods> goodsList;
    private ShopCarAdapter adapter;
    private MyAddress myAddress;
    private String sendTime;
    private UserInfo userInfo;
    private SubmitOrder submitOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_submit_order);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setTitle("填写订单");
        // The caller must put a serializable list under "goodsList"; initData, the totals and
        // submission all read it.
        goodsList = (List<ShopCarGoods>) getIntent().getSerializableExtra("goodsList");
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        submitOrder = new SubmitOrder();
        adapter = new ShopCarAdapter(getContext(), goodsList);
        alvOrderGoods.setAdapter(adapter);
        adapter.setOptional(false);
        // Called for its side effect of filling the total labels and the adapter total; the
        // returned sum is not used here.
        getGoodsPrice();

        // The reply arrives in dataBack with order 1.
        HttpRequestForResponse.getDefaultAddress(this, userInfo.getId(), 1);
    }

    @Override
    public void initListener() {
        rlAddress.setOnClickListener(this);
        tvAddAddress.setOnClickListener(this);
        rlSelectTime.setOnClickListener(this);
        tvSubmitOrder.setOnClickListener(this);
        tvTicket.setOnClickListener(this);
        adapter.setAdapterListener(this);
        reGetTicket.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address:
                UISkip.skipToAddressActivity(getActivity(), "goods");

                break;
            case R.id.re_get_ticket:
                // getGoodsPrice recomputes the full sum without the coupon; that sum is passed to
                // the coupon screen and also resets the labels to it.
                UISkip.skipToDiscountCouponActivity(getActivity(), "order", getGoodsPrice());

                break;
            case R.id.tv_add_address:
                UISkip.skipToAddressActivity(getActivity(), "goods");

                break;
            case R.id.rl_select_time:
                // The popup calls back into onClick(String) with the chosen time.
                TimePopupWindow popupWindow = new TimePopupWindow(getActivity());
                popupWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
                popupWindow.setAdapterClickListener(this);
                break;
            case R.id.tv_submit_order:

                // Both checks read values held in submitOrder: the address id set in
                // displayAddressInfo and the time set by the popup callback.
                if (TextUtils.isEmpty(submitOrder.getDefault_address())) {
                    showInfo("请填写收货地址");
                    return;
                } else if (TextUtils.isEmpty(submitOrder.getDelivery_time())) {
                    showInfo("请选择送达时间");
                    return;
                } else {
                    List<SubmitOrder.GoodsRow> rowList = new ArrayList<>();
                    List<String> carIdList = new ArrayList<>();
                    // Row i and cart id i come from the same item, so the two lists line up by
                    // index. For example, an item with id 7, goods id 42 and number 3 gives the
                    // row (42, 3) and the cart id "7".
                    for (int i = 0; i < goodsList.size(); i++) {
                        ShopCarGoods goods = goodsList.get(i);
                        SubmitOrder.GoodsRow goodsRow = new SubmitOrder.GoodsRow();

                        goodsRow.setGoods_id(String.valueOf(goods.getGoodsid()));
                        goodsRow.setNumber(String.valueOf(goods.getNumber()));
                        String carId = String.valueOf(goods.getId());

                        rowList.add(goodsRow);
                        carIdList.add(carId);
                    }
                    submitOrder.setGoods_row(rowList);
                    submitOrder.setCart_id(carIdList);

                    // The whole order is serialized, including any coupon id already set; success
                    // comes back in dataBack with order 2.
                    HttpRequestForResponse.addOrder(this, userInfo.getId(), new Gson().toJson(submitOrder), 2);
                }

                break;
            default:
                break;
        }
        super.onClick(v);
    }


    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                myAddress = (MyAddress) data;
                displayAddressInfo();
                break;
            case 2:
                showInfo("创建订单成功");
                // This activity is taken out of ActivityGroup before finishAllActivity; after
                // starting the main screen it finishes itself directly.
                ActivityGroup.removeActivity(this);
                ActivityGroup.finishAllActivity();
                UISkip.skipToMainActivity(getActivity(), "order");
                finish();
                break;
            default:
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, which leaves the previous address or coupon in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case addressCode:
                    myAddress = (MyAddress) data.getSerializableExtra("address");
                    displayAddressInfo();
                    break;
                case 200://优惠券选择结果
                    Coupon coupon = (Coupon) data.getSerializableExtra("coupon");
                    tvTicket.setText(coupon.getAct_type_ext() + "元优惠券");
                    submitOrder.setCoupons_id(String.valueOf(coupon.getFavourableid()));

                    double oldPerice = getGoodsPrice();
                    // The coupon's act_type_ext is parsed as an amount taken off the full price: a
                    // 50.0 total with "10" shows 40.0.
                    double nowPerice = oldPerice - Double.parseDouble(coupon.getAct_type_ext());
                    tvGoodsPerice.setText("共计" + goodsList.size() + "件商品合计：￥" + nowPerice);
                    tvOrderPerice.setText("货到付款：￥" + nowPerice);
                    adapter.setAllFee(nowPerice);

                    break;
                default:
                    break;
            }
        }
    }

    private void displayAddressInfo() {
        tvAddAddress.setVisibility(View.GONE);
        rlAddress.setVisibility(View.VISIBLE);
        tvName.setText(myAddress.getContactname());
        tvPhone.setText(myAddress.getPhone());
        tvAddress.setText(myAddress.getAddress());

        // The order carries the address id, not the address text.
        submitOrder.setDefault_address(String.valueOf(myAddress.getId()));

    }

    @Override
    public void setFee(String fee, int count, String point, ShopCarGoods goods, int position) {
        tvGoodsPerice.setText("共计" + goodsList.size() + "件商品合计：￥" + fee);
        tvOrderPerice.setText("货到付款：￥" + fee);
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getId() == goods.getId()) {
                goodsList.get(i).setNumber(goods.getNumber());

            }
        }

    }

    private double getGoodsPrice() {
        double sum = 0.0d;
        for (int i = 0; i < goodsList.size(); i++) {
            ShopCarGoods goods = goodsList.get(i);
            // Each item adds price times quantity: items at 12.5 × 2 and 5.0 × 1 give 30.0.
            sum = sum + goods.getPrice() * goods.getNumber();
        }
        tvGoodsPerice.setText("共计" + goodsList.size() + "件商品合计：￥" + sum);
        tvOrderPerice.setText("货到付款：￥" + sum);
        adapter.setAllFee(sum);
        return sum;
    }

    @Override
    public void SelectedAll(boolean isAll) {
    }

    @Override
    public void delete(ShopCarGoods shopCarGoods) {

    }

    @Override
    public void onClick(String time) {

        // The chosen time string goes into the order unchanged and also fills the arrival text.
        submitOrder.setDelivery_time(time);
        tvArriveTime.setText("立即送出大约" + time + "到达");
    }
}
