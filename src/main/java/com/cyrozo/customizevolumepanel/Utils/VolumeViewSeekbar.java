/*
 * Vertical volume bar drawn by its background drawable: dragging sets progress from 0 at the
 * bottom of the range to 100 at the top and reports touches to a VolumeChangeListener.
 */
package com.cyrozo.customizevolumepanel.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VolumeViewSeekbar extends View {

    /**
     * Height in pixels of the touch range; must be above zero, since progress divides by it.
     */
    public int max = 380;
    public int progress = 0;
    public VolumeChangeListener listener;

    public VolumeViewSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeViewSeekbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onTouchStart(this);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Y is clamped to 0..max and flipped, then scaled to a percentage with integer
            // division; with max 380, y 95 gives k 285 and progress 28500 / 380 = 75.
            int y = (int) event.getY();
            y = y < 0 ? 0 : y;
            y = y > max ? max : y;
            int k = y - max;
            k = k < 0 ? Math.abs(k) : k;
            int new_progress = k * 100 / max;
            progress = new_progress;
            setProgress(new_progress);
            if (listener != null) {
                listener.onProgressChanged(this, new_progress);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.onTouchEnd(this);
            }
        }

        // Returning true for the down event is what makes the view receive the later move and up
        // events.
        return true; // consume touch events
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        final Drawable background = getBackground();
        // Scales 0..100 to the drawable level range 0..10000; a background drawable must be set.
        background.setLevel(progress * 100);
    }

    public void setVolumeChangeListener(VolumeChangeListener listener) {
        this.listener = listener;
    }

    public interface VolumeChangeListener {
        public void onProgressChanged(VolumeViewSeekbar view, int progress);

        public void onTouchStart(VolumeViewSeekbar view);

        public void onTouchEnd(VolumeViewSeekbar view);
    }
}
