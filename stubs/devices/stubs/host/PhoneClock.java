package stubs.host;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

/**
 * Plain stand-in for the phone's uptime clock, which runs in real time. Robolectric's paused
 * looper clock jumps as far as a run idles the main looper (or a frame or SystemClock.sleep
 * moves it), at once; the app's link timeouts (the camera heartbeat watchdog, the drone link's)
 * count on that clock while the stand-ins answer in real time, so a clock run ahead of real time
 * reports live links lost. Here each step of that clock waits until real time has caught up with
 * it (less a small allowance, so a run that idles the looper in short steps keeps its pace).
 * Every run installs it once (start.SharedStateReset).
 */
public final class PhoneClock {
    /** Clock time that may pass ahead of real time without a wait. */
    private static final long ALLOWANCE_NS = 100_000_000L;
    private static boolean installed;
    private static long credit = ALLOWANCE_NS;
    private static long last = System.nanoTime();

    private PhoneClock() {
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        try {
            Class<?> clock = Class.forName("org.robolectric.shadows.ShadowPausedSystemClock");
            Class<?> listener = Class.forName("org.robolectric.shadows.ShadowPausedSystemClock$Listener");
            Object onAdvance = Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[]{listener},
                    (proxy, method, args) -> {
                        if ("onClockAdvanced".equals(method.getName())) {
                            advanced((Duration) args[0]);
                        }
                        return null;
                    });
            Method add = clock.getDeclaredMethod("addStaticListener", listener);
            add.setAccessible(true);
            add.invoke(null, onAdvance);
            installed = true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized void advanced(Duration step) {
        long now = System.nanoTime();
        credit = Math.min(ALLOWANCE_NS, credit + now - last) - step.toNanos();
        last = now;
        if (credit < 0) {
            try {
                Thread.sleep(-credit / 1_000_000L, (int) (-credit % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            credit = 0;
            last = System.nanoTime();
        }
    }
}
