/*
 * Adds horizontal separators to a vertical RecyclerView: every item gets dividerHeight pixels of
 * space below it, and onDraw paints a bar filling that space between the list's left and right
 * padding. The constructors differ only in where the color and height come from: resources, a
 * color resource id, or a raw color value.
 */
package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evmedor.ifdive.R;

/**
 * Horizontal divider
 */
public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

  private Paint paint = new Paint();
  /**
   * Height in pixels; the two-argument and three-argument constructors take it as given, with no
   * dp conversion.
   */
  private int dividerHeight;

  public HorizontalDividerDecoration(Context context) {
    paint.setColor(context.getResources().getColor(R.color.line));
    dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
  }

  public HorizontalDividerDecoration(Context context, int colorRes, int dividerHeight) {
    paint.setColor(context.getResources().getColor(colorRes));
    this.dividerHeight = dividerHeight;
  }

  public HorizontalDividerDecoration(int color, int dividerHeight) {
    paint.setColor(color);
    this.dividerHeight = dividerHeight;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                 RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Space is reserved below every item, including the last one, so the list ends in an unpainted
    // gap of the same height.
    outRect.bottom = dividerHeight;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    final int childCount = parent.getChildCount();
    final int left = parent.getPaddingLeft();
    final int right = parent.getWidth() - parent.getPaddingRight();

    // Stops before the last attached child, so with zero or one child nothing is drawn; the count
    // covers only the views currently laid out.
    for (int i = 0; i < childCount - 1; i++) {
      View child = parent.getChildAt(i);
      // The bar starts at the child's bottom edge, e.g. bottom 120 and height 2 fill rows 120 to
      // 122.
      c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, paint);
    }
  }
}
