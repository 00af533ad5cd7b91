/*
 * Contract for touch detectors that consume MotionEvents and report gestures to a listener.
 */
package com.evmedor.ifdive.sort.picture.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
    boolean onTouchEvent(MotionEvent ev);

    boolean isInProgress();

    void setOnGestureListener(OnGestureListener listener);
}
