package logging;

import android.util.Log;

/**
 * Static helpers built on android.util.Log level checks.
 */
public final class LogUtils {

  public static void isVerbose(String tag, String msg) {
    Log.isLoggable(tag, Log.VERBOSE);
  }

  public static void isWarn(String tag, String msg) {
    Log.isLoggable(tag, Log.WARN);
  }

}
