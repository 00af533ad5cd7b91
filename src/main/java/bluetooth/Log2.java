/*
 * Thin wrappers over android.util.Log. The one-argument methods log under the fixed tag, and
 * several names share a level: debug, log and print all log at debug level. The two-argument
 * methods take the caller's tag.
 */
package bluetooth;

import android.util.Log;

/**
 * Log calls of the gamepad code: one tag for the messages that name none.
 */
public final class Log2 {

    private static final String TAG = "HandJoy";

    private Log2() {
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void print(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * This overload and log(String) differ only in whether the caller supplies the tag.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
