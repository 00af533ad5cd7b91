/*
 * Follows one active pointer through multi-touch events and feeds the base class's drag and fling
 * logic with that pointer's coordinates. Before each event is passed to the superclass, the active
 * pointer id is updated and its index in the current event is resolved; getActiveX and getActiveY
 * then read that index. When the active pointer lifts while others remain, another pointer takes
 * over and the last touch point moves to it, so the next drag delta does not jump.
 */
package com.evmedor.ifdive.sort.picture.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

import com.evmedor.ifdive.sort.picture.MotionEventUtils;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class EclairGestureDetector extends CupcakeGestureDetector {

    private static final int INVALID_POINTER_ID = -1;
    /**
     * Kept as an id because pointer indices shift as pointers go down and up.
     */
    private int mActivePointerId = INVALID_POINTER_ID;
    private int mActivePointerIndex = 0;

    public EclairGestureDetector(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Masking strips the pointer index bits, so POINTER_UP matches whichever pointer lifted.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                mActivePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = MotionEventUtils.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);

                if (pointerId == mActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mActivePointerId = ev.getPointerId(newPointerIndex);
                    mLastTouchX = ev.getX(newPointerIndex);
                    mLastTouchY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // Resolved before delegating so the base class's coordinate reads use this index. After UP
        // or CANCEL the lookup falls back to pointer id 0.
        mActivePointerIndex = ev.findPointerIndex(mActivePointerId != INVALID_POINTER_ID ? mActivePointerId : 0);
        return super.onTouchEvent(ev);
    }

    @Override
    public float getActiveX(MotionEvent ev) {
        // If the indexed read throws, for example for an index of -1 from an unmatched id, the
        // first pointer's X is used instead.
        try {
            return ev.getX(mActivePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    public float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(mActivePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
