/*
 * Shows the identity-check layout with a fixed title; its initData and initListener hooks are
 * empty, so it loads no data and sets no listeners.
 */
package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;

import com.solrevel.ajgwpt.R;

public class IdentityCheckActivity extends BaseViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_identity_check);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("兼职导购");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
