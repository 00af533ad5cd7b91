/*
 * Draws a sparkline of recent float values. addValue appends a sample, trims the list and
 * invalidates the view. onDraw picks the points to show, updates the vertical scale from them, and
 * draws a curve built from two quadratic segments per gap, with a white ring and a colored dot at
 * each point. maxValue and minValue persist between draws and set the scale. expandRange and
 * symmetricRange choose how onDraw changes them.
 */
package com.solrira.bluetooth_ble.sglle_upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;

@SuppressLint("DrawAllocation")
public class SparkLineView extends View {
	/**
	 * Number of points drawn. The list holds one extra value, which onDraw leaves out.
	 */
	private final int pointCount = 15;

	// PUBLIC
	public boolean expandRange = false;
	public boolean symmetricRange = false;
	public float minWidth;

	// PRIVATE
	private final Paint linePaint;
	private final Paint haloPaint;
	private final Paint dotPaint;

	/**
	 * Starts as 15 zeros, so until the first addValue only 14 points are drawn.
	 */
	private ArrayList<Float> values;


	/**
	 * Vertical scale limits, starting at 0 to 1. onDraw rewrites them only when expandRange or
	 * symmetricRange is set.
	 */
	public float maxValue;
	public float minValue;

	public SparkLineView(Context context) {
		super(context);
		linePaint = new LinePaint(this);
		haloPaint = new HaloPaint(this);
		dotPaint = new DotPaint(this);
		values = new ArrayList<>();
		maxValue = 1;
		minValue = 0;
		for (int i = 0; i < pointCount; i++)
			values.add(0.0f);
		setWillNotDraw(false);

		this.setBackgroundColor(0);
		minWidth = 200;
	}

	public PointF getCurveControl(PointF p1, PointF p2) {
		// Moves the midpoint's y further by half the y-gap toward p1's side. For p1.y=0 and
		// p2.y=10 the midpoint y is 5, the factor is 5, and the control y becomes 10.
		PointF p = getMidpoint(p1, p2);
		Float factor = (Float) Math.abs(p2.y - p.y);
		if (p1.y < p2.y) {
			p.y = p.y + factor;
		} else if (p1.y > p2.y) {
			p.y = p.y - factor;
		}

		return p;
	}

	public void addValue(float value) {
		values.add(value);
		// Keeps at most 16 values, with the oldest removed first.
		while (values.size() > pointCount + 1) {
			values.remove(0);
		}
		invalidate();
	}

	public PointF getMidpoint(PointF p1, PointF p2) {
		PointF p = new PointF();
		p.x = (p1.x + p2.x) / 2;
		p.y = (p1.y + p2.y) / 2;

		return p;
	}

	public void setColor(int a, int r, int g, int b) {
		dotPaint.setARGB(a, r, g, b);
		linePaint.setARGB(a, r, g, b);
	}

	@Override
	public void onDraw(Canvas canvas) {

		float w = getWidth();
		float h = getHeight();

		super.onDraw(canvas);

		Path path = new Path();
		int count = pointCount;
		// With 16 values, count is 15 and the sublist covers indexes 0 to 14. The newest value, at
		// the end of the list, is never drawn.
		if(values.size()-1 - pointCount < 0){
			count = values.size()-1;
		}

		ArrayList<Float> tempVal = new ArrayList<Float>(values.subList(values.size()-1 - count, values.size()-1));

		// Both start at 0, so the observed range always includes zero.
		float minValue1 = 0;
		float maxValue1 = 0;
		for (int i = 0; i < count; i++) {
			Float f = tempVal.get(i);
			if(f > maxValue1){
				maxValue1 = f;
			}
			if(f < minValue1){
				minValue1 = f;
			}

			if (expandRange) {
				if (f > maxValue) {
					// A new maximum widens the top by 0.01. If the scale was already below zero,
					// the bottom is mirrored to -f - 0.01, keeping it symmetric.
					maxValue = f + 0.01f;
					if(minValue < -0.001) {
						minValue = -f - 0.01f;
					}else{
						minValue = 0;
					}
				} else if (f < minValue) {
					minValue = f - 0.01f;
					maxValue = Math.max(maxValue, -f + 0.01f);
				}
			}
		}

		if (symmetricRange) {
			// Uses the largest magnitude among the drawn points. If every point is 0, the old
			// maxValue stays.
			float symmetricMax = Math.max(maxValue1, Math.abs(minValue1));
			if (symmetricMax > 0) {
				maxValue = symmetricMax;
			}
			// With symmetricRange the scale spans plus or minus the largest magnitude, or 0 to max
			// when the observed minimum is not below -0.1.
			if(minValue1 < -0.1f) {
				minValue = -maxValue;
			}else{
				minValue = 0;
			}

		}

		for (int i = 0; i < count; i++) {
			if (i == 0) {
				Float f = tempVal.get(i);
				// Maps a value so that maxValue lands at y=15 and minValue at h-15. With h=230, a
				// value halfway between them lands at y=115.
				path.moveTo(15f,
						h - 15f - ((h-30f) / (maxValue - minValue)) * (f - minValue));
			} else {

				Float val1 = tempVal.get(i - 1);
				Float val2 = tempVal.get(i);
				PointF onDrawPoint0 = new PointF();
				PointF onDrawPoint1 = new PointF();
				// Points are spaced (w-30)/count apart from x=15, so the last point sits one
				// spacing short of the right margin.
				onDrawPoint0.x = ((w-30f) / count)* (i-1)+15f;
				/*最底部点保持线宽，不突破控件两端*/
				onDrawPoint0.y = h - 15f - ((h-30f) / (maxValue - minValue))
						* (val1 - minValue);
				onDrawPoint1.x = ((w-30f) / count) * i + 15f;
				onDrawPoint1.y = h - 15f - ((h-30f) / (maxValue - minValue))
						* (val2 - minValue);

				PointF midpoint = getMidpoint(onDrawPoint0, onDrawPoint1);

				// Each gap is drawn as two quadratic segments meeting at the midpoint, with each
				// control point pushed toward its own end point.
				PointF control0 = getCurveControl(midpoint, onDrawPoint0);

				path.quadTo(control0.x, control0.y, midpoint.x,
						midpoint.y);

				PointF control1 = getCurveControl(midpoint, onDrawPoint1);

				path.quadTo(control1.x, control1.y, onDrawPoint1.x,
						onDrawPoint1.y);

			}
		}

		canvas.drawPath(path, linePaint);

		for (int i = 0; i < count; i++) {
			Float val = tempVal.get(i);
			Float x = ((w - 30f) / count) * i + 15f;
			/*上下两端点留出15的边距（圆点半径10），不突破控件两端*/
			Float y = h - 15f - ((h - 30f) / (maxValue - minValue))
					* (val - minValue);

			// The white ring drawn first leaves a 3-pixel border around the colored dot.
			canvas.drawCircle(x, y, 10f, haloPaint);
			canvas.drawCircle(x, y, 7f, dotPaint);
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Width is the offered width minus 40, but at least minWidth. Height is at least 200
		// pixels, whatever the parent offers.
		int width = MeasureSpec.getSize(widthMeasureSpec) - 40;

		int height = parentHeight;

		if(parentHeight < 200){
			height = 200;
		}

		setMeasuredDimension((width < minWidth)?((int)minWidth):(width), height);
	}

	@Override
	public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
		super.onSizeChanged(xNew, yNew, xOld, yOld);
	}

}
