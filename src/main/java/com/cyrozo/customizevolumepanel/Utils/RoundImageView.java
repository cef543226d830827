/*
 * ImageView that clips its drawing to a rounded rectangle covering the whole view before the image
 * is drawn.
 */
package com.cyrozo.customizevolumepanel.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public Path path;

    public float cornerRadius = 20.0f;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is reset and rebuilt on each draw so it follows the current size; the 20 radius
        // is in canvas pixels.
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
