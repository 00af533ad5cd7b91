/*
 * Clips this LinearLayout's children to a dome shape and then draws a colored outline over it. The
 * dome is the top half of an oval whose height is four thirds of the width, joined to a rectangle
 * with rounded bottom corners. onLayout caches the size and bounds that both drawing helpers read.
 * dispatchDraw has drawMask open two offscreen layers, lets the children render into the inner
 * one, pops both, and only then calls drawBorder.
 */
package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.DensityUtils;

public class ShipSelectView extends LinearLayout {

    /**
     * Layer bounds for the mask, reset on every layout to span the whole view.
     */
    private final RectF bounds = new RectF();

    private float cornerRadius = 5f;
    private int width;
    private int height;
    private final Paint clearPaint = new Paint();
    private final Paint maskPaint = new Paint();
    private Paint strokePaint;
    private Path clipPath;
    public boolean drawn = false;
    /**
     * Half of this pixel width insets every mask and border edge, so a stroke centred on the edge
     * stays inside the view.
     */
    public float strokeWidth = DensityUtils.dpToPx(3);

    public ShipSelectView(Context context) {
        super(context);
        initPaints();
    }

    public ShipSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShipSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xFFFFFFFF); // 不透明白色遮罩
        strokePaint = new Paint();
        clipPath = new Path();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
        bounds.set(0, 0, width, height);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int saveCount = canvas.getSaveCount();
        drawMask(canvas);
        super.dispatchDraw(canvas);
        // Pops both layers from drawMask: the inner one composites onto the white mask with
        // SRC_IN, keeping child pixels only where the mask is opaque, then the outer one lands on
        // the canvas.
        canvas.restoreToCount(saveCount);
        // Runs after the restore so the outline is not clipped by the mask.
        drawBorder(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        Log.e("TAG", "onDraw: " + drawn);
        super.draw(canvas);
    }

    private boolean drawMask(Canvas canvas) {
        // 计算描边宽度的一半
        float halfStroke = strokeWidth / 2;
        drawn = true;
        clipPath.reset();
        // 上半部分为半圆弧，下半部分为底部带圆角的矩形
        clipPath.arcTo(0 + halfStroke, 0 + halfStroke, width - halfStroke, width * 4 / 3 - halfStroke, 180, 180, false);
        // The rectangle overlaps the dome so no seam opens; width 300 and strokeWidth 6 give an
        // oval from y 3 to 397 and a rectangle top at (400 - 3) / 2 - 6 = 192.5. width * 4 / 3 is
        // integer division.
        clipPath.addRoundRect(0 + halfStroke, (width * 4 / 3 - halfStroke) / 2 - strokeWidth, width - halfStroke, height - halfStroke,

                new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);

        // 保存画布状态
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);

        // 绘制遮罩
        canvas.drawPath(clipPath, maskPaint);

        // 设置混合模式，使得遮罩区域外的部分不会被绘制
        canvas.saveLayer(bounds, clearPaint, Canvas.ALL_SAVE_FLAG);

        return false;
    }

    private void drawBorder(Canvas canvas) {
        // 获取描边宽度
        float strokeWidth = this.strokeWidth;
        float halfStroke = strokeWidth / 2;

        // 设置描边样式的画笔
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getResources().getColor(R.color.ship_select));
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);

        // 调整路径以考虑描边宽度
        float left = halfStroke;
        float right = width - halfStroke;
        float bottom = height - halfStroke;

        // 绘制圆角矩形描边
        canvas.drawRoundRect(left, halfStroke, right, bottom, cornerRadius, cornerRadius, strokePaint);

        Path path = new Path();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.ship_select));
        Paint erasePaint = new Paint();
        Path innerPath = new Path();
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        erasePaint.setColor(getResources().getColor(R.color._7B8590));
        erasePaint.setAntiAlias(true);
        // A fresh transparent layer limited to the dome's height, so the erase below removes only
        // what this layer drew.
        canvas.saveLayer(0, 0, width - this.strokeWidth, width * 4 / 3, paint);
        path.arcTo(0 + halfStroke, 0 + halfStroke, width - halfStroke, width * 4 / 3, 180, 180, false);
        canvas.drawPath(path, paint);
        // Starting 7 dp down and a full stroke in from each side, the inner arc leaves a band that
        // is thicker at the top than at the sides.
        innerPath.arcTo(0 + this.strokeWidth, DensityUtils.dpToPx(7), width - this.strokeWidth, width * 4 / 3 - this.strokeWidth, 180, 180, false);
        canvas.drawPath(innerPath, erasePaint);
        canvas.restore();
    }

}
