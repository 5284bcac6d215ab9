/*
 * Collects the card holder name, bank name, card number, phone and verification code, checks them
 * locally and sends them to the server to add a card for the current user. The verify button
 * checks the phone, starts a 60-second countdown on itself and requests a code. The confirm button
 * checks the other fields and submits them. The countdown is a CountDownTimer kept in a field; it
 * is created in initData and cancelled in onDestroy.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.util.RegExpUtil;

/**
 * 添加银行卡
 */

public class AddBankCardActivity extends BaseViewActivity {

    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_bank_number)
    EditText editCardNumber;
    @BindView(R.id.edit_bank_phone)
    EditText editUserPhone;
    @BindView(R.id.edit_code)
    EditText editVerifyCode;
    @BindView(R.id.bt_verify)
    Button btVerify;
    @BindView(R.id.button_confirm)
    Button btConfirm;

    /**
     * Read once in initData. Its id is sent with the new card, so it must be non-null by the time
     * confirm is pressed.
     */
    private UserInfo userInfo;
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_add_bank_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("添加银行卡");
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        // 60000 ms in total with 1000 ms ticks: the button counts down from about 60s, then
        // re-enables in onFinish.
        timeCount = new TimeCount(60000, 1000);

    }

    @Override
    public void initListener() {
        btVerify.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_verify:
                String phone = editUserPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showInfo("请填写手机号");
                    // Returning here, as in every failed check below, skips super.onClick, so
                    // rejected input never reaches the base class.
                    return;
                }
                // Accepts 11 digits beginning with 13, 14, 15, 16, 17, 18 or 19. Numbers with other
                // prefixes are rejected before any request is sent.
                if (!RegExpUtil.match("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(16[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                    showInfo("请填写正确的手机号");
                    return;
                }
                // The countdown starts before the request and nothing here cancels it if the
                // request fails, so the button stays locked for the full minute either way.
                timeCount.start();
                // The reply carries request code 1, which dataBack here does not match and only
                // forwards to the base class.
                HttpRequestForResponse.getCodeOrLogin(this, phone, 2, null, 1);//获取验证码
                break;
            case R.id.button_confirm:
                String name = editUserName.getText().toString();
                String bankName = editBankName.getText().toString();
                String bankNumber = editCardNumber.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showInfo("请填写持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    showInfo("请填写所属银行");
                    return;
                }
                if (TextUtils.isEmpty(bankNumber)) {
                    showInfo("请填写银行卡号");
                    return;
                }

                // Only the format is checked here; the server checks the verification code sent to
                // the typed phone.
                if (!RegExpUtil.isBankCard(bankNumber)) {
                    showInfo("请输入正确的银行卡号");
                    return;
                }

                // The phone and code are sent as typed, without local checks. Request code 2
                // routes the reply to the success branch of dataBack.
                HttpRequestForResponse.addBankCard(this, userInfo.getId(), bankName, name, bankNumber,
                        editUserPhone.getText().toString(), editVerifyCode.getText().toString(), 2);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void dataBack(Object object, int code) {
        switch (code) {
            case 2:
                showInfo("添加成功");
                // The screen closes right after the toast. The log line after it still runs
                // because finish does not return early.
                finish();
                Log.i("TTT", "添加银行卡：" + object);
                break;
        }
        super.dataBack(object, code);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, which would otherwise keep writing to the button of a
        // destroyed screen.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * An inner class rather than a static one, so it can reach btVerify of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btVerify.setText("重新获取");
            btVerify.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division floors the value, so 59400 ms left shows "59s".
            String time = millisUntilFinished / 1000 + "s";
            btVerify.setText(time);
            // Disabling the button on every tick keeps it locked for the whole countdown; only
            // onFinish enables it again.
            btVerify.setEnabled(false);
        }
    }
}
