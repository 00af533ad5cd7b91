/*
 * Computes item offsets for a RecyclerView grid. Every item gets spacing above it, and items in
 * the final positions also get spacing below. When a span count is given, the side insets are
 * split so that each item in a row has the same total horizontal inset. The row and column checks
 * are all modular or range arithmetic on position against spanCount.
 */
package com.evmedor.ifdive.sort;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Sentinel meaning no grid. isFirstRow is then true for any non-negative position, only the
     * last item counts as last row, and the left/right offsets are skipped.
     */
    private static final int UNSET_SPAN_COUNT = Integer.MAX_VALUE;

    private int spacing;
    private int spanCount = UNSET_SPAN_COUNT;

    public GridSpacingItemDecoration(int spacing) {
        this(spacing, UNSET_SPAN_COUNT);
    }

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                  RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;

        int position = parent.getChildLayoutPosition(view);
        // This counts the adapter's items, not the attached child views, so the last-row test
        // works on that count.
        int itemCount = state.getItemCount();
        //顶部
        if (isFirstRow(position)) outRect.top = spacing;
        //底部
        if (isLastRow(position, itemCount)) outRect.bottom = spacing;

        if (spanCount != UNSET_SPAN_COUNT) {
            // With spanCount 3 and spacing 30 this is 20. Columns 0, 1 and 2 get left/right insets
            // of 0/20, 10/10 and 20/0, so each item is inset 20 in total.
            float spacingOnAverage = (spanCount - 1) * spacing * 1.0f / spanCount; //平均间距
            outRect.left = (int) ((position % spanCount) * (spacing - spacingOnAverage));
            outRect.right = (int) (spacingOnAverage - (position % spanCount) * (spacing - spacingOnAverage));
        }
    }

    public boolean isLastColumn(int position) {
        return isFirstColumn(position + 1);
    }

    public boolean isSecondLastColumn(int position) {
        return isLastColumn(position + 1);
    }

    public boolean isSecondColumn(int position) {
        return isFirstColumn(position - 1);
    }

    public boolean isFirstColumn(int position) {
        return position % spanCount == 0;
    }

    public boolean isFirstRow(int position) {
        return position < spanCount;
    }

    /**
     * With a span count this is true for the final spanCount positions. For 9 items in 3 columns,
     * that is positions 6, 7 and 8.
     */
    public boolean isLastRow(int position, int itemCount) {
        if (spanCount == UNSET_SPAN_COUNT) return position == itemCount - 1;
        return itemCount - position <= spanCount;
    }

}
