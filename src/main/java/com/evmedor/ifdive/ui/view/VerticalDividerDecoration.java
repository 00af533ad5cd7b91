/*
 * Adds vertical separators to a horizontal RecyclerView. Each item gets dividerHeight pixels of
 * space on its right, and onDraw paints a bar in that space. The bar is inset from the list's top
 * and bottom padding by ten times the dp_one dimension. Both constructors read that inset unit
 * from resources; they differ only in how the color and thickness are chosen.
 */
package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evmedor.ifdive.R;

public class VerticalDividerDecoration extends RecyclerView.ItemDecoration {
  private Paint paint = new Paint();

  /**
   * Thickness of the bar in pixels, which here is its width, since the bar runs vertically.
   */
  private int dividerHeight;
  /**
   * Pixel size of dp_one, the unit for the top and bottom inset.
   */
  private int margin;

  public VerticalDividerDecoration(Context context) {
    paint.setColor(context.getResources().getColor(R.color.line));
    dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
    margin = context.getResources().getDimensionPixelSize(R.dimen.dp_one);
  }

  public VerticalDividerDecoration(Context context, int colorRes, int dividerHeight) {
    paint.setColor(context.getResources().getColor(colorRes));
    this.dividerHeight = dividerHeight;
    margin = context.getResources().getDimensionPixelSize(R.dimen.dp_one);
  }


  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                 RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Space is reserved to the right of every item, including the last, which therefore gets an
    // empty gap.
    outRect.right = dividerHeight;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // With dp_one at 3 px the bar is inset 30 px at each end; if the list is shorter than twice
    // the inset plus padding, bottom falls below top.
    final int marginUpDown = margin * 10;
    final int childCount = parent.getChildCount();
    final int top = parent.getPaddingTop() + marginUpDown;
    final int bottom = parent.getHeight() - parent.getPaddingBottom() - marginUpDown;

    // Skips the last attached child, so zero or one child draws nothing.
    for (int i = 0; i < childCount - 1; i++) {
      View child = parent.getChildAt(i);
      // The bar fills the reserved space from the child's right edge, e.g. right 200 and thickness
      // 2 cover x 200 to 202.
      c.drawRect(child.getRight(), top, child.getRight() + dividerHeight, bottom, paint);
    }
  }
}
