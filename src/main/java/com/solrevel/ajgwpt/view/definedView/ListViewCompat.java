package com.solrevel.ajgwpt.view.definedView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView of SlideView rows. Inside a scrolling parent (no height limit) it is as tall as all its
 * rows; otherwise it scrolls by itself.
 */
public class ListViewCompat extends ListView {

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // An unspecified height would make ListView measure only its first row. AT_MOST with a
            // quarter of the int range stays inside the spec's size bits, so every row is
            // measured.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Closes every row that is slid open.
     */
    public void hiddenRight() {
        // Only rows on screen are children, so rows scrolled away are not closed here.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SlideView) {
                ((SlideView) child).shrink();
            }
        }
    }
}
