/*
 * Banner image loader that turns each path object into text, passes it through Uri parsing, and
 * hands the resulting string to Tools.displayCompleteUrl.
 */
package com.solrevel.ajgwpt.model.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner图片加载器
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Concatenating with an empty string accepts any object, and a null path becomes the text
        // "null" instead of throwing.
        String url = Uri.parse(path+"").toString();

        Tools.displayCompleteUrl(url, imageView);
    }
}
