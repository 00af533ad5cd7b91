/*
 * Static logging helpers that send every message to android.util.Log and, when a Printer is set,
 * copy it there too, routing ERROR level and above to printError and the rest to print. The debug,
 * d, log, a, info, w and e entry points all funnel through println with a fixed level.
 */
package logging;

import android.util.Log;

public final class LogUtils {

  /**
   * Receives every line as well as android.util.Log; App points it at the file log.
   */
  public interface Printer {
    void print(int level, String tag, String msg);

    void printError(int level, String tag, String msg);
  }

  private static final String TAG = "LogUtils";

  /**
   * Read once into a local in println, so a concurrent setPrinter(null) cannot slip in between the
   * null check and the call.
   */
  private static volatile Printer printer;

  public static void setPrinter(Printer logPrinter) {
    printer = logPrinter;
  }

  static void println(int level, String tag, String msg) {
    // String.valueOf turns a null msg into "null" for Log, while the Printer still receives the
    // raw msg, which may be null.
    Log.println(level, tag, String.valueOf(msg));
    Printer current = printer;
    if (current == null) {
      return;
    }
    if (level >= Log.ERROR) {
      current.printError(level, tag, msg);
    } else {
      current.print(level, tag, msg);
    }
  }

  public static void isVerbose(String tag, String msg) {
    Log.isLoggable(tag, Log.VERBOSE);
  }

  public static void isWarn(String tag, String msg) {
    Log.isLoggable(tag, Log.WARN);
  }

  public static void debug(String msg) {
    println(Log.DEBUG, TAG, msg);
  }

  public static void d(String tag, String msg) {
    println(Log.DEBUG, tag, msg);
  }

  public static void log(String tag, String msg) {
    println(Log.DEBUG, tag, msg);
  }

  public static void a(String tag, String msg) {
    println(Log.DEBUG, tag, msg);
  }

  public static void info(String tag, String msg) {
    println(Log.INFO, tag, msg);
  }

  public static void w(String tag, String msg) {
    println(Log.WARN, tag, msg);
  }

  public static void e(String tag, String msg) {
    println(Log.ERROR, tag, msg);
  }

}
