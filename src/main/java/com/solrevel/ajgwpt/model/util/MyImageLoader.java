/*
 * Banner image loader that casts each path to String for Tools.displayImage; any other type throws
 * ClassCastException, while null passes on as null.
 */
package com.solrevel.ajgwpt.model.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 图片加载类
 */
public class MyImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Tools.displayImage((String) path,imageView);
    }
}
