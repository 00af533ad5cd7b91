/*
 * Turns a single-pointer touch stream into drag and fling callbacks. DOWN starts a VelocityTracker
 * and records the start point. MOVE events become drags once total travel reaches the touch slop;
 * from then on each MOVE reports its offset from the last reported point. UP computes velocity and
 * may report a fling, and both UP and CANCEL release the tracker. Coordinates are read through
 * getActiveX and getActiveY, so subclasses can choose which pointer is followed.
 */
package com.evmedor.ifdive.sort.picture.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class CupcakeGestureDetector implements GestureDetector {
    private static final String TAG = "CupcakeGestureDetector";

    /**
     * Both thresholds come from the platform configuration and are already scaled to the display
     * density, in pixels.
     */
    public CupcakeGestureDetector(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        this.mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        this.mTouchSlop = configuration.getScaledTouchSlop();
    }

    public OnGestureListener mListener;
    private VelocityTracker mVelocityTracker;
    private boolean mIsDragging;

    /**
     * Last reported drag point. Before dragging starts it stays at the DOWN point, so the slop
     * test measures total travel. For example, with slop 8, a move to (3,4) from the start gives
     * distance 5 and no drag; a later move to (6,8) gives 10 and a single onDrag(6, 8).
     */
    public float mLastTouchX;
    public float mLastTouchY;
    public final float mTouchSlop;
    public final float mMinimumVelocity;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A fresh tracker is taken for each gesture and recycled on UP or CANCEL.
                mVelocityTracker = VelocityTracker.obtain();
                if (null != mVelocityTracker) {
                    mVelocityTracker.addMovement(ev);
                }

                mLastTouchX = getActiveX(ev);
                mLastTouchY = getActiveY(ev);
                mIsDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - mLastTouchX, dy = y - mLastTouchY;

                if (!mIsDragging) {

                    mIsDragging = Math.sqrt((dx * dx) + (dy * dy)) >= mTouchSlop;
                }

                if (mIsDragging) {
                    mListener.onDrag(dx, dy);
                    mLastTouchX = x;
                    mLastTouchY = y;

                    // Apart from the DOWN and UP samples, movement reaches the tracker only after
                    // dragging has begun.
                    if (null != mVelocityTracker) {
                        mVelocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (mIsDragging) {
                    if (null != mVelocityTracker) {
                        mLastTouchX = getActiveX(ev);
                        mLastTouchY = getActiveY(ev);

                        // 计算速率
                        mVelocityTracker.addMovement(ev);
                        // Units of 1000 give velocity in pixels per second.
                        mVelocityTracker.computeCurrentVelocity(1000);
                        final float vX = mVelocityTracker.getXVelocity(), vY = mVelocityTracker
                                .getYVelocity();

                        // If the velocity is greater than minVelocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumVelocity) {
                            // Velocities are negated before they reach the listener, and the start
                            // point is the UP position.
                            mListener.onFling(mLastTouchX, mLastTouchY, -vX, -vY);
                        }
                    }
                }

                if (null != mVelocityTracker) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (null != mVelocityTracker) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            }
        }

        // Every event is reported as consumed.
        return true;
    }

    @Override
    public void setOnGestureListener(OnGestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean isInProgress() {
        // No scaling is detected here, so this always reports false.
        return false;
    }

    public float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    public float getActiveY(MotionEvent ev) {
        return ev.getY();
    }
}
