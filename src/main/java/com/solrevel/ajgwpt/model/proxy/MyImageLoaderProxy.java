/*
 * Gives the app one shared image loader that hands every call to a MyImageLoaderX instance. The
 * plain and circle methods put BaseApi.IMAGE_URL in front of a relative path first, and the
 * complete-URL methods pass the address through unchanged.
 */
package com.solrevel.ajgwpt.model.proxy;

import android.widget.ImageView;

import com.solrevel.ajgwpt.model.api.BaseApi;
import com.solrevel.ajgwpt.model.myinterface.MyImageLoader;

/**
 * 图片加载标准化
 */
public class MyImageLoaderProxy implements MyImageLoader {
    private static MyImageLoaderProxy imageLoaderProxy;
    private MyImageLoader imageLoader = new MyImageLoaderX();

    public static MyImageLoaderProxy getInstance() {
        // The instance is built on the first call and then reused, so every caller shares the same
        // delegate.
        if (imageLoaderProxy == null) {
            imageLoaderProxy = new MyImageLoaderProxy();
        }
        return imageLoaderProxy;
    }

    @Override
    public void displayImage(String imageUrl, ImageView imageView, int defaultImage) {
        // The prefix is joined by plain concatenation with no separator added, so "a/b.jpg"
        // becomes IMAGE_URL immediately followed by "a/b.jpg"; the relative path must already
        // match how the base ends.
        String url = BaseApi.IMAGE_URL + imageUrl;
        imageLoader.displayImage(url, imageView, defaultImage);
    }

    @Override
    public void displayCircleImage(String imageUrl, ImageView imageView, int defaultImage) {
        String url = BaseApi.IMAGE_URL + imageUrl;
        imageLoader.displayCircleImage(url, imageView, defaultImage);
    }

    @Override
    public void displayCompleteUrl(String imageUrl, ImageView imageView, int defaultImage) {
        // Meant for callers that already hold an absolute URL, so no prefix is added.
        imageLoader.displayCompleteUrl(imageUrl, imageView, defaultImage);
    }

    @Override
    public void displayCircleCompleteUrl(String imageUrl, ImageView imageView, int defaultImage) {
        imageLoader.displayCircleCompleteUrl(imageUrl, imageView, defaultImage);
    }
}
