package com.solrevel.ajgwpt.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrevel.ajgwpt.R;

/**
 * Shows the web page of the "url" extra (agreements, help and service pages); the title bar
 * takes the page's title.
 */
public class WebViewDisplayActivity extends BaseViewActivity {
    /**
     * Protected so subclasses can load their own address into it.
     */
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_web_view);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The title stays blank until the first page finishes loading.
        setTitle("");
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view, and each loaded page names the screen.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, so following a link inside the view renames the
                // screen.
                setTitle(view.getTitle());
            }
        });
    }

    @Override
    public void initData() {
        // Subclasses override this to get the address some other way.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initListener() {

    }
}
