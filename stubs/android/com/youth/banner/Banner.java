// Stand-in for the com.youth.banner 1.4 library, which no registry serves at that version: shows
// its images one at a time through the ImageLoader, turns to the next one every delay while it has
// more than one, and reports a click with the position of the image shown.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show(position + 1);
        }
    };
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private List<?> images = new ArrayList<>();
    private int delayTime = 2000;
    private int position;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !images.isEmpty()) {
                    listener.OnBannerClick(position);
                }
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first image and starts turning. */
    public Banner start() {
        show(0);
        return this;
    }

    public void update(List<?> images) {
        setImages(images);
        start();
    }

    /**
     * Unlike the library's Banner, which pages its images in a ViewPager the user can swipe and
     * draws indicator dots by default, this stub swaps the picture of a single ImageView, so
     * nothing can be swiped and no indicator shows.
     */
    private void show(int index) {
        handler.removeCallbacks(turn);
        if (images.isEmpty()) {
            return;
        }
        position = index % images.size();
        imageLoader.displayImage(getContext(), images.get(position), imageView);
        if (images.size() > 1) {
            handler.postDelayed(turn, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
