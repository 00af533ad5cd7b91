package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import android.support.annotation.Nullable;

/**
 * On-screen stick: a ring with a knob. The owner moves the view under the finger
 * (setCenterPosition) and hands it the touch events; the knob position is read back as -1..1 on
 * each axis (x to the right, y downwards).
 */
public class JoystickView extends View {

    public interface OnMoveListener {
        void onMove(int angle, int strength);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnMoveListener onMoveListener;
    private float normalizedX;
    private float normalizedY;

    public JoystickView(Context context) {
        this(context, null);
    }

    public JoystickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.onMoveListener = listener;
    }

    /** Puts the stick's centre at a point given in screen coordinates. */
    public void setCenterPosition(int rawX, int rawY) {
        int[] parent = new int[2];
        ((View) getParent()).getLocationOnScreen(parent);
        setX(rawX - parent[0] - getWidth() / 2f);
        setY(rawY - parent[1] - getHeight() / 2f);
    }

    public void handleTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            normalizedX = 0;
            normalizedY = 0;
        } else {
            int[] location = new int[2];
            getLocationOnScreen(location);
            float radius = Math.max(1f, Math.min(getWidth(), getHeight()) / 2f);
            float dx = (event.getRawX() - location[0] - getWidth() / 2f) / radius;
            float dy = (event.getRawY() - location[1] - getHeight() / 2f) / radius;
            float length = (float) Math.hypot(dx, dy);
            if (length > 1f) {
                dx /= length;
                dy /= length;
            }
            normalizedX = dx;
            normalizedY = dy;
        }
        invalidate();
        if (onMoveListener != null) {
            int angle = (int) ((Math.toDegrees(Math.atan2(-normalizedY, normalizedX)) + 360) % 360);
            int strength = (int) (Math.hypot(normalizedX, normalizedY) * 100);
            onMoveListener.onMove(angle, strength);
        }
    }

    public float getNormalizedX() {
        return normalizedX;
    }

    public float getNormalizedY() {
        return normalizedY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.rgb(0x2E, 0x9B, 0xFF));
        canvas.drawCircle(cx + normalizedX * radius * 0.6f, cy + normalizedY * radius * 0.6f, radius * 0.4f, paint);
    }
}
