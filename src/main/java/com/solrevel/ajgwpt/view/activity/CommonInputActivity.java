/*
 * Single-field editor whose purpose comes from the "hint" extra. The hint becomes the title and
 * the placeholder, and picks the line count or number input. On confirm the text is checked for
 * being non-empty, matching the phone pattern or staying within the nickname length. If it passes,
 * it goes back to the caller under "result" with RESULT_OK.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.util.RegExpUtil;

public class CommonInputActivity extends BaseViewActivity implements View.OnClickListener {

    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    private String hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_comment_input);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        editInput = findViewById(R.id.edit_input);
        btConfirm = findViewById(R.id.bt_confirm);

        // The caller must supply "hint"; the equals checks below and in onClick would throw on
        // null.
        hint = getIntent().getStringExtra("hint");
        setTitle(hint);
        editInput.setHint("请填写" + hint);

        // An address gets five lines, age and phone get a numeric keyboard, and any other hint
        // keeps the layout's defaults.
        if(hint.equals("地址")) {
            editInput.setLines(5);
        }
        else if(hint.equals("年龄")){
            editInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else if(hint.equals("电话")){
            editInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }


    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        btConfirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Checks run in order, and any failure shows a message and returns, leaving the page open
        // for correction.
        if (v == btConfirm) {
           String result = editInput.getText().toString();

            if(TextUtils.isEmpty(result)) {
                showInfo( hint + "不能为空");
                return;
            }

            if(hint.equals("电话")){

                // Accepts 11-digit mobile numbers beginning 13, 14, 15, 16, 17, 18 or 19, e.g.
                // 13812345678.
                if(!RegExpUtil.match("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(16[0-9])|(18[0-9])|(19[0-9]))\\d{8}$",result)){
                    showInfo( "请输入正确的手机号码");
                    return;
                }

            }
            else if(hint.equals("昵称")){
                // length counts Java chars, so ten Chinese characters pass and an eleventh is
                // rejected.
                if(result.length() > 10){
                    showInfo("请输入不超过10个字的名称");
                    return;
                }
            }

            // Reached only after every check passes; the caller's onActivityResult gets the text
            // under "result".
            Intent intent = new Intent();
            intent.putExtra("result",result);
            setResult(RESULT_OK,intent);
            finish();
        }

        // Runs for every click, so the back arrow still finishes the page.
        super.onClick(v);
    }
}
