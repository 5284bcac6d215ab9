/*
 * Password login screen: it checks the typed phone number and password and sends the login
 * request. On success it saves the returned user, calls ActivityGroup.finishAllActivity and starts
 * MainActivity. Other taps open registration, password reset or SMS login, or fetch the agreement
 * URL and show it in a web view. Request results arrive in dataBack, told apart by the number
 * passed as each request's last argument.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.ActivityGroup;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.RegExpUtil;
import com.solrevel.ajgwpt.model.util.UISkip;

/**
 * 登录界面
 */
public class LoginActivity extends BaseViewActivity {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.text_note)
    TextView tvNote;
    @BindView(R.id.text_forget_password)
    TextView forgetPassword;
    @BindView(R.id.text_login_by_sms)
    TextView loginBySms;
    @BindView(R.id.text_qq)
    TextView tvQQ;
    @BindView(R.id.text_wx)
    TextView tvWx;
    @BindView(R.id.text_wb)
    TextView tvWb;
    @BindView(R.id.button_login)
    Button btLogin;
    private Intent intent;
    private Handler handler;

    @BindView(R.id.ll_note)
    LinearLayout llNote;
    private boolean isServerSlidLogin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("登录");
    }

    @Override
    public void initData() {
        handler = new Handler();
    }

    /**
     * Every listener is this activity, so all taps go through onClick below.
     */
    @Override
    public void initListener() {
        tvQQ.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvWb.setOnClickListener(this);
        loginBySms.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        llNote.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cases that show an error return early and skip super.onClick; the others break and then
        // reach it.
        switch (v.getId()) {
            case R.id.title_option: {
                startNewActivity(RegisterActivity.class);
                break;
            }
            case R.id.text_forget_password: {
                startNewActivity(ForgetPasswordActivity.class);
                break;
            }
            case R.id.ll_note: {
                // The agreement URL comes back in dataBack with order 2.
                HttpRequestForResponse.getAgreement(this, 2);
                break;
            }
            case R.id.text_login_by_sms: {
                startNewActivity(SmsLoginActivity.class);
                break;
            }
            case R.id.button_login: {
                // Checks run in this order: empty phone, phone pattern, empty password. The first
                // failure shows its message and stops, so the request is sent only when all three
                // pass.
                String phone = editPhone.getText().toString();
                String password = editPassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showInfo("请输入手机号");
                    return;
                }
                // Accepts 11 digits: a prefix of 13, 14, 15, 16, 17, 18 or 19, then nine more digits.
                if (!RegExpUtil.match("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(16[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                    showInfo("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showInfo("请输入密码");
                    return;
                }
                // The result arrives in dataBack with order 1, holding a UserInfo.
                HttpRequestForResponse.login(this, phone, password, 1);
                break;
            }
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int order) {
        // The cast of data depends on order: 1 is a UserInfo from login, 2 is a URL string from
        // getAgreement.
        switch (order) {
            case 1: {
                saveUserInfo((UserInfo) data);
                // Records that this session did not come from a third-party login.
                useThirdLogin(false);
                // This activity leaves ActivityGroup before the group is finished, and it finishes
                // itself only after starting MainActivity and posting the three refresh events.
                ActivityGroup.removeActivity(LoginActivity.this);
                ActivityGroup.finishAllActivity();
                startNewActivity(MainActivity.class);
                // Each event carries true and targets the order, shopping cart and mine screens in
                // turn, so they refresh for the user who just logged in.
                new EventBusUtil<>().post(MyState.refreshOrder, true);
                new EventBusUtil<>().post(MyState.refreshShopCar, true);
                new EventBusUtil<>().post(MyState.refreshMine, true);
                finish();
                break;
            }
            case 2: {
                String url = (String) data;
                UISkip.skipToWebViewDisplayActivity(getActivity(), url);
                break;
            }
        }
        super.dataBack(data, order);
    }
}
