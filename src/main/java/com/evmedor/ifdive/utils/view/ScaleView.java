/*
 * Draws a horizontal ruler with one grey cell per integer step from min up to max, each cell
 * minPartitionValue pixels wide. Each cell holds a white tick whose height marks every 10th step,
 * every 5th step or any other step, and each 10th step also gets a label underneath. Drawing walks
 * left to right by translating the canvas one cell per step, then restores it. Measurement takes
 * the parent's size limit and asks for Integer.MAX_VALUE when unconstrained. Touch handling
 * records a drag position and requests a redraw, while the setters only store values, so refresh()
 * is needed to show their effect.
 */
package com.evmedor.ifdive.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.ifdive.R;

public class ScaleView extends View {
    private Paint bgPaint;
    private Paint tickPaint;
    private Paint textPaint;
    private float touchX = 10f;

    private Paint indicatorPaint;
    private boolean dragStarted;

    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private int max = 200;
    private int min = 0;
    /**
     * Pixel width of one step; with the defaults, 200 steps of 10 px make the ruler 2000 px long.
     */
    private int minPartitionValue = 10;
    private String unitValue = "m";


    public ScaleView(Context context) {
        super(context);
        initPaints();
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(getResources().getColor(R.color.trans_4A4A4A_50));

        tickPaint = new Paint();
        tickPaint.setColor(Color.WHITE);
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(4f);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2f);
        textPaint.setTextSize(48f);


        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint.setColor(Color.RED);
        indicatorPaint.setStrokeWidth(4f);
    }


    public void refresh(){
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        // Tick and text coordinates are fixed; only the translate at the end of each pass moves
        // them to the next cell.
        for (int i = min; i < max; i++) {
            drawMinPartition(canvas);
            if (i % 10 == 0) {
                canvas.drawLine(10, 0, 10, 72, tickPaint);
                // Labels divide the step by 100: step 150 prints 1.5 followed by the unit, as
                // 1.5m.
                String iText = "" + (i / 100.0);

                Rect textRect = new Rect();
                float textWidth = textPaint.measureText(iText);
                textPaint.getTextBounds(iText + unitValue, 0, iText.length(), textRect);
                int textHeight = textRect.height();
                // The baseline sits 10 px below the 72 px major tick plus the measured text
                // height, so the label hangs under the strip.
                canvas.drawText(iText + unitValue, 10 - (textWidth / 2) + 20, textHeight + 72 + 10, textPaint);
            } else if (i % 5 == 0) {
                canvas.drawLine(10, 0, 10, 64, tickPaint);
            } else {
                canvas.drawLine(10, 0, 10, 48, tickPaint);
            }
            canvas.translate(minPartitionValue, 0);
        }
        canvas.restore();
    }

    private void drawMinPartition(Canvas canvas) {
        canvas.drawRect(0, 0, minPartitionValue, 72, bgPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Math.min with Integer.MAX_VALUE always yields specSize, so AT_MOST behaves like EXACTLY
        // and takes the full limit.
        if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(Integer.MAX_VALUE, specSize);
        } else if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // With no constraint the view claims the largest possible int size.
            result = Integer.MAX_VALUE;
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(Integer.MAX_VALUE, specSize);
        } else if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            result = Integer.MAX_VALUE;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event keeps the following move events coming to this
                // view.
                dragStarted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move event with no prior down event in this view is declined.
                if (!dragStarted) {
                    return false;
                }
                touchX = event.getX() - 10;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * None of the setters redraw; call refresh() after changing them.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMinPartitionValue(int minPartitionValue) {
        this.minPartitionValue = minPartitionValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }
}
