/*
 * Shows two message categories, each with a one-line preview, and opens the matching list screen
 * when a row is tapped. initData makes one request for the user's messages, and dataBack fills
 * both previews from the single Message it gets back.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Message;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;

public class MessageActivity extends BaseViewActivity {
    @BindView(R.id.re_xt_message)
    RelativeLayout rlXtMessage;
    @BindView(R.id.re_jy_message)
    RelativeLayout rlJyMessage;
    @BindView(R.id.text_xt_content)
    TextView tvXtContent;
    @BindView(R.id.text_jy_content)
    TextView tvJyContent;
    /**
     * Set in initData before getMessage runs, because that request reads its id.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_message);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("我的消息");

    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        // The trailing 1 is the tag that dataBack matches in case 1 to fill the previews.
        HttpRequestForResponse.getMessage(this,userInfo.getId(), 1);
    }

    @Override
    public void initListener() {
        rlXtMessage.setOnClickListener(this);
        rlJyMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The xt row opens SystemMessageActivity and the jy row opens MessageListActivity; any
        // other id goes only to the base class.
        switch (v.getId()) {
            case R.id.re_xt_message:
                startNewActivity(SystemMessageActivity.class);
                break;
            case R.id.re_jy_message:
                startNewActivity(MessageListActivity.class);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void dataBack(Object data, int order) {
        switch (order){
            case 1:
                // The cast assumes that a tag-1 result is a Message.
                Message message = (Message) data;
                tvXtContent.setText(message.getSystem_message());
                tvJyContent.setText(message.getOrder_message());
                break;
        }
        super.dataBack(data, order);
    }
}
