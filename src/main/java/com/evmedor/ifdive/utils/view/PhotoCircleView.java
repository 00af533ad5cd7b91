package com.evmedor.ifdive.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The live screen's photo button: a {@link CircleView} whose type shows its state (4 ready, 5
 * taking a photo).
 */
public class PhotoCircleView extends CircleView {

    public PhotoCircleView(Context context) {
        super(context);
    }

    public PhotoCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
