/*
 * Callbacks a detector invokes for drag deltas, for flings with start point and velocity, and for
 * scaling.
 */
package com.evmedor.ifdive.sort.picture.gestures;

public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
