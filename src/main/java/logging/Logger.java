/*
 * Each static call hands a level, the tag and the message to LogUtils.println. Several names share
 * a level: v and verbose both log VERBOSE, and d, debug, log and a all log DEBUG.
 */
package logging;

import android.util.Log;

/**
 * Tagged log calls over android.util.Log; every level also goes to the printer set on LogUtils.
 */
public final class Logger {

    /**
     * The constructor is private, so no instance can be made, and every member is static.
     */
    private Logger() {
    }

    public static void v(String tag, String msg) {
        LogUtils.println(Log.VERBOSE, tag, msg);
    }

    public static void verbose(String tag, String msg) {
        LogUtils.println(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        LogUtils.println(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtils.println(Log.DEBUG, tag, msg);
    }

    public static void log(String tag, String msg) {
        LogUtils.println(Log.DEBUG, tag, msg);
    }

    /**
     * a logs at DEBUG, the same as d, not at ASSERT.
     */
    public static void a(String tag, String msg) {
        LogUtils.println(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtils.println(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogUtils.println(Log.WARN, tag, msg);
    }

    public static void w(String tag, String msg) {
        LogUtils.println(Log.WARN, tag, msg);
    }

    /**
     * e and error both log at ERROR.
     */
    public static void e(String tag, String msg) {
        LogUtils.println(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtils.println(Log.ERROR, tag, msg);
    }
}
