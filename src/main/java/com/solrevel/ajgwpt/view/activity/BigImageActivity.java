/*
 * Shows one image full screen from the "imageUrl" intent extra, with the title bar hidden, and
 * closes when the image is tapped.
 */
package com.solrevel.ajgwpt.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.util.Tools;
import com.solrevel.ajgwpt.view.definedView.TouchImageView;

/**
 * 查看大图页面
 */

public class BigImageActivity extends BaseViewActivity{

    private TouchImageView imageView;
    private ProgressBar loadLocalPb;
    private Uri uri;
    private String imageUrl;
    private boolean isRunOnSuccessOnError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentLayout must come before super.onCreate, whose init already runs initView,
        // initData and initListener once before the calls below.
        setContentLayout(R.layout.activity_big_image);
        super.onCreate(savedInstanceState);
        initData();
        initView();
        initListener();
    }

    @Override
    public void initView() {
        hideTitleBar();
        imageView = findViewById(R.id.image);
        loadLocalPb = findViewById(R.id.pb_load_local);

    }

    @Override
    public void initData() {
        // The caller must pass "imageUrl"; Uri.parse throws on null.
        imageUrl = getIntent().getStringExtra("imageUrl");
        uri = Uri.parse(imageUrl);
        Tools.displayCompleteUrl(imageUrl, imageView);
    }



    @Override
    public void initListener() {
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Any tap on the image closes the page, and super.onClick still runs for the shared
        // behaviour.
        finish();

        super.onClick(v);
    }
}
