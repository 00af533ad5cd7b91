/*
 * Lays out a RecyclerView grid whose span count is the usable width (or height, when horizontal)
 * divided by a fixed column width in pixels. Both constructors start with one span and store the
 * resolved width. A width change only sets a dirty flag, and the next layout pass turns that flag
 * into a new span count before GridLayoutManager does the real layout.
 */
package com.evmedor.ifdive.utils.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import android.support.annotation.NonNull;

/**
 * 根据屏幕分辨率动态改变col数的 gridlayout
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

  private int columnWidth;
  /**
   * Starts true so the first layout pass with a nonzero size computes the spans.
   */
  private boolean needsSpanUpdate = true;

  public GridAutofitLayoutManager(Context context, int columnWidth) {
    super(context, 1);
    setColumnWidth(resolveColumnWidth(context, columnWidth));
  }

  public GridAutofitLayoutManager(Context context, int columnWidth, int orientation,
      boolean reverseLayout) {
    super(context, 1, orientation, reverseLayout);
    setColumnWidth(resolveColumnWidth(context, columnWidth));
  }

  /**
   * A width of zero or less falls back to 48dp in pixels, e.g. 96 px at density 2.0.
   */
  private int resolveColumnWidth(Context context, int columnWidth) {
    return columnWidth <= 0 ? (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 48f, context.getResources().getDisplayMetrics()) :
        columnWidth;
  }

  public void setColumnWidth(int newColumnWidth) {
    // Zero, negative or unchanged widths are ignored, so they never force a recount.
    if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
      columnWidth = newColumnWidth;
      needsSpanUpdate = true;
    }
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    int width = getWidth();
    int height = getHeight();
    // While the view is still unmeasured (width or height 0), the flag stays set and a later pass
    // retries.
    if (needsSpanUpdate && columnWidth > 0 && width > 0 && height > 0) {
      int totalSpace = getOrientation() == VERTICAL ?
          width - getPaddingRight() - getPaddingLeft() :
          height - getPaddingTop() - getPaddingBottom();
      // Vertical, width 1080, padding 20+20, column 96 gives 1040/96 = 10 spans; a space narrower
      // than one column still gets 1.
      int spans = Math.max(1, totalSpace / columnWidth);
      setSpanCount(spans);
      needsSpanUpdate = false;
    }
    super.onLayoutChildren(recycler, state);
  }

  @Override
  public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
      // each spec is passed for its own dimension
      super.onMeasure(recycler, state, widthSpec, heightSpec);
  }
}
