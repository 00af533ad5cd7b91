package com.evmedor.ifdive.sort.picture;

import android.view.MotionEvent;

/**
 * Helpers for multi-touch MotionEvents used by the gesture detectors.
 */
public final class MotionEventUtils {

    private MotionEventUtils() {
    }

    /**
     * The index of the pointer that an ACTION_POINTER_DOWN/UP action refers to.
     */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
