/*
 * Gives each RecyclerView grid cell empty margins. Every item gets the full spacing above it and
 * none below. Horizontal space is split into half-spacing on the inner sides of cells, with zero
 * at the outer edge of the first and last columns. The column count is read from the parent's
 * GridLayoutManager on every call. The Paint built at construction holds the spacing and colour,
 * but drawing is left to the base class.
 */
package com.evmedor.ifdive.sort.shipinspection;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.annotation.ColorInt;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{

    private int spacing;
    private int color;
    private Paint paint;
    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(spacing);
    }

    /**
     * Defaults to 1 px spacing and colour 0, which as an ARGB int is fully transparent.
     */
    public GridSpacingItemDecoration() {
        this(1);
    }

    public GridSpacingItemDecoration(int spacing) {
        this(spacing,0);
    }

    public GridSpacingItemDecoration(int spacing, @ColorInt int color) {
        this.spacing = spacing;
        this.color = color;
        initPaint();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires the RecyclerView to use a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        parent.getChildCount();
        int column = layoutManager.getSpanCount();
        // Integer halving: a spacing of 7 gives 3 on each inner side, so neighbouring cells sit 6
        // apart horizontally while the top gap is 7.
        int spacingHalf = spacing / 2;
        int childPosition = parent.getChildAdapterPosition(view);
        if (childPosition < column){
            // 第一行的item有顶部间距
            if (childPosition % column == 0){
                // 第一列
                outRect.set(0, spacing, spacingHalf, 0);
            }else  if (childPosition % column == column-1){
                // 最后一列
                outRect.set(spacingHalf, spacing, 0, 0);
            }else{
                // 中间的
                outRect.set(spacingHalf, spacing, spacingHalf, 0);
            }
        }else{
            // With 3 columns and spacing 10, position 4 (4 % 3 = 1) is a middle cell and gets left
            // 5, right 5, top 10. Position 5 (last column) gets left 5, right 0.
            if (childPosition % column == 0){
                // 第一列
                outRect.set(0, spacing, spacingHalf, 0);
            }else  if (childPosition % column == column-1){
                // 最后一列
                outRect.set(spacingHalf, spacing, 0, 0);
            }else{
                // 中间的
                outRect.set(spacingHalf, spacing, spacingHalf, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
