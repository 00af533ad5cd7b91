// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, not served by Maven Central): a loading animation drawn as dots; three in a row for the bouncing styles, a ring of twelve with a travelling bright dot for the others.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.github.ybq.android.spinkit.Style;

public class Sprite extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    private static final int RING_DOTS = 12;

    private final Style style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;
    private int color = 0xFFFFFFFF;

    public Sprite(Style style) {
        this.style = style;
        paint.setColor(color);
    }

    public Style getStyle() {
        return style;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    public int getColor() {
        return color;
    }

    private boolean inRow() {
        return style == Style.THREE_BOUNCE || style == Style.WAVE || style == Style.DOUBLE_BOUNCE;
    }

    /**
     * This stub draws every style as plain dots, either three in a row or a ring of twelve, while
     * the library draws a shape of its own for each style.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float size = Math.min(b.width(), b.height());
        if (inRow()) {
            float r = size / 8;
            for (int i = 0; i < 3; i++) {
                float scale = (float) Math.abs(Math.sin(Math.PI * (phase + i / 3f)));
                paint.setColor(color);
                canvas.drawCircle(cx + (i - 1) * 3 * r, cy, r * scale, paint);
            }
            return;
        }
        float ring = size / 2 * 0.8f;
        float r = size / 14;
        int lead = (int) (phase * RING_DOTS);
        for (int i = 0; i < RING_DOTS; i++) {
            double angle = 2 * Math.PI * i / RING_DOTS;
            int age = (lead - i + RING_DOTS) % RING_DOTS;
            int alpha = 255 - age * 255 / RING_DOTS;
            paint.setColor((color & 0x00FFFFFF) | (alpha * (color >>> 24) / 255) << 24);
            canvas.drawCircle(cx + (float) (ring * Math.sin(angle)), cy - (float) (ring * Math.cos(angle)), r, paint);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        phase = (float) animation.getAnimatedValue();
        invalidateSelf();
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(this);
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
