/*
 * Binds images into ImageViews through the xUtils image module, x.image().bind. The two plain
 * methods use ImageOptionsConfig.getNotCircularOptions and the two circle methods use
 * ImageOptionsConfig.getOptions, each built from the given default image resource. The
 * complete-URL and relative-path variants act the same here, because any URL prefix is added by
 * the proxy before the call arrives.
 */
package com.solrevel.ajgwpt.model.proxy;

import android.content.Context;
import android.widget.ImageView;

import com.solrevel.ajgwpt.model.myinterface.MyImageLoader;
import com.solrevel.ajgwpt.model.util.ImageOptionsConfig;

import org.xutils.x;

public class MyImageLoaderX implements MyImageLoader {

    private Context context;

    @Override
    public void displayImage(String imageUrl, ImageView imageView, int defaultImage) {
        // The URL arrives already complete from the proxy, which is why this body matches
        // displayCompleteUrl.
        x.image().bind(imageView, imageUrl, ImageOptionsConfig.getNotCircularOptions(defaultImage));
    }

    @Override
    public void displayCircleImage(String imageUrl, ImageView imageView, int defaultImage) {
        x.image().bind(imageView, imageUrl, ImageOptionsConfig.getOptions(defaultImage));
    }

    @Override
    public void displayCompleteUrl(String imageUrl, ImageView imageView, int defaultImage) {
        x.image().bind(imageView, imageUrl, ImageOptionsConfig.getNotCircularOptions(defaultImage));
    }

    @Override
    public void displayCircleCompleteUrl(String imageUrl, ImageView imageView, int defaultImage) {
        x.image().bind(imageView, imageUrl, ImageOptionsConfig.getOptions(defaultImage));
    }
}
