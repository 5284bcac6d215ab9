/*
 * Shows the logged-in user's invite code and a line with their discount percent, and copies the
 * code to the system clipboard when the copy button is tapped. initView must run before initData,
 * because the text built in initData reads the user info stored there.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.UserInfo;

public class InviteActivity extends BaseViewActivity {
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.bt_copy_invite_code)
    Button btCopy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_invite);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("邀请好友");
        userInfo = getUserInfo();
        tvInviteCode.setText(userInfo.getInvite_code());
    }

    @Override
    public void initData() {
        // The discount value is placed directly before a percent sign, so a value of 5 reads as
        // 5%.
        tvTitle.setText("分享至朋友圈,QQ等渠道," + "成功邀请好友并注册\n他们消费的" + userInfo.getPid_discount() + "%将返还给您");
    }

    @Override
    public void initListener() {
        btCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_copy_invite_code: {
                // An empty or null code only shows a message and returns, so the base class's
                // onClick is skipped for this tap.
                if (TextUtils.isEmpty(userInfo.getInvite_code())) {
                    showInfo("用户邀请码为空");
                    return;
                } else {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(userInfo.getInvite_code());
                    showInfo("已复制");
                }
                break;
            }
            default:
                break;
        }
        super.onClick(v);
    }
}
