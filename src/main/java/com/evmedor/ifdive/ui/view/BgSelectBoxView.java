/*
 * Draws a stroked rounded rectangle the size of the view. Once shown, it hides 2.5 s later,
 * reappears after 200 ms and hides again after another 200 ms. show and hide post or cancel
 * BlinkTask on the view's message queue, and blinkCount records which step runs next. The
 * rectangle and the paint are rebuilt whenever the size changes.
 */
package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.CommonUtils;

import android.support.annotation.Nullable;

public class BgSelectBoxView extends View {


    private int width = 90;
    private int height = 90;
    private Paint paint;
    private RectF rect;

    private int cornerRadius;
    private int blinkCount = 0;
    private BlinkTask blinkTask;
    private Context context;


    public BgSelectBoxView(Context context) {
        this(context, null);
    }

    public BgSelectBoxView(Context context, @Nullable AttributeSet attrs) {
       this(context, attrs,0);
    }

    public BgSelectBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDrawing();
    }

    public static int incrementBlinkCount(BgSelectBoxView BgSelectBoxView) {
        // Returns the count from before the increment, for example 0 when it moves from 0 to 1,
        // and the callers ignore this value.
        return BgSelectBoxView.blinkCount++;
    }
    public static int getBlinkCount(BgSelectBoxView BgSelectBoxView) {
        return BgSelectBoxView.blinkCount;
    }

    private void initDrawing() {
        // The stroke width is half this radius in integer division, so a radius of 9 px gives a 4
        // px stroke.
        cornerRadius = CommonUtils.dipToPx(4,context);

        rect = new RectF();
        rect.left = 0;
        rect.top = 0;
        // The 90-pixel defaults apply only until onSizeChanged supplies the real size.
        rect.right = width;
        rect.bottom = height;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.dark_blue));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(cornerRadius / 2);
    }

    public void hide() {
        // Cancels any step still pending and resets the count, so a later show starts again from
        // the first hide.
        removeCallbacks(blinkTask);
        setVisibility(GONE);
        blinkCount = 0;
        postInvalidate();
    }

    public void show() {
        if (blinkTask == null) {
            blinkTask = new BlinkTask();
        }
        setVisibility(VISIBLE);
        // Removing the task before posting it keeps repeated show calls from queuing it twice, and
        // each call restarts the 2.5 s delay.
        removeCallbacks(blinkTask);
        postDelayed(blinkTask, 2500L);
        blinkCount = 0;
        postInvalidate();
    }

    /**
     * Hides the box once, shows it again, then hides it for good.
     */
    public class BlinkTask implements Runnable {
        @Override
        public void run() {
            // Holding the view's lock makes reading the count and incrementing it a single step.
            synchronized (BgSelectBoxView.this) {
                if (getBlinkCount(BgSelectBoxView.this) == 0) {
                    incrementBlinkCount(BgSelectBoxView.this);

                    setVisibility(GONE);
                    postInvalidate();


                    // Posts this same task again, so the next run sees a count of 1 and shows the
                    // box.
                    postDelayed(this, 200L);
                } else if (getBlinkCount(BgSelectBoxView.this) == 1) {
                    incrementBlinkCount(BgSelectBoxView.this);

                    setVisibility(VISIBLE);
                    postInvalidate();


                    postDelayed(this, 200L);
                } else {
                    // The third run calls hide, which also resets the count to 0.
                    hide();
                }
            }
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Creates the task if show has not already done so, so the view has one to post and
        // cancel.
        if (blinkTask == null) {
            blinkTask = new BlinkTask();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending blink step without resetting the count.
        removeCallbacks(blinkTask);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new size replaces the defaults, and initDrawing then rebuilds the rectangle and the
        // paint to fill the whole view.
        width = w;
        height = h;
        initDrawing();
        postInvalidate();
    }
}
