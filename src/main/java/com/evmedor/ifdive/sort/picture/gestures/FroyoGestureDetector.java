/*
 * Sends every touch event to the platform pinch detector before the superclass drag and fling
 * handling. Each valid scale step is passed to the listener held by the superclass.
 */
package com.evmedor.ifdive.sort.picture.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Adds pinch scaling through the platform ScaleGestureDetector to the drag and fling handling of
 * EclairGestureDetector.
 */
@TargetApi(Build.VERSION_CODES.FROYO)
public class FroyoGestureDetector extends EclairGestureDetector {

    private final ScaleGestureDetector mDetector;

    public FroyoGestureDetector(Context context) {
        super(context);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A non-finite factor is dropped; returning false tells the platform detector the
                // step was not used, so its next factor is measured from the last accepted span.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                mListener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public boolean isInProgress() {
        // True only during a pinch; PhotoAttacher uses it to hold back dragging.
        return mDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Fed first, so isInProgress already reflects this event when the superclass handles the
        // drag.
        mDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
