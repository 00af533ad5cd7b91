/*
 * Draws an upright battery icon: a rounded white outline in the lower three quarters of the view,
 * a small white cap centred above it, and a filled rectangle whose top edge rises with a 0-100
 * level. onSizeChanged stores the size, and computeLayout derives every rectangle in pixels from
 * it and from dp insets. The level setters move the fill top and post a redraw, and the charge
 * setter switches the fill between green and white. Every setter clears initialDraw, so the
 * white-only first frame applies only when no setter has run yet.
 */
package com.evmedor.ifdive.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evmedor.ifdive.R;

import android.support.annotation.Nullable;

public class VerticalBatteryView extends View {

        /**
         * Moves between fillBottom at level 0 and fillTopFull at level 100.
         */
        private float fillTop;


        private Paint fillPaint;
        private Paint outlinePaint;
        private Paint levelPaint;
        private Paint capPaint;

        /**
         * Lets the first setChargeState call redraw even when it passes false, which equals the
         * field's default.
         */
        private boolean chargeStateUnset = true;
        /**
         * Forces a white fill on the first frame; any setter clears it first.
         */
        private boolean initialDraw = true;
        private boolean charging;



        private int viewWidth, viewHeight;
        private float bodyWidth;
        private float bodyHeight;
        private float bodyTop;
        private float cornerRadius;
        private float strokeWidth;

        private float insetX;
        private float insetY;
        private float fillLeft,fillRight,fillBottom, fillCorner, fillTopFull;
        private float capLeft,capTop, capRight,capBottom;

        // Level currently drawn.
        private float lastLevel = -1f;
        /**
         * Counts calls to setRecIn_rightValue_2 that redrew; the first 10 calls redraw even when
         * the level is unchanged.
         */
        private int updateCount = 0;

        // One 'dp' measured in pixels
        private float oneDp;

        private Context context;


        public VerticalBatteryView(Context context){
            super(context);
            this.context = context;
        }

        public VerticalBatteryView(Context context, @Nullable AttributeSet attrs){
            super(context, attrs);
            this.context = context;
        }

