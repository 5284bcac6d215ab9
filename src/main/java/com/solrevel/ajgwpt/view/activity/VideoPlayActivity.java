package com.solrevel.ajgwpt.view.activity;

/**
 * Plays the goods video of the "url" extra (GoodsInfo.vr, a 360° view link that is opened
 * directly in a web view).
 */
public class VideoPlayActivity extends WebViewDisplayActivity {
}
