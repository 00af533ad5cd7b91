package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import android.support.annotation.Nullable;

/**
 * On/off switch drawn as a rounded track with a round knob. The owner sets the state; a click only
 * reaches the owner's listener.
 */
public class SelfToggleButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;

    public SelfToggleButton(Context context) {
        this(context, null);
    }

    public SelfToggleButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(toggleOn ? Color.rgb(0x2E, 0x9B, 0xFF) : Color.GRAY);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(toggleOn ? w - radius : radius, radius, radius * 0.8f, paint);
    }
}
