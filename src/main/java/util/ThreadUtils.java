/*
 * Sleeps by handing the wait to Delay.sleep, so an interrupt ends it without throwing.
 */
package util;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void sleep(long millis) {
        Delay.sleep(millis);
    }
}
