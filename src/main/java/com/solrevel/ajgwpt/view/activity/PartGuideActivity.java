/*
 * Validates the three fields of the part-time guide application in a fixed order and, only when
 * all pass, sends them with addShopper under request order 1. The reply arrives in dataBack with
 * that same order, which closes the screen; the user id comes from the stored login at the moment
 * of the tap.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.util.RegExpUtil;

/**
 * Application to become a part-time shopping guide: phone, name and ID card number, sent with
 * addShopper; the screen closes once the server accepts it.
 */
public class PartGuideActivity extends BaseViewActivity {
    private EditText editPhone, editName, editIdCard;
    private Button btSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_part_guide);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("兼职导购");
        editPhone = findViewById(R.id.edit_phone);
        editName = findViewById(R.id.edit_name);
        editIdCard = findViewById(R.id.edit_id_card);
        btSubmit = findViewById(R.id.bt_submit);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        btSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checks stop at the first failure with a prompt and a return, so super.onClick is skipped
        // for a rejected submit.
        if (v == btSubmit) {
            String phone = editPhone.getText().toString();
            String name = editName.getText().toString();
            String idCard = editIdCard.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showInfo("请输入手机号");
                return;
            } else if (!RegExpUtil.match("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(16[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                showInfo("请输入正确的手机号");
                return;
            } else if (TextUtils.isEmpty(name)) {
                showInfo("请输入姓名");
                return;
            } else if (TextUtils.isEmpty(idCard)) {
                showInfo("请输入身份证号");
                return;
            }
            HttpRequestForResponse.addShopper(this, getUserInfo().getId(), phone, name, idCard, 1);
        }
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int order) {
        // Order 1 is the addShopper request sent from onClick; other orders go on to the base
        // class only.
        if (order == 1) {
            finish();
        }
        super.dataBack(data, order);
    }
}
