package com.solrevel.ajgwpt.view.activity;

import com.solrevel.ajgwpt.model.net.HttpRequestForResponse;

/**
 * Banner detail page: asks the server for the page of the banner "id" extra, then shows it.
 */
public class WebViewActivity extends WebViewDisplayActivity {

    @Override
    public void initData() {
        // Sends 0 when the "id" extra is missing. This replaces the parent's load from the "url"
        // extra.
        HttpRequestForResponse.getBannerWebView(this, getIntent().getIntExtra("id", 0), 1);
    }

    @Override
    public void dataBack(Object data, int order) {
        if (order == 1) {
            // The reply for order 1 is used directly as the page address.
            webView.loadUrl((String) data);
        }
        super.dataBack(data, order);
    }
}
