/*
 * Draws a horizontal compass strip: ticks one degree apart, centred on the current heading, under
 * a fixed triangular pointer in the middle of the view. setDegree stores the heading and requests
 * a redraw. onDraw visits tick positions from degree-31 to degree+31, drawing only multiples of 5
 * and labelling multiples of 45 with compass letters. setLevel swaps in one of three size presets,
 * each rebuilding every paint, tick rectangle and the pointer path, and sets a matching width.
 */
package com.evmedor.ifdive.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.CommonUtils;

public class AzimuthView extends View {
  public static final int LEVEL_SMALL = 0;
  public static final int LEVEL_MEDIUM = 1;
  public static final int LEVEL_LARGE = 2;

  private int viewWidth;              //控件的宽度

  /**
   * With each preset's spacing, 62 intervals span exactly that level's width: medium 62 × 100/31
   * dp = 200 dp, small 160 dp, large 320 dp, so the tick for the current degree lands at the
   * horizontal centre.
   */
  private final int visibleTickCount = 62;        // 到起始位置左右多少个刻度

  private float tickSpacing;                //刻度间的间距

  private float minorTextSize;              //小刻度字体
  private int textColor;              //字体颜色
  private float majorTextSize;              //最大刻度字体
  /**
   * Heading in degrees; setDegree does not normalise it, and onDraw maps labels into range by
   * adding 360 before the modulo.
   */
  private int degree = 0;                  //方向角度值

  private Paint minorTextPaint;             //小刻度字体画笔
  private Paint majorTextPaint;              //最大刻度字体画笔

  /**
   * Corner radii and bounds of the minor and major tick bars, in pixels; left and right are
   * symmetric around 0, so a bar is centred on the x it is translated to, and top 0 hangs it from
   * the view's top edge.
   */
  private float majorTickRadius;
  private float minorTickRadius;
  private float minorTickLeft;
  private float minorTickTop;
  private float minorTickRight;
  private float minorTickBottom;
  private float majorTickLeft;
  private float majorTickTop;
  private float majorTickRight;
  private float majorTickBottom;
  private float unusedTickSize;

  private Context context;

  private Paint minorTickPaint;
  /**
   * Downward-pointing triangle whose bounding box is centred horizontally in onDraw.
   */
  private Path pointerPath;

  private RectF minorTickRect;
  private Paint majorTickPaint;
  private RectF majorTickRect;

  private int viewHeight;

  public AzimuthView(Context context) {
    this(context, null);
  }

