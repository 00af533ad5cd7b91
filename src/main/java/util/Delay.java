package util;

public final class Delay {

    private Delay() {
    }

    /**
     * Sleeps without throwing; an interrupt ends the wait early and stays set on the thread.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
