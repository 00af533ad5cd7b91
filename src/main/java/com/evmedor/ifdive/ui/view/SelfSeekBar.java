/*
 * A seek bar that can draw an extra white rounded marker at a chosen value over the normal bar.
 * setTagValue stores the value and requests a redraw, and from then on onDraw adds the marker
 * after the standard drawing on every frame.
 */
package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class SelfSeekBar extends AppCompatSeekBar {
    private Paint paint;
    private boolean hasTag = false;
    /**
     * Expressed in the same units as getMax(), not in pixels.
     */
    private float tagValue;
    private float thumbX;
    private RectF rect;

    public SelfSeekBar(Context context) {
        super(context);
        initPaint();
    }

    public SelfSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SelfSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void drawTag(Canvas canvas) {
        // The marker is 10 px wide and covers the middle 40% of the view's height, from 30% to
        // 70%.
        rect = new RectF();
        rect.left = 0;
        rect.top = 0.3f * getHeight();
        rect.right = 10;
        rect.bottom = 0.7f * getHeight();
        // Maps the value onto the track, using paddingLeft for both sides; e.g. max 100, value 50,
        // width 300 and padding 20 give 0.5 × 260 + 20 = 150 px. The marker's left edge lands
        // there, not its centre.
        thumbX = (tagValue / getMax()) * (getWidth() - getPaddingLeft() * 2) + getPaddingLeft();
        canvas.translate(thumbX, 0);
        // 绘制圆角矩形
        canvas.drawRoundRect(rect, 8, 8, paint);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasTag) {
            drawTag(canvas);
        }
    }

    /**
     * hasTag is never cleared in this class, so once a value is set the marker is drawn on every
     * later frame.
     */
    public void setTagValue(float value) {
        hasTag = true;
        this.tagValue = value;
        invalidate();
    }
}
