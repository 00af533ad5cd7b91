/*
 * Draws a square indicator: a filled centre shape plus an outer ring, both chosen by an integer
 * type, with some types animating a dashed ring. onMeasure fixes the diameter and the ring bounds,
 * and onDraw picks colours and shapes from type. setType starts or stops tickRunnable, which
 * advances angle by one degree and redraws every 30 ms, and attaching or detaching the view
 * restarts or stops that loop.
 */
package com.evmedor.ifdive.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.CommonUtils;

public class CircleView extends View {
  private Paint paint;

  private int measuredWidth;//控件实际宽度
  private int measuredHeight;//控件实际高度

  private RectF rect;//绘制圆环的范围
  private int angle=0;//旋转的角度

  private int diameter;//画圆的直径

  private float padding;
  private float strokeWidth;
  private float cornerRadius;

  private int type = 1;

  public CircleView(Context context) {
    this(context, null, 0);
  }

  public CircleView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // get custom attrs from xml
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.G);
    // Attribute index 0 sets the padding and index 1 the stroke width, falling back to 5 dp and 4
    // dp.
    padding = ta.getDimension(0, CommonUtils.dipToPx(5, context));
    strokeWidth = ta.getDimension(1, CommonUtils.dipToPx(4, context));
    ta.recycle();

    // The rounded square's corners reuse the padding value.
    cornerRadius = padding;

    paint = new Paint();
    paint.setAntiAlias(true);
    rect = new RectF();
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.STROKE);
  }

  public int getmType() {
    return type;
  }

  public Handler handler = new Handler();
  /**
   * Reposts itself every 30 ms and wraps angle at 360, so the dashed ring turns once about every
   * 10.8 s (360 × 30 ms); only removeCallbacks stops it.
   */
  public Runnable tickRunnable = new Runnable() {

    @Override
    public void run() {
      if(angle >= 360) {
        angle = 0;
      }
      invalidate();
      handler.postDelayed(tickRunnable, 30);
      angle+=1;
    }
  };


  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Types 2, 3 and 8 draw a rounded square whose half side is a quarter of the inner width:
    // diameter 100 and padding 5 give a half side of 22.5, so the square spans 27.5 to 72.5.
    if (type == 2 || type == 3 || type == 8) {
      if (type == 2) {
        paint.setColor(getResources().getColor(R.color.red_1));
      } else if (type == 3) {
        paint.setColor(getResources().getColor(R.color.red_1_trans_50));
      } else {
        paint.setColor(getResources().getColor(R.color.tv_checked_nor_new));
      }
      paint.setStyle(Paint.Style.FILL);
      RectF rect1 = new RectF();
      rect1.left   = ((diameter/2) - (diameter - padding * 2) / 2f / 2f);
      rect1.top    = (diameter / 2) - (diameter - padding * 2) / 2f / 2f;
      rect1.right  = (diameter / 2) + (diameter - padding * 2) / 2f / 2f;
      rect1.bottom = (diameter / 2) + (diameter - padding * 2) / 2f / 2f;
      canvas.drawRoundRect(rect1, cornerRadius, cornerRadius, paint);
    } else if (type == 1) {
      paint.setColor(getResources().getColor(R.color.red_1));
      paint.setStyle(Paint.Style.FILL);
      // The filled circle's radius is the inner radius minus 1.75 strokes: diameter 100, padding 5
      // and stroke 4 give 45 - 7 = 38.
      canvas.drawCircle(diameter/2, diameter / 2, (diameter / 2 - padding) - strokeWidth - strokeWidth / 4f * 3, paint);
    } else if (type == 4) {
      paint.setColor(getResources().getColor(R.color.white));
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(diameter/2, diameter / 2, (diameter / 2 - padding) - strokeWidth - strokeWidth / 4f * 3, paint);
    } else if (type == 5 || type == 7) {
      paint.setColor(getResources().getColor(R.color.trans_white_50));
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(diameter/2, diameter / 2, (diameter / 2 - padding) - strokeWidth - strokeWidth / 4f * 3, paint);
    } else if (type == 6) {
      paint.setColor(getResources().getColor(R.color.red_1_trans_50));
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(diameter/2, diameter / 2, (diameter / 2 - padding) - strokeWidth - strokeWidth / 4f * 3, paint);
    } else {
      // other types keep the current paint color
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(diameter/2, diameter / 2, (diameter / 2 - padding) - strokeWidth - strokeWidth / 4f * 3, paint);
    }

    paint.setStyle(Paint.Style.STROKE);
    // Types 3, 5, 6 and 7 draw 40 arcs of 1.35 degrees, one every 9 degrees, starting at the top
    // (-90) and rotated by angle; the other types draw a solid white ring.
    if (type == 3 || type == 5 || type == 6 || type == 7) {
      //画圆精品
      paint.setColor(getResources().getColor(R.color.trans_white_50));
      int temp = angle;
      for(int i = 0; i<360; i++) {
        if (i%9 == 0) {
          //每9度画精品
          canvas.drawArc(rect, i+temp-90, 1.35f, false, paint);
        }
      }
    } else {
      paint.setColor(getResources().getColor(R.color.white));
      //画圆
      paint.setStyle(Paint.Style.STROKE);
      // Subtracting half the stroke keeps its outer edge padding in from the view edge: diameter
      // 100, padding 5 and stroke 4 give radius 43, with the stroke spanning 41 to 45.
      canvas.drawCircle(diameter/2, diameter / 2, diameter / 2 - padding - strokeWidth / 2, paint);
    }


  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    measuredWidth  = MeasureSpec.getSize(widthMeasureSpec);

    // 直径
    if(measuredWidth >= measuredHeight) {
      diameter = measuredHeight;
    } else {
      diameter = measuredWidth;
    }
    setMeasuredDimension(diameter, diameter);

    // Inset by padding plus half the stroke, so the arcs stay inside the view; for diameter 100
    // the rect spans 7 to 93.
    rect.left = padding + strokeWidth / 2;
    rect.top = padding + strokeWidth / 2;
    rect.right = diameter - (padding + strokeWidth / 2);
    rect.bottom = diameter - (padding + strokeWidth / 2);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Restarts the animation for the current type, since detaching removed the pending callbacks.
    setType(type);
  }

  @Override
  protected void onDetachedFromWindow() {
    handler.removeCallbacks(tickRunnable);
    super.onDetachedFromWindow();
  }

  public void setType(int type) {
    this.type = type;
    // Clearing first keeps a single self-reposting chain alive when setType is called again; angle
    // is not reset, so the dashes resume where they stopped.
    handler.removeCallbacks(tickRunnable);
    // Types 3, 5 and 8 start ticking after 1 ms, and 6 and 7 after 500 ms; types 1, 2, 4 and any
    // other value stay still.
    switch (this.type) {
      case 2:

        break;
      case 3:
        handler.postDelayed(tickRunnable, 1);
        break;
      case 1:
        handler.removeCallbacks(tickRunnable);
        break;
      case 4:
        handler.removeCallbacks(tickRunnable);
        break;
      case 8:
        handler.postDelayed(tickRunnable, 1);
        break;
      case 5:
        handler.postDelayed(tickRunnable, 1);
        break;
      case 6:
        handler.postDelayed(tickRunnable, 500);
        break;
      case 7:
        handler.postDelayed(tickRunnable, 500);
        break;
    }
    this.postInvalidate();
  }

}
