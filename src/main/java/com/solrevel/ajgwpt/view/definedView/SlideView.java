package com.solrevel.ajgwpt.view.definedView;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.solrevel.ajgwpt.R;

/**
 * List row that slides left to show the delete button (R.id.text_delete) of its content. The
 * content is laid out as wide as the row plus that button, which starts out of sight on the right.
 */
public class SlideView extends FrameLayout {

    /**
     * status: 0 closed, 1 started sliding, 2 fully open
     */
    public interface OnSlideListener {
        void onSlide(View view, int status);
    }

    private final int touchSlop;
    private View content;
    private OnSlideListener onSlideListener;
    private float downX;
    private float downY;
    /**
     * This is the scroll at touch-down, so a drag on a row that is already open goes on from where
     * it is.
     */
    private int downScroll;
    private boolean sliding;

    public SlideView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setContentView(View view) {
        content = view;
        addView(view);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    public void shrink() {
        scrollTo(0, 0);
    }

    private int deleteWidth() {
        View delete = findViewById(R.id.text_delete);
        return delete == null ? 0 : delete.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs after super, because deleteWidth() reads the width the button got in super's
        // pass. Until then it is 0. The content is made wider than the row by that width.
        content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() + deleteWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downScroll = getScrollX();
            sliding = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startSlide(ev);
        }
        // Once the gesture becomes a slide, the children lose it and it comes to onTouchEvent.
        return sliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && !sliding && startSlide(ev)) {
            // The gesture is a slide now, not a click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // Until it slides, the row handles touches as a plain view, with click and long press.
        // Returning true keeps the rest of the gesture coming here.
        if (!sliding) {
            super.onTouchEvent(ev);
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // A finger moving left scrolls right. From a scroll of 0, a 30 px drag left gives 30,
            // clamped between closed (0) and fully open.
            int x = downScroll + (int) (downX - ev.getX());
            scrollTo(Math.max(0, Math.min(x, deleteWidth())), 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            sliding = false;
            // The row snaps to the nearer end. With a 120 px button, a scroll of 61 opens the row
            // and 60 closes it.
            boolean open = getScrollX() > deleteWidth() / 2;
            scrollTo(open ? deleteWidth() : 0, 0);
            if (onSlideListener != null) {
                onSlideListener.onSlide(this, open ? 2 : 0);
            }
        }
        return true;
    }

    /**
     * Starts a slide once the finger has moved sideways more than up or down, and keeps the list
     * from scrolling while it lasts.
     */
    private boolean startSlide(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // The finger must move more than the touch slop sideways, and more sideways than up or
        // down, so a list scroll that starts on a row stays a scroll.
        if (!sliding && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            sliding = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            if (onSlideListener != null) {
                onSlideListener.onSlide(this, 1);
            }
        }
        return sliding;
    }
}
