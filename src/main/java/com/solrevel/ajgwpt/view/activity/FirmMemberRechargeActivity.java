/*
 * Lets a user pick WeChat or Alipay and request a membership recharge. Checking a radio button
 * records the pay type. The pay button sends the user's id, the VipBean's money and that type with
 * request code 1. The reply comes back to dataBack under code 1 and is kept as a string in charge.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.entity.VipBean;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;

public class FirmMemberRechargeActivity extends BaseViewActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rb_weixin)
    RadioButton rbWeiXin;
    @BindView(R.id.rb_alipy)
    RadioButton rbAlipay;
    @BindView(R.id.btn_pay)
    Button btPay;

    private UserInfo userInfo;
    private VipBean vipBean;
    private Order order;
    private String charge;
    //支付方式
    private int payType = 0; //1支付宝 2微信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_firm_member_recharge);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("会员充值");
        // The starting intent must carry a serializable VipBean under "vipBean"; its money is the
        // amount sent for payment.
        vipBean = (VipBean) getIntent().getSerializableExtra("vipBean");
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
    }

    @Override
    public void initListener() {
        rbWeiXin.setOnCheckedChangeListener(this);
        rbAlipay.setOnCheckedChangeListener(this);
        btPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                if (payType == 0) {
                    showInfo("请选择支付方式");
                    // Returning here skips super.onClick, which the sending path still reaches.
                    return;
                } else {
                    HttpRequestForResponse.memberRecharge(this, userInfo.getId(), vipBean.getMoney(), payType, 1);
                }
                break;
        }
        super.onClick(v);
    }


    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                // Code 1 matches the request code passed to memberRecharge in onClick.
                charge = (String) data;
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both buttons call this for checks and unchecks; the button that becomes checked sets the
        // type, 2 for WeChat and 1 for Alipay.
        if (buttonView == rbWeiXin && isChecked) {
            payType = 2;
        } else if (buttonView == rbAlipay && isChecked) {
            payType = 1;
        }
    }

}