  public AzimuthView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AzimuthView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    // Starts with the medium preset, so a view drawn before setLevel uses medium sizes.
    applyDefaultLayout();
  }

  /**
   * Returns a compass letter for the eight multiples of 45 from 0 to 315, and the plain number for
   * any other value, including 360.
   */
  private String getDirectionLabel(int degree) {
    switch (degree) {
      case 0:
        return "N";
      case 45:
        return "NE";
      case 90:
        return "E";
      case 135:
        return "SE";
      case 180:
        return "S";
      case 225:
        return "SW";
      case 270:
        return "W";
      case 315:
        return "NW";
      default:
        return String.valueOf(degree);
    }

  }

  private void applyLargeLayout() {
    // 160/31 dp per degree makes the 62-degree strip 320 dp, the width setLevel gives LEVEL_LARGE.
    tickSpacing = CommonUtils.dipToPxFloat(160.0f / 31.0f, context);
    minorTextSize = CommonUtils.spToPxFloat(11, context);
    majorTextSize = CommonUtils.spToPxFloat(12, context);
    textColor = getResources().getColor(R.color.white);

    majorTickRadius = CommonUtils.dipToPxFloat(4.0f, context);
    minorTickRadius = CommonUtils.dipToPxFloat(3.0f, context);
    minorTickLeft = -CommonUtils.dipToPxFloat(1.0f, context);
    minorTickTop = 0;
    minorTickRight = CommonUtils.dipToPxFloat(1.0f, context);
    minorTickBottom = CommonUtils.dipToPxFloat(10.0f, context);
    majorTickLeft = -CommonUtils.dipToPxFloat(1.0f, context);
    majorTickTop = 0;
    majorTickRight = CommonUtils.dipToPxFloat(1.0f, context);
    majorTickBottom = CommonUtils.dipToPxFloat(16.0f, context);

    // Paints are created fresh on every preset change, replacing those of the previous level.
    minorTextPaint = new Paint();
    minorTextPaint.setTextSize(minorTextSize);
    minorTextPaint.setTextAlign(Paint.Align.CENTER);
    minorTextPaint.setColor(textColor);
    majorTextPaint = new Paint();
    majorTextPaint.setTextSize(majorTextSize);
    majorTextPaint.setTextAlign(Paint.Align.CENTER);
    majorTextPaint.setColor(textColor);

    minorTickPaint = new Paint();
    minorTickPaint.setAntiAlias(true);
    minorTickPaint.setColor(getResources().getColor(R.color.white));
    minorTickPaint.setStyle(Paint.Style.FILL);
    minorTickRect = new RectF();
    minorTickRect.left = minorTickLeft;
    minorTickRect.top = minorTickTop;
    minorTickRect.right = minorTickRight;
    minorTickRect.bottom = minorTickBottom;

    majorTickPaint = new Paint();
    majorTickPaint.setAntiAlias(true);
    majorTickPaint.setColor(getResources().getColor(R.color.white));
    majorTickPaint.setStyle(Paint.Style.FILL);
    majorTickRect = new RectF();
    majorTickRect.left = majorTickLeft;
    majorTickRect.top = majorTickTop;
    majorTickRect.right = majorTickRight;
    majorTickRect.bottom = majorTickBottom;

    // Triangle 12 dp wide along its top edge, with its apex 14 dp down at x = 6 dp.
    pointerPath = new Path();
    pointerPath.moveTo(0, 0);
    pointerPath.lineTo(CommonUtils.dipToPxFloat(12.0f, context), 0);
    pointerPath.lineTo(CommonUtils.dipToPxFloat(6.0f, context), CommonUtils.dipToPxFloat(14.0f, context));
    pointerPath.close();
  }

  private void applyDefaultLayout() {
    // 100/31 dp per degree gives the 200 dp strip used for LEVEL_MEDIUM.
    tickSpacing = CommonUtils.dipToPxFloat(100.0f / 31.0f, context);
    minorTextSize = CommonUtils.spToPxFloat(7, context);
    majorTextSize = CommonUtils.spToPxFloat(9, context);
    textColor = getResources().getColor(R.color.white);

    majorTickRadius = CommonUtils.dipToPxFloat(4.0f, context);
    minorTickRadius = CommonUtils.dipToPxFloat(2.0f, context);
    minorTickLeft = -CommonUtils.dipToPxFloat(0.65f, context);
    minorTickTop = 0;
    minorTickRight = CommonUtils.dipToPxFloat(0.65f, context);
    minorTickBottom = CommonUtils.dipToPxFloat(6.67f, context);
    majorTickLeft = -CommonUtils.dipToPxFloat(1.0f, context);
    majorTickTop = 0;
    majorTickRight = CommonUtils.dipToPxFloat(1.0f, context);
    majorTickBottom = CommonUtils.dipToPxFloat(10.0f, context);

    minorTextPaint = new Paint();
    minorTextPaint.setTextSize(minorTextSize);
    minorTextPaint.setTextAlign(Paint.Align.CENTER);
    minorTextPaint.setColor(textColor);
    majorTextPaint = new Paint();
    majorTextPaint.setTextSize(majorTextSize);
    majorTextPaint.setTextAlign(Paint.Align.CENTER);
    majorTextPaint.setColor(textColor);

    minorTickPaint = new Paint();
    minorTickPaint.setAntiAlias(true);
    minorTickPaint.setColor(getResources().getColor(R.color.white));
    minorTickPaint.setStyle(Paint.Style.FILL);
    minorTickRect = new RectF();
    minorTickRect.left = minorTickLeft;
    minorTickRect.top = minorTickTop;
    minorTickRect.right = minorTickRight;
    minorTickRect.bottom = minorTickBottom;

    majorTickPaint = new Paint();
    majorTickPaint.setAntiAlias(true);
    majorTickPaint.setColor(getResources().getColor(R.color.white));
    majorTickPaint.setStyle(Paint.Style.FILL);
    majorTickRect = new RectF();
    majorTickRect.left = majorTickLeft;
    majorTickRect.top = majorTickTop;
    majorTickRect.right = majorTickRight;
    majorTickRect.bottom = majorTickBottom;

    // Medium pointer: 8 dp wide and 9 dp tall, with its apex at x = 4 dp.
    pointerPath = new Path();
    pointerPath.moveTo(0, 0);
    pointerPath.lineTo(CommonUtils.dipToPxFloat(8.0f, context), 0);
    pointerPath.lineTo(CommonUtils.dipToPxFloat(4.0f, context), CommonUtils.dipToPxFloat(9.0f, context));
    pointerPath.close();
  }

  private void applySmallLayout() {
    // 80/31 dp per degree gives the 160 dp strip used for LEVEL_SMALL; the tick sizes match the
    // medium preset, and only the fonts and pointer are smaller.
    tickSpacing = CommonUtils.dipToPxFloat(80.0f / 31.0f, context);
    minorTextSize = CommonUtils.spToPxFloat(6, context);
    majorTextSize = CommonUtils.spToPxFloat(8, context);
    textColor = getResources().getColor(R.color.white);

    majorTickRadius = CommonUtils.dipToPxFloat(4.0f, context);
    minorTickRadius = CommonUtils.dipToPxFloat(2.0f, context);
    minorTickLeft = -CommonUtils.dipToPxFloat(0.65f, context);
    minorTickTop = 0;
    minorTickRight = CommonUtils.dipToPxFloat(0.65f, context);
    minorTickBottom = CommonUtils.dipToPxFloat(6.67f, context);
    majorTickLeft = -CommonUtils.dipToPxFloat(1.0f, context);
    majorTickTop = 0;
    majorTickRight = CommonUtils.dipToPxFloat(1.0f, context);
    majorTickBottom = CommonUtils.dipToPxFloat(10.0f, context);

    minorTextPaint = new Paint();
    minorTextPaint.setTextSize(minorTextSize);
    minorTextPaint.setTextAlign(Paint.Align.CENTER);
    minorTextPaint.setColor(textColor);
    majorTextPaint = new Paint();
    majorTextPaint.setTextSize(majorTextSize);
    majorTextPaint.setTextAlign(Paint.Align.CENTER);
    majorTextPaint.setColor(textColor);

    minorTickPaint = new Paint();
    minorTickPaint.setAntiAlias(true);
    minorTickPaint.setColor(getResources().getColor(R.color.white));
    minorTickPaint.setStyle(Paint.Style.FILL);
    minorTickRect = new RectF();
    minorTickRect.left = minorTickLeft;
    minorTickRect.top = minorTickTop;
    minorTickRect.right = minorTickRight;
    minorTickRect.bottom = minorTickBottom;

    majorTickPaint = new Paint();
    majorTickPaint.setAntiAlias(true);
    majorTickPaint.setColor(getResources().getColor(R.color.white));
    majorTickPaint.setStyle(Paint.Style.FILL);
    majorTickRect = new RectF();
    majorTickRect.left = majorTickLeft;
    majorTickRect.top = majorTickTop;
    majorTickRect.right = majorTickRight;
    majorTickRect.bottom = majorTickBottom;

    // Small pointer: 6 dp wide and 7 dp tall, with its apex at x = 3 dp.
    pointerPath = new Path();
    pointerPath.moveTo(0, 0);
    pointerPath.lineTo(CommonUtils.dipToPxFloat(6.0f, context), 0);
    pointerPath.lineTo(CommonUtils.dipToPxFloat(3.0f, context), CommonUtils.dipToPxFloat(7.0f, context));
    pointerPath.close();
  }

  @SuppressLint("DrawAllocation")
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Turns on anti-aliasing and bitmap filtering for every draw on this canvas, on top of each
    // paint's own flags.
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

    // ticks are drawn from half the visible range left of the current degree
    int startDegree = degree - visibleTickCount / 2;
    // The bound is inclusive, so 63 positions are visited; for example degree 90 covers 59 to 121,
    // and the tick for 90 sits at i = 31.
    for (int i = 0; i <= visibleTickCount; i++) {
      int tickDegree = startDegree + i;
      // Java's % keeps the sign, so negative multiples such as -45 still test as 0 and are drawn.
      if (tickDegree % 45 == 0) {
        canvas.save();
        canvas.translate(tickSpacing * (i), 0);
        canvas.drawRoundRect(majorTickRect, majorTickRadius, majorTickRadius, majorTickPaint);
        // Adding 360 before the modulo folds ticks outside 0..359 back into range: at degree 350
        // the strip reaches tick 360, which is labelled N.
        canvas.drawText(getDirectionLabel((tickDegree + 360) % 360), 0, majorTickBottom + majorTextSize * 1.5f, majorTextPaint);
        canvas.restore();
      } else if (tickDegree % 5 == 0) {
        canvas.save();
        canvas.translate(tickSpacing * (i), 0);
        canvas.drawRoundRect(minorTickRect, minorTickRadius, minorTickRadius, minorTickPaint);
        // Minor labels use the same folding, so tick -20 at degree 10 reads 340; their baseline is
        // offset from majorTickBottom rather than minorTickBottom, so both label rows start below
        // the longer bar.
        canvas.drawText(String.valueOf((tickDegree + 360) % 360), 0, majorTickBottom + minorTextSize * 1.5f, minorTextPaint);
        canvas.restore();
      }
    }

    canvas.save();
    // The pointer's bounds are measured on each frame and shifted so their centre sits at
    // viewWidth / 2, above the tick for the current degree; the pointer is filled with the white
    // minor tick paint.
    RectF pointerBounds = new RectF();
    pointerPath.computeBounds(pointerBounds, true);
    canvas.translate((viewWidth / 2) - pointerBounds.centerX(), 0);
    canvas.drawPath(pointerPath, minorTickPaint);
    canvas.restore();
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The pointer is centred from viewWidth, which stays 0 until the first size change.
    viewWidth = w;
    viewHeight = h;
  }

  public void setDegree(int degree) {
    this.degree = degree;
    // postInvalidate lets this be called from a non-UI thread.
    postInvalidate();
  }

  public void setLevel(int level) {
    // getLayoutParams must be non-null, so call this once the view has layout params, for example
    // after inflation into a parent; an unknown level keeps the current preset and width.
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    switch (level) {
      case LEVEL_SMALL:
        applySmallLayout();
        layoutParams.width = CommonUtils.dipToPx(160f, getContext());
        break;
      case LEVEL_MEDIUM:
        applyDefaultLayout();
        layoutParams.width = CommonUtils.dipToPx(200f, getContext());
        break;
      case LEVEL_LARGE:
        applyLargeLayout();
        layoutParams.width = CommonUtils.dipToPx(320f, getContext());
        break;
    }
    setLayoutParams(layoutParams);
    invalidate();
  }
}
