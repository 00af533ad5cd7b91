// Stand-in for EtsyBlur (com.ms-square:etsyblur, not served by Maven Central): blurs large pictures off the main thread.
package com.ms_square.etsyblur;

import android.content.Context;
import android.util.Log;

public class SmartAsyncPolicy implements AsyncPolicy {

    private static final String TAG = SmartAsyncPolicy.class.getSimpleName();
    /** Pictures with more pixels than this are blurred in the background. */
    private static final int MAX_SYNC_PIXELS = 200 * 200;

    private final boolean debug;

    public SmartAsyncPolicy(Context context) {
        this(context, false);
    }

    public SmartAsyncPolicy(Context context, boolean debug) {
        this.debug = debug;
    }

    @Override
    public boolean shouldAsync(int width, int height) {
        boolean async = (long) width * height > MAX_SYNC_PIXELS;
        if (debug) {
            Log.d(TAG, "blur " + width + "x" + height + (async ? " async" : " sync"));
        }
        return async;
    }
}
