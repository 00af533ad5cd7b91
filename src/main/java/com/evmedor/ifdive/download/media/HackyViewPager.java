/*
 * Keeps a ViewPager working when its touch interception throws, by reporting such an event as not
 * intercepted so it still reaches the child views.
 */
package com.evmedor.ifdive.download.media;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
    private static final String TAG = "HackyViewPager";

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Touch handling may fail on multi-touch gestures; do not intercept then.
        }
        // Reached only after one of the two caught exceptions, so the gesture goes on to the child
        // instead of ending in a crash.
        return false;
    }

}
