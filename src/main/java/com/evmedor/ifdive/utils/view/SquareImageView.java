/*
 * Image view that measures its height under the same constraint as its width, which makes it
 * square whenever the width is fixed.
 */
package com.evmedor.ifdive.utils.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import android.support.annotation.Nullable;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing the width spec twice is what ties the height to the width.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //调用父类View的方法，让父类View去测量
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
