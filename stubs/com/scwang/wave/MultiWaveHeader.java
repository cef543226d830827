// Stand-in for scwang's MultiWaveHeader: fills progress (0..1) of its height from the bottom, shaded from start to close colour.
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor;
    private int closeColor;
    private float progress = 1;

    public MultiWaveHeader(Context context) {
        super(context);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The fill has a flat top, so wave height and wave shapes are not drawn.
    public void setWaveHeight(int waveHeight) {
    }

    public void setWaves(String waves) {
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setCloseColor(int color) {
        closeColor = color;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getHeight() * (1 - progress);
        paint.setShader(new LinearGradient(0, top, 0, getHeight(), startColor, closeColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }
}
