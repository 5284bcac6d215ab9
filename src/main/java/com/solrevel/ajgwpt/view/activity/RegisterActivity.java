/*
 * Phone-number registration. Requesting a code (tag 1) starts a 60-second countdown on the code
 * button once the server replies. Choosing an address opens ProvincesCityActivity, whose result
 * fills the address field. Tapping the note fetches the agreement URL (tag 3) and opens it in a
 * web view. Register checks every field, sends the data with the chosen region id (tag 2), and on
 * success goes to the login screen and closes.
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
import com.solrevel.ajgwpt.model.entity.Village;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.RegExpUtil;
import com.solrevel.ajgwpt.model.util.UISkip;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseViewActivity {

    /**
     * 手机号，验证码，密码，邀请码
     */
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_address)
    TextView editAddress;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_invite_code)
    EditText editInviteCode;

    /**========================================================================================
     * 获得验证码，注册
     * ===========================================================================================*/
    @BindView(R.id.bt_verify)
    Button btVerify;
    @BindView(R.id.button_register)
    Button btRegister;

    /**
     * 社交媒体登录
     */
    @BindView(R.id.text_wx)
    TextView tvWx;
    @BindView(R.id.text_qq)
    TextView tvQQ;
    @BindView(R.id.text_wb)
    TextView tvWb;

    /**
     * 注册须知
     */
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.text_note)
    TextView tvNote;

    private Intent intent;
    private boolean isServerSlidLogin = true;
    private TimeCount timeCount;
    private Handler handler;
    //选择的所在地区
    private Village village;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_register);
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initView() {
        setTopBgWhite();
        setTitle("注册");
        showTitleRightBt("登录", this);

    }


    @Override
    public void initData() {
        // 60000 ms with 1000 ms ticks, so the button counts down from about "60s" to "1s".
        timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象
        handler = new Handler();
        tvNote.setText("点击注册,即表示同意");
    }


    @Override
    public void initListener() {
        tvQQ.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvWb.setOnClickListener(this);
        btVerify.setOnClickListener(this);
        btRegister.setOnClickListener(this);
        llNote.setOnClickListener(this);
        editAddress.setOnClickListener(this);
    }


    /**
     * 处理登录、获取验证码、注册等点击事件
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The right-hand title button added by showTitleRightBt.
            case R.id.title_option:
                startNewActivity(LoginActivity.class);
                break;

            case R.id.bt_verify:
                // Not trimmed, so a number with spaces fails the pattern below.
                String phone = editPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showInfo("请填写手机号");
                    return;
                }
                // Needs 11 digits, starting with 1 and then 3 to 9, e.g. "13800000000" passes and
                // "12800000000" fails.
                if (!RegExpUtil.match("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(16[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                    showInfo("请填写正确的手机号");
                    return;
                }
                //向服务器请求验证码
                HttpRequestForResponse.getCodeOrLogin(this, phone, 3, null, 1);
                break;


            // Tag 3 makes dataBack open the returned agreement URL.
            case R.id.ll_note:
                HttpRequestForResponse.getAgreement(this, 3);
                break;

            case R.id.edit_address:
                startNewActivityForResult(ProvincesCityActivity.class, MyState.village);
                break;

            case R.id.button_register:

                String username = editPhone.getText().toString();
                String password = editPassword.getText().toString();
                String inviteCode = editInviteCode.getText().toString();
                String address = editAddress.getText().toString();

                if (TextUtils.isEmpty(username)) {
                    showInfo("请填写手机号");
                    return;
                }
                if (!RegExpUtil.match("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(16[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", username)) {
                    showInfo("请填写正确的手机号");
                    return;
                }

                //验证输入的验证码
                String realCode = editCode.getText().toString();
                if (TextUtils.isEmpty(realCode)) {
                    showInfo("请输入验证码");
                    return;
                }
                // At least 6 characters, e.g. "12345" is refused and "123456" is accepted.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    showInfo("请输入大于6位数的登录密码");
                    return;
                }

                // Checks the address text that onActivityResult fills in from the chosen region.
                if (TextUtils.isEmpty(address)) {
                    showInfo("请选择注册地址");
                    return;
                }

                // The invite code may be empty and is sent as typed; tag 2 triggers the move to
                // login.
                HttpRequestForResponse.register(this, username, password, realCode, inviteCode, village.getRegion_id(), 2);

                break;
        }
        // Runs after the local handling; the validation returns skip it.
        super.onClick(v);
    }


    @Override
    public void dataBack(Object data, int order) {
        switch (order){
            case 1:
                // The countdown starts only after the server confirms the code request.
                timeCount.start();
                break;
            case 2:
                UISkip.skipToLoginActivity(getActivity());
                finish();
                break;

            case 3:
                String url = (String) data;
                UISkip.skipToWebViewDisplayActivity(getActivity(),url);
                break;
        }
        super.dataBack(data, order);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful reply to the region request is used; the label joins province, city,
        // county and region name with spaces.
        if (resultCode == RESULT_OK && requestCode == MyState.village) {
            village = (Village) data.getSerializableExtra("village");
            editAddress.setText(village.getProvince() + " " + village.getCity() + " " + village.getCounty() + " " + village.getRegion_name());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the button after the activity is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * 定时器，每秒回调一次，总时长60秒
     */
    class TimeCount extends CountDownTimer {
        /**
         * As an inner class, it updates the activity's btVerify directly.
         */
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
            // Integer division rounds down, e.g. 59400 ms shows "59s".
            String countTime = millisUntilFinished / 1000 + "s";
            btVerify.setText(countTime);
            // The button stays disabled during the countdown; onFinish turns it back on.
            btVerify.setEnabled(false);
        }
    }

}
