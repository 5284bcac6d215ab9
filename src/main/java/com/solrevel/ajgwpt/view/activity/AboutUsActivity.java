/*
 * Shows the about page. On start it displays the installed version name and requests system
 * settings, then shows the value of the entry whose code is WX_NUMBER. Clicks copy that value,
 * open a call dialog, request the agreement page URL, or run a timed version notice. Server
 * replies arrive in dataBack, where the last argument given to each request (1 for settings, 2 for
 * the agreement) picks the branch.
 */
package com.solrevel.ajgwpt.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.SystemCommon;
import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.model.util.UISkip;
import com.solrevel.ajgwpt.view.dialog.CallDialog;

import java.util.List;

/**
 * 关于我们页
 */

public class AboutUsActivity extends BaseViewActivity {

    @BindView(R.id.re_version)
    RelativeLayout reVersion;
    @BindView(R.id.text_comment)
    TextView tvComment;
    @BindView(R.id.re_wx_number)
    RelativeLayout reWxNumber;
    @BindView(R.id.text_agreement)
    TextView tvAgreement;
    @BindView(R.id.text_wx_number)
    TextView tvWxNumber;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Stays null until the settings reply contains a WX_NUMBER entry. Until then, tapping the
     * number row does nothing.
     */
    private SystemCommon systemCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_about_us);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("关于我们");
    }

    @Override
    public void initData() {
        tvVersion.setText(Tools.getCurrentVersionName(getContext()));
        HttpRequestForResponse.getSystemCommon(this, 0, 1);
    }

    @Override
    public void initListener() {
        reWxNumber.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        reVersion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_wx_number:
                if (systemCommon != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(systemCommon.getValue());
                    showInfo("已复制");
                }
                break;
            case R.id.text_comment:
                CallDialog dialog = new CallDialog(getActivity());
                dialog.setPhone(getPhone());
                dialog.show();
                break;
            case R.id.text_agreement:
                HttpRequestForResponse.getAgreement("ACCOUNT_AGREEMENT", this, 2);
                break;
            case R.id.re_version:
                // No network check is made here. The progress dialog shows for 2000 ms, then
                // closes and the up-to-date message appears.
                Tools.showProgressDialog(getContext(), "正在检查版本");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Tools.closeProgressDialog();
                        showInfo("当前已是最新版本");
                    }
                }, 2000);
                break;
        }
        // Every click, including ids not matched above, is passed on to the base class after local
        // handling.
        super.onClick(v);
    }

    @Override
    public void dataBack(Object object, int code) {
        switch (code) {
            case 1:
                List<SystemCommon> systemList = (List<SystemCommon>) object;
                // If several entries have code WX_NUMBER, the last one in the list wins, since
                // each match overwrites both the field and the text.
                for (SystemCommon common : systemList) {
                    if (common.getCode().equals("WX_NUMBER")) {
                        systemCommon = common;
                        tvWxNumber.setText(common.getValue());
                    }
                }
                break;
            case 2:
                String url = (String) object;
                // The reply for request 2 is cast to a String and opened as a URL in the web view
                // screen.
                UISkip.skipToWebViewDisplayActivity(getActivity(), url);
                break;
        }
        super.dataBack(object, code);
    }
}
