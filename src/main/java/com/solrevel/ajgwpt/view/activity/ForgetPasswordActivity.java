/*
 * Resets a forgotten password by phone: the user requests a verification code, then submits the
 * phone, the code and a new password. Both actions check the phone against the same 11-digit
 * pattern before calling the server. Replies come back through dataBack keyed by request tag: 1
 * when the code is sent, 2 when the reset is done and 3 for an agreement URL. A successful code
 * request starts a 60-second countdown that disables the verify button and shows the seconds left,
 * and onDestroy cancels the timer.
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

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.util.RegExpUtil;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseViewActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.bt_verify)
    Button btVerify;
    @BindView(R.id.text_qq)
    TextView tvQQ;
    @BindView(R.id.text_wx)
    TextView tvWx;
    @BindView(R.id.text_wb)
    TextView tvWb;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.text_note)
    TextView tvNote;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.button_login)
    Button btLogin;
    private TimeCount timeCount;
    private Intent intent;
    private boolean isServerSlidLogin = true;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_forget_password);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTopBgWhite();
        setTitle("忘记密码");
        handler = new Handler();
    }

    @Override
    public void initData() {
        // 60000 ms in total with 1000 ms ticks gives about sixty one-second updates. The timer is
        // only built here and starts once case 1 of dataBack confirms the code request.
        timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象
    }

    @Override
    public void initListener() {
        tvQQ.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvWb.setOnClickListener(this);
        btVerify.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        llNote.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_wx:
                Tools.showProgressDialog(getContext(), "正在启动微信");
                break;
            case R.id.ll_note:
                // Tag 3 returns a URL string, which case 3 of dataBack opens in a web view screen.
                HttpRequestForResponse.getAgreement(this, 3);
                break;
            case R.id.bt_verify:
                String phone = editPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showInfo("请填写手机号");
                    return;
                }
                // Accepts exactly 11 digits: a 1, a second digit from 3 to 9, then nine more
                // digits. For example, 13812345678 passes, while 12812345678 fails because no
                // group starts with 12.
                if (!RegExpUtil.match("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(16[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                    showInfo("请填写正确的手机号");
                    return;
                }
                // Tag 1 means a successful reply starts the countdown in dataBack.
                HttpRequestForResponse.getCodeOrLogin(this, phone, 2, null, 1);
                break;
            case R.id.button_login:
                String phoneNumber = editPhone.getText().toString();
                String inputCode = editCode.getText().toString();
                String password = editPassword.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showInfo("请填写手机号");
                    return;
                }
                // Same pattern as the verify branch, so the phone is checked again in case it was
                // edited after the code was sent.
                if (!RegExpUtil.match("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(16[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phoneNumber)) {
                    showInfo("请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(inputCode)) {
                    showInfo("请填写验证码");
                    return;
                }
                // Rejects an empty password and any shorter than 6 characters, so 6 characters is
                // the shortest accepted.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    showInfo("请输入大于6位数的登录密码");
                    return;
                }
                // Tag 2 means a successful reply shows a message and closes this screen.
                HttpRequestForResponse.resetPassword(this, phoneNumber, password, inputCode, 2);
                break;


        }
        super.onClick(v);
    }


    @Override
    public void dataBack(Object data, int order) {
        // An exception from a cast or a handler is printed and swallowed, so super.dataBack still
        // runs afterwards.
        try {
            switch (order) {
                case 1:
                    timeCount.start();
                    break;
                case 2:
                    showInfo("重置密码成功");
                    finish();
                    break;
                case 3:
                    String url = (String) data;
                    UISkip.skipToWebViewDisplayActivity(getActivity(), url);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dataBack(data, order);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish no longer update the button once the screen
        // is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * Drives the verify button's label and enabled state while the user waits to request another
     * code.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btVerify.setText("重新获取");
            btVerify.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division rounds down, so 59400 ms left shows as "59s".
            String time = millisUntilFinished / 1000 + "s";
            btVerify.setText(time);
            // Keeps the button disabled on every tick so no new code can be requested until
            // onFinish enables it again.
            btVerify.setEnabled(false);
        }
    }

}
