/*
 * Keeps one chosen count in star, set only by touch and read through getStar. onMeasure asks for
 * five square cells of 24dp, and onDraw paints one circle per cell, coloured while its index is
 * below star.
 */
package com.solrevel.ajgwpt.view.definedView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars, drawn as dots; touching or dragging along it chooses 1 to 5 of them. All five
 * are chosen at first.
 */
public class RatingBar extends View {

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int star = COUNT;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStar() {
        return star;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp in pixels: at density 2 it is 48, so the bar asks for 240 by 48, which resolveSize
        // fits to the parent's limits.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps x to a 1-based cell: width 240, x 100 gives 100*5/240 = 2.08, cast to 2, plus 1 =
        // 3.
        int chosen = (int) (event.getX() * COUNT / getWidth()) + 1;
        // Keeps drags past either edge in range: x 300 gives 7, then 5; x -10 gives 1.
        star = Math.max(1, Math.min(chosen, COUNT));
        invalidate();
        // Returning true for the down event lets the moves of the drag arrive too.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / COUNT;
        // 40% of the smaller side, so neighbouring dots never touch.
        float radius = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i < star ? Color.rgb(0xFF, 0xA0, 0x00) : Color.LTGRAY);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, paint);
        }
    }
}
