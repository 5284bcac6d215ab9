/*
 * Draws a circular progress ring with centred text from fields set through setters, each of which
 * calls invalidate so the next onDraw shows the change; the first six return the view for
 * chaining. onDraw paints, in order, a filled disc, the full track ring, the filled arc and the
 * text, so later layers cover earlier ones.
 */
package com.solrevel.ajgwpt.view.definedView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top to a percentage, with a text in its middle.
 */
public class CircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colour fields start at 0, which is fully transparent, until set.
     */
    private int textColor;
    private int circleBackground;
    private int preProgressColor;
    private int progressColor;
    private int progressWidth;
    /**
     * Starts at 0, which gives a zero radius, so only the text shows until a scale is set.
     */
    private float paddingscale;
    private String textValue = "";
    private int textSize;
    private int value;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgress setTextColor(int color) {
        textColor = color;
        invalidate();
        return this;
    }

    public CircleProgress setCircleBackground(int color) {
        circleBackground = color;
        invalidate();
        return this;
    }

    /** Colour of the ring not yet filled. */
    public CircleProgress setPreProgress(int color) {
        preProgressColor = color;
        invalidate();
        return this;
    }

    /** Colour of the filled part of the ring. */
    public CircleProgress setProgress(int color) {
        progressColor = color;
        invalidate();
        return this;
    }

    /** Ring width in pixels. */
    public CircleProgress setProgressWidth(int width) {
        progressWidth = width;
        invalidate();
        return this;
    }

    /** Ring diameter as a share of the view's smaller side. */
    public CircleProgress setPaddingscale(float scale) {
        paddingscale = scale;
        invalidate();
        return this;
    }

    public void setTextValue(String text) {
        textValue = text;
        invalidate();
    }

    /** Text size in pixels. */
    public void setTextSize(int size) {
        textSize = size;
        invalidate();
    }

    /** Filled percentage, 0 to 100. */
    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 200 by 150 view with scale 0.8 gives radius 150 × 0.8 / 2 = 60, centred at
        // (100, 75).
        float radius = Math.min(getWidth(), getHeight()) * paddingscale / 2;
        RectF ring = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleBackground);
        canvas.drawCircle(cx, cy, radius, paint);

        // The stroke is centred on the radius, so half of progressWidth lies outside the disc and
        // half inside.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth);
        paint.setColor(preProgressColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(progressColor);
        // The arc starts at -90 degrees, the top, and sweeps clockwise 3.6 degrees per percent: 25
        // gives 90 degrees, ending at the right, and 100 closes the ring.
        canvas.drawArc(ring, -90, value * 3.6f, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so this moves the baseline down to centre the glyphs: ascent -30 and
        // descent 8 put the baseline at cy + 11.
        canvas.drawText(textValue, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
