/*
 * Confirms payment for an order passed in through the intent: it loads the user's balance to label
 * the balance option, lets the user pick one of three payment methods with radio buttons, then
 * sends a pay request. Server replies come back through dataBack and are told apart by the request
 * tag, 1 for the balance and 2 for the payment. A checked radio button sets payType, which must be
 * non-zero before paying. A balance payment then posts a refresh event, returns to the main
 * screen's order tab and closes, while the other methods keep the returned string.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Balance;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.UISkip;

/**
 * 确认订单
 */
public class FirmOrderActivity extends BaseViewActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rb_amount)
    RadioButton rbAmount;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeiXin;
    @BindView(R.id.rb_alipy)
    RadioButton rbAlipy;
    @BindView(R.id.btn_pay)
    Button btPay;
    private UserInfo userInfo;
    private Order order;
    /**
     * 0 until a radio button is checked, then 1 for rbAlipy, 2 for rbWeiXin and 3 for rbAmount, as
     * set in onCheckedChanged.
     */
    private int payType;  //支付方式
    private String charge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_firm_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("确认订单");
        userInfo = getUserInfo();
        // The caller must put the order as a Serializable extra under "order", because onClick
        // reads its id when paying.
        order = (Order) getIntent().getSerializableExtra("order");
    }

    @Override
    public void initData() {
        // Tag 1 matches case 1 in dataBack, where the reply is cast to Balance.
        HttpRequestForResponse.getMoney(this, userInfo.getId(), 1);
    }

    @Override
    public void initListener() {
        btPay.setOnClickListener(this);
        rbAlipy.setOnCheckedChangeListener(this);
        rbAmount.setOnCheckedChangeListener(this);
        rbWeiXin.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // payType stays 0 until a radio button is checked, so this stops a pay request
                // with no method chosen.
                if (payType == 0) {
                    showInfo("请选择支付方式");
                    return;
                }
                // Tag 2 routes the reply to case 2 of dataBack.
                HttpRequestForResponse.orderPay(this, userInfo.getId(), order.getId(), payType, 2);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                Balance balance = (Balance) data;
                rbAmount.setText("账户余额：" + balance.getMoney());
                break;
            case 2:
                // Only the balance method (3) finishes the flow here; for methods 1 and 2 the
                // reply is kept as a string in charge.
                if (payType == 3) {
                    new EventBusUtil<Boolean>().post(MyState.refreshOrder, true);
                    UISkip.skipToMainActivity(getActivity(),"order");
                    finish();
                } else {
                    charge = (String) data;
                }
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checks to true change payType, so the unchecked events from the other buttons match
        // no branch and the last checked button decides the method.
        if (buttonView == rbAlipy && isChecked) {
            payType = 1;
        } else if (buttonView == rbWeiXin && isChecked) {
            payType = 2;
        } else if (buttonView == rbAmount && isChecked) {
            payType = 3;
        }
    }
}
