/*
 * Logs a user in with a phone number and an SMS code. Requesting a code checks the number, then
 * calls getCodeOrLogin with order 1. Submitting the code calls it again with order 3, and the
 * terms link calls getAgreement with order 2. Replies come back through dataBack keyed by those
 * same numbers. Order 1 starts the 60-second resend countdown, order 3 parses and saves the user
 * and opens the main screen, and order 2 opens the returned URL in a web view.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.util.RegExpUtil;
import com.solrevel.ajgwpt.model.util.UISkip;

public class SmsLoginActivity extends BaseViewActivity {

    @BindView(R.id.text_qq)
    TextView tvQQ;
    @BindView(R.id.text_wx)
    TextView tvWx;
    @BindView(R.id.text_wb)
    TextView tvWb;
    @BindView(R.id.bt_verify)
    Button btVerify;

    @BindView(R.id.edit_phone)
    EditText editPhone;//手机号输入

    @BindView(R.id.edit_code)
    EditText editCode;//验证码输入

    @BindView(R.id.text_login_by_account)
    TextView loginByAccount;//返回密码登录

    @BindView(R.id.button_login)
    Button btLogin;//登录跳转

    @BindView(R.id.text_note)
    TextView tvNote;//使用条款
    @BindView(R.id.ll_note)
    LinearLayout llNote;//使用条款

    private Handler handler;
    private TimeCount timeCount;
    private UserInfo userInfo;
    private Intent intent;
    private boolean isServerSlidLogin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_sms_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTopBgWhite();
        setTitle("短信登录");
        showTitleRightBt("注册", this);
    }

    @Override
    public void initData() {
        // 60000 ms in total with a 1000 ms tick, so the button counts down 59s, 58s and so on
        // before it is enabled again.
        timeCount=new TimeCount(60000,1000);
        handler=new Handler();
    }

    @Override
    public void initListener() {
        tvQQ.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvWb.setOnClickListener(this);
        loginByAccount.setOnClickListener(this);
        btVerify.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        llNote.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_verify:

                String phone = editPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showInfo("请填写手机号");
                    return;
                } else if (!RegExpUtil.match("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(16[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                    showInfo("请填写正确的手机号");
                    return;
                } else {
                    //发送验证码后登录
                    HttpRequestForResponse.getCodeOrLogin(this, phone, 1, null, 1);

                }
                break;
            case R.id.text_login_by_account:
                finish();
                break;
            case R.id.button_login:

                String inputCode = editCode.getText().toString();
                if (TextUtils.isEmpty(inputCode)) {
                    showInfo("请输入验证码");
                    return;
                } else {
                    //服务器核对验证码后登录
                    HttpRequestForResponse.getCodeOrLogin(this, editPhone.getText().toString(), 1, inputCode, 3);
                }
                break;

            case R.id.ll_note:
                HttpRequestForResponse.getAgreement(this, 2);
                break;
            // title_option is the right-hand title button set up in initView with the register
            // label.
            case R.id.title_option:
                startNewActivity(RegisterActivity.class);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order) {
            case 1:
                timeCount.start();
                break;
            case 3:
                // Case 3 expects data to be a JSON string of the user; it is saved before
                // MainActivity is started.
                userInfo = new Gson().fromJson((String) data, UserInfo.class);
                saveUserInfo(userInfo);
                startNewActivity(MainActivity.class);
                break;
            case 2://网页
                String url = (String) data;
                UISkip.skipToWebViewDisplayActivity(getActivity(), url);
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from touching the button after the activity is destroyed.
        timeCount.cancel();
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btVerify.setText("重新获取");
            btVerify.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59400 ms shows as "59s".
            String text = millisUntilFinished / 1000 + "s";
            btVerify.setText(text);
            // Disabling on every tick keeps the button locked for the whole countdown, until
            // onFinish enables it again.
            btVerify.setEnabled(false);
        }
    }
}
