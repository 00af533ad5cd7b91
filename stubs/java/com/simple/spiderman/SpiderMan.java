// Plain stand-in for SpiderMan (com.simple:spiderman, a crash viewer, not served by Maven Central): crashes are logged, then handled as before.
package com.simple.spiderman;

import android.content.Context;
import android.util.Log;

public class SpiderMan implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "SpiderMan";

    private static SpiderMan instance;

    private final Thread.UncaughtExceptionHandler previous;

    private SpiderMan(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /** Installs the crash handler once. */
    public static synchronized SpiderMan init(Context context) {
        if (instance == null) {
            instance = new SpiderMan(Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "crash in " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
