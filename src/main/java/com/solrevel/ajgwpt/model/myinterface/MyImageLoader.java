/*
 * Loads an image from a URL string into an ImageView, showing a placeholder resource id, in plain
 * and circular forms.
 */
package com.solrevel.ajgwpt.model.myinterface;

import android.widget.ImageView;

public interface MyImageLoader {
    void displayImage(String url, ImageView imageView, int placeholder);
    void displayCompleteUrl(String url, ImageView imageView, int placeholder);
    void displayCircleImage(String url, ImageView imageView, int placeholder);
    void displayCircleCompleteUrl(String url, ImageView imageView, int placeholder);
}
