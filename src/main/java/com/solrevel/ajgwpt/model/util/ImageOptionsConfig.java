/*
 * Builds xUtils ImageOptions presets for loading images into ImageViews, each using the given
 * drawable resource both while loading and after a failure. The presets differ in circular
 * clipping, cropping, memory caching, scale type and corner radius. The two getOptions overloads
 * are told apart only by argument count: one gives a circular centre crop, the other a
 * rounded-corner crop.
 */
package com.solrevel.ajgwpt.model.util;

import android.widget.ImageView;

import org.xutils.image.ImageOptions;

public class ImageOptionsConfig {

    public static ImageOptions getOptions(int defaultResource){
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setCircular(true) //圆形
                .setCrop(true)
                .setUseMemCache(true) //使用内存缓存
                //设置加载过程中的图片
                .setLoadingDrawableId(defaultResource)
                //设置加载失败后的图片
                .setFailureDrawableId(defaultResource)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP) //居中剪切
                .build();

        return imageOptions;
    }

    /**
     * Same circular crop as getOptions(int) but without the memory-cache and scale-type calls, so
     * those stay at the builder's defaults.
     */
    public static ImageOptions getInfoOptions(int defaultResource){
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setCircular(true) //圆形
                .setCrop(true)
                //设置加载过程中的图片
                .setLoadingDrawableId(defaultResource)
                //设置加载失败后的图片
                .setFailureDrawableId(defaultResource)
                        .build();

        return imageOptions;
    }

    /**
     * Neither circular nor cropped; FIT_XY stretches the image to fill the view, so the aspect
     * ratio is not kept.
     */
    public static ImageOptions getNotCircularOptions(int defaultResource){
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setCircular(false) //非圆形
                .setCrop(false)
                .setUseMemCache(true) //使用内存缓存
                //设置加载过程中的图片
                .setLoadingDrawableId(defaultResource)
                //设置加载失败后的图片
                .setFailureDrawableId(defaultResource)
                .setImageScaleType(ImageView.ScaleType.FIT_XY) //拉伸填充
                .build();

        return imageOptions;
    }

    /**
     * Crops without circular clipping, leaving memory cache and scale type at the builder's
     * defaults.
     */
    public static ImageOptions getAlbumOptions(int defaultResource){
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setCircular(false) //非圆形
                .setCrop(true)
                //设置加载过程中的图片
                .setLoadingDrawableId(defaultResource)
                //设置加载失败后的图片
                .setFailureDrawableId(defaultResource)

                .build();

        return imageOptions;
    }

    /**
     * The extra radius goes straight to setRadius for rounded corners, with circular clipping off.
     */
    public static ImageOptions getOptions(int radius,int defaultResource){
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setCircular(false) //非圆形
                .setCrop(true)
               .setRadius(radius) //圆角半径
                //设置加载过程中的图片
                .setLoadingDrawableId(defaultResource)
                //设置加载失败后的图片
                .setFailureDrawableId(defaultResource)

                .build();

        return imageOptions;
    }
}
