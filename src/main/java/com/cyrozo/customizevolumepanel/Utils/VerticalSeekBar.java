/*
 * Swaps width and height while measuring and sizing, and rotates the canvas, so the stock SeekBar
 * logic runs on a horizontal track while the view appears vertical. Touches skip the superclass
 * and are turned into progress from the y coordinate, so the listener is kept here to fire the
 * start and stop tracking callbacks.
 */
package com.cyrozo.customizevolumepanel.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar turned a quarter turn: drawn bottom to top and dragged vertically.
 */
public class VerticalSeekBar extends SeekBar {
    public OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        // Kept so onTouchEvent can fire the tracking callbacks itself, since it never passes
        // events to the superclass.
        listener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapping h and w gives the superclass a track as long as the view is tall.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measured with swapped specs, then swapped back so the view takes the tall shape.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating by -90 degrees and then shifting by the height puts the horizontal drawing
        // inside the view, with progress growing upward.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Keeps the thumb in step with the swapped width and height.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // The top edge gives max and the bottom gives 0; with max 100 and height 400, a touch
            // at y = 100 gives 100 - 25 = 75. Touches outside the view fall out of range and are
            // clamped by setProgress.
            setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onStopTrackingTouch(this);
        }
        // Returning true claims the whole gesture, so the later move and up events arrive here.
        return true;
    }
}
