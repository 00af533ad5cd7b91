/*
 * Draws a five-bar signal-strength indicator whose number of lit bars follows level. setLevel
 * stores the level and schedules a redraw. onDraw then colours bar n white when level is at least
 * n and grey otherwise. All bars are drawn with the single stroke Paint that initPaint builds in
 * every constructor.
 */
package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evmedor.ifdive.R;

import android.support.annotation.Nullable;

public class RovSignalView extends View {
    public Context context;
    /**
     * Number of bars shown lit: 0 or below leaves all five grey, and 5 or above lights all of
     * them. Assigning this field directly does not redraw; setLevel does.
     */
    public int level;
    private Paint paint = null;

    public RovSignalView(Context context) {
        super(context);
        this.context = context;
        initPaint();

    }

    public RovSignalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public RovSignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);// 抗锯齿
        //设置画笔的样式
        paint.setStyle(Paint.Style.STROKE);//设置画笔样式，FILL:填充  FILL_OR_STROKE:描边 ，STROKE：画线和勾边
        paint.setStrokeWidth(dpToPx(context, 1));//设置画笔宽度
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest pixel by adding 0.5 before truncating;
     * e.g. 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, so 8 px.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // The colour is set again before each drawLine because every bar shares one Paint; level
        // 3, for example, lights the first three bars and greys the last two.
        if (level >= 1) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(context.getResources().getColor(R.color.signal_grey));
        }
        // Bars sit 3 dp apart at x = 0, 3, 6, 9 and 12 and share a bottom at y = 14 dp, while
        // their tops rise from 12 to 0 dp, giving heights of 2, 5, 8, 11 and 14 dp.
        canvas.drawLine(dpToPx(context, 0), dpToPx(context, 12), dpToPx(context, 0), dpToPx(context, 14), paint);
        if (level >= 2) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(context.getResources().getColor(R.color.signal_grey));
        }
        canvas.drawLine(dpToPx(context, 3), dpToPx(context, 9), dpToPx(context, 3), dpToPx(context, 14), paint);
        if (level >= 3) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(context.getResources().getColor(R.color.signal_grey));
        }
        canvas.drawLine(dpToPx(context, 6), dpToPx(context, 6), dpToPx(context, 6), dpToPx(context, 14), paint);
        if (level >= 4) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(context.getResources().getColor(R.color.signal_grey));
        }
        canvas.drawLine(dpToPx(context, 9), dpToPx(context, 3), dpToPx(context, 9), dpToPx(context, 14), paint);
        if (level >= 5) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(context.getResources().getColor(R.color.signal_grey));
        }
        canvas.drawLine(dpToPx(context, 12), dpToPx(context, 0), dpToPx(context, 12), dpToPx(context, 14), paint);
    }

    public void setLevel(int level) {
        this.level = level;
        // postInvalidate lets setLevel be called from any thread; the redraw then happens on the UI
        // thread.
        postInvalidate();
    }
}
