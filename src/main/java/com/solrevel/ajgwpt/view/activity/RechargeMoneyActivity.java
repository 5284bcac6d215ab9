/*
 * Balance top-up screen: the user enters an amount and picks one of two payment buttons. Submit
 * checks the input and sends a recharge request with tag 1. The reply for tag 1 does nothing here
 * beyond the base dataBack.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;

/**
 * 余额充值
 */
public class RechargeMoneyActivity extends BaseViewActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_alipy)
    RadioButton rbAlipy;

    /**
     * 0 until a button is checked; 1 for rbAlipy, 2 for rbWeixin.
     */
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_recharge_money);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("充值");

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        rbWeixin.setOnCheckedChangeListener(this);
        rbAlipy.setOnCheckedChangeListener(this);
    }

    /**
     * The submit button reaches this method through the binding class's click listener.
     */
    @OnClick(R.id.bt_submit)
    @Override
    public void onClick(View v) {
        // The base handler runs first, so it sees every click, even ones the checks below reject.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.bt_submit:
                String money = editMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    showInfo("请输入充值金额");
                    return;
                }
                double amount;
                try {
                    // A non-numeric entry, e.g. "abc", is refused with a message.
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    showInfo("请输入正确的充值金额");
                    return;
                }
                // Rejects entries that parse to exactly zero, such as "0" or "0.00".
                if (amount == 0) {
                    showInfo("请输入大于0的充值金额");
                    return;
                }
                if (payType == 0) {
                    showInfo("请选择支付方式");
                    return;
                }
                // Sends the trimmed text as typed, e.g. "10.50", not the parsed double.
                HttpRequestForResponse.balanceRecharge(this,getUserInfo().getId(),money,payType,1);
                break;


        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events change nothing, so the most recently checked button decides payType.
        if (buttonView == rbAlipy && isChecked){
            payType = 1;
        }else if (buttonView == rbWeixin && isChecked){
            payType = 2;
        }
    }

    @Override
    public void dataBack(Object data, int order) {
        super.dataBack(data, order);
        switch (order) {
            case 1:
                break;
        }
    }
}
