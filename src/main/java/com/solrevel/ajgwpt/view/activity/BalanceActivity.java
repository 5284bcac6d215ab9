/*
 * Shows the user's balance. It fetches the balance with reply code 1, then draws the available
 * amount (money minus freeze) in a circle gauge whose fill is the frozen share as a percent, and
 * shows dj_money as text. Links open the bill list, start a withdrawal of the available amount, or
 * start a recharge; a successful recharge result reloads the balance.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Balance;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.definedView.CircleProgress;

/**
 * Context.getColor(int), used in setProgress, needs API level 23 (M).
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class BalanceActivity extends BaseViewActivity {
    @BindView(R.id.progress)
    CircleProgress progress;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.text_bill)
    TextView tvBill;
    @BindView(R.id.text_kf)
    TextView tvKf;
    @BindView(R.id.button_get)
    Button btGet;
    @BindView(R.id.button_recharge)
    Button btRecharge;

    /**
     * Last balance from the server. It stays null until the first reply, so withdrawal does
     * nothing before then.
     */
    private Balance balance;
    private UserInfo userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_balance);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("余额");
        // User info is read here, before initData's loadData needs its id.
        userInfo=getUserInfo();
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initListener() {
        tvBill.setOnClickListener(this);
        tvKf.setOnClickListener(this);
        btGet.setOnClickListener(this);
        btRecharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_bill://余额账单
                startNewActivity(BillActivity.class);
                break;
            case R.id.text_kf://联系客服
                showInfo("联系客服");
                break;
            case R.id.button_get://提现
                // Withdrawal is offered on money minus freeze, once the first case 1 reply has
                // arrived.
                if (balance != null) {
                    UISkip.skipToGetCashActivity(getActivity(),String.valueOf(balance.getMoney()-balance.getFreeze()));
                }
                break;
            case R.id.button_recharge://充值
                // Request code 100; onActivityResult reloads on any RESULT_OK without checking the
                // code.
                startNewActivityForResult(RechargeMoneyActivity.class,100);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                balance = (Balance) data;
                // For example, money 100 and freeze 25 shows 75 with rate 25 (percent).
                double money=balance.getMoney()-balance.getFreeze();
                // With money 0, the double division gives NaN or infinity rather than throwing.
                double rate=balance.getFreeze()/balance.getMoney()*100;
                setProgress(money, rate);
                // The frozen label uses dj_money, a separate field from the freeze used above.
                tvFreeze.setText("￥" + balance.getDj_money());
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK){
         loadData();
        }
    }

    private void loadData() {
        HttpRequestForResponse.getMyMoney(this,userInfo.getId(),1);
    }

    private void setProgress(double money, double rate) {
        // Styles the gauge through chained setters; the progress width and padding scale are fixed
        // values.
        progress.setTextColor(getColor(R.color.text_color_deep_black)).setCircleBackground(getColor(R.color.white))
                .setPreProgress(getColor(R.color.light_gray)).setProgress(getColor(R.color.main_color))
                .setProgressWidth(100).setPaddingscale(0.8f);
        // String.valueOf on a double always prints a decimal point, so 75 shows as ￥75.0.
        progress.setTextValue("￥" + String.valueOf(money));
        progress.setTextSize(70);
        // Any percentage strictly between 0 and 1 is raised to 1 before the int cast, so a small
        // nonzero frozen share still shows as 1 rather than 0.
        if(rate>0&&rate<1){
            rate=1.0;
        }
        // The cast truncates, so 25.9 shows as 25, and NaN becomes 0.
        progress.setValue((int) rate);
    }
}
