/*
 * Collects feedback text and sends it with the user's id when the submit button is pressed. Blank
 * input is refused with a prompt, and any response reaching dataBack shows a success message and
 * closes the screen.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;

public class OpinionFeedActivity extends BaseViewActivity {
    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_opinion_feed);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("意见反馈");
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
    }

    @Override
    public void initListener() {
        btSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The click is matched on the bound button instance rather than on its id.
        if (v == btSubmit) {
            String opinion = editOpinion.getText().toString();
            // Whitespace-only text counts as empty and stops the request. Text that passes is sent
            // untrimmed.
            if (TextUtils.isEmpty(opinion.trim())) {
                showInfo("请填写意见");
                return;
            }
            HttpRequestForResponse.opinionFeedBack(this, userInfo.getId(), opinion, 1);
        }
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int order) {
        // This runs for any tag, and it is treated as a successful submission.
        showInfo("意见提交成功");
        finish();
        super.dataBack(data, order);
    }
}