        public VerticalBatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
            super(context, attrs, defStyleAttr);
            this.context = context;
        }

        /**
         * Paints are created here, so onDraw relies on onSizeChanged having run first. A resize
         * rebuilds the geometry and reapplies the last level set, or shows full if none was set.
         */
        private void computeLayout(){
            // Body dimensions
            bodyWidth = viewWidth;
            bodyHeight = viewHeight;
            bodyTop = viewHeight;
            // The body takes the lower three quarters because bodyTop is its bottom edge: with a
            // 100 px tall view, bodyHeight is 75 and the body spans y 25 to 100.
            bodyHeight = bodyHeight - (bodyHeight / 4f);

            //--------------------------------------- 盛水的电池-------------------------------------------
            // Rectangles -> [left, top, right, bottom]
            // Inner level outline  -> starts at level top, ends at body bottom
            oneDp = dpToPx(1f, context);
            insetX = dpToPx(5f/3f, context);
            insetY = dpToPx(4f/3f, context);
            cornerRadius = 1.5f * oneDp;
            strokeWidth = oneDp;

            fillLeft = insetX;
            // The fill is inset from the outline by insetX and insetY on every side.
            fillTop = bodyTop - bodyHeight + insetY;
            fillTopFull = fillTop;
            fillRight = bodyWidth - fillLeft;
            fillBottom = bodyTop - insetY;
            if (lastLevel != -1f) {
                // Reapplies a stored level after a resize: level 40 puts the top 40% of the way up
                // from fillBottom to fillTopFull.
                fillTop = fillBottom - (fillBottom - fillTopFull) * (lastLevel / 100f);
            }
            fillCorner = oneDp;

            // Cap -> connects to the top of the body
            capLeft = bodyWidth / 3f;
            // The cap spans the middle third of the width, is 1.5 dp tall, and leaves a
            // strokeWidth gap above the body's top edge.
            capTop = bodyTop - bodyHeight - strokeWidth - (oneDp * 1.5f);
            capRight = bodyWidth * 2f / 3f;
            capBottom = bodyTop - bodyHeight - strokeWidth;

            //------------------------------------------------------------------------------------------

            // 填充（充水的电池）
            fillPaint = new Paint();
            fillPaint.setColor(Color.WHITE);
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);

            // 空心的电池
            outlinePaint = new Paint();

            // 绿色或白色
            levelPaint = new Paint();

            capPaint = new Paint();
            capPaint.setAntiAlias(true);
            capPaint.setColor(Color.WHITE);
            capPaint.setStyle(Paint.Style.FILL);
        }

        public float dpToPx(float dp, Context context){
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Draw body background and outline
            canvas.drawColor(Color.TRANSPARENT); // Transparent main body to show what's behind the battery

            // Main body
            outlinePaint.setAntiAlias(true);
            outlinePaint.setColor(Color.WHITE);
            outlinePaint.setStrokeWidth(strokeWidth);
            outlinePaint.setStyle(Paint.Style.STROKE);

            RectF mainOutline = new RectF();
            mainOutline.left = 0.0f;
            mainOutline.top = bodyTop - bodyHeight;
            mainOutline.right = bodyWidth;
            mainOutline.bottom = bodyTop;

            canvas.drawRoundRect(mainOutline, cornerRadius, cornerRadius, outlinePaint);

            // Draw level area
            int levelColor = Color.WHITE;

            levelPaint.setAntiAlias(true);

            if(initialDraw){
                initialDraw = false;
                levelPaint.setColor(levelColor);
            } else{
                // Green only while the last setChargeState call passed true.
                levelPaint.setColor(charging ? getResources().getColor(R.color.medium_green) : Color.WHITE);
            }
            levelPaint.setStyle(Paint.Style.FILL);

            RectF innerLevel = new RectF();
            innerLevel.left = fillLeft;
            innerLevel.top = fillTop;
            innerLevel.right = fillRight;
            innerLevel.bottom = fillBottom;

            canvas.drawRoundRect(innerLevel, fillCorner, fillCorner, levelPaint);

            // Draw cap
            RectF cap = new RectF();
            cap.left = capLeft;
            cap.top = capTop;
            cap.right = capRight;
            cap.bottom = capBottom;

            canvas.drawRect(cap, capPaint);

        }

        @Override
        public void onSizeChanged(int w, int h, int old_w, int old_h) {
            super.onSizeChanged(w, h, old_w, old_h);

            viewWidth = w;
            viewHeight = h;

            computeLayout();
        }

        public void setChargeState(boolean isCharging) {
            initialDraw = false;
            // Repeated calls with the same state do not redraw.
            if(chargeStateUnset || charging != isCharging){
                chargeStateUnset = false;
                charging = isCharging;
                // postInvalidate lets these setters be called from a background thread.
                postInvalidate();
            }
        }

        /**
         * 设置水位
         */
    public void setRecIn_rightValue(float level) {
        initialDraw = false;
        // Before the first layout both fill bounds are 0, but the stored level is reapplied once
        // computeLayout runs.
        if(lastLevel != level){
            lastLevel = level;
            // Level is a percentage: with fillBottom 98 and fillTopFull 27, level 50 puts fillTop
            // at 98 - 71 * 0.5 = 62.5.
            fillTop = fillBottom - (fillBottom - fillTopFull) * (level / 100f); //根据电量百分比计算 top
            postInvalidate();
        }
    }

    public void setRecIn_rightValue_2(float level) {
        initialDraw = false;
        // Unlike setRecIn_rightValue, this redraws for its first 10 calls even when the level
        // repeats, then only on a change.
        if(lastLevel != level||updateCount<10){
            updateCount++;
            lastLevel = level;
            fillTop = fillBottom - (fillBottom - fillTopFull) * (level / 100f); //根据电量百分比计算 top
            postInvalidate();
        }
    }

}
