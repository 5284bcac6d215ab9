package com.solrevel.ajgwpt.view.activity;

/**
 * "Under review" notice of a pending application; the same page as IdentityCheckActivity with the
 * title taken from the "title" extra.
 */
public class CheckIngActivity extends IdentityCheckActivity {

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("title"));
    }
}
