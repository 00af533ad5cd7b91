package com.evmedor.ifdive.homenew;

import android.os.Handler;
import android.os.Message;

/**
 * Runs as its own thread. It counts main-thread activity through a handler and throws when a whole
 * interval passes with no tick handled.
 */
public class Watchdog extends Thread {
    public static final int INTERVAL_MS = 2000;
    public static final int MSG_TICK = 0;
    /**
     * Starts at -1 while counter starts at 0, so the first check after starting never throws.
     */
    private static int lastCounter = -1;
    private static volatile int counter;

    public static int getCounter() {
        return counter;
    }

    public static int setCounter(int count) {
        counter = count;
        return count;
    }

    /**
     * Returns the value before the increment.
     */
    public static int incrementCounter() {
        return counter++;
    }

    /**
     * A Handler built with no Looper is bound to the thread that constructs the Watchdog. Ticks
     * only advance while that thread is processing messages.
     */
    private Handler handler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            incrementCounter();
            // Wraps to 0 when the count reaches Integer.MAX_VALUE, so it never overflows to a
            // negative value.
            setCounter(getCounter() % Integer.MAX_VALUE);
        }
    };

    // Posts a tick to the main thread on every pass; if the counter has not moved since the last pass,
    // the main thread is considered stuck.
    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        while (true) {
            handler.sendEmptyMessage(0);
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                // An interrupt does not stop the loop. The check below then runs after a sleep
                // shorter than 2000 ms.
                e.printStackTrace();
            }
            int count = counter;
            if (count != lastCounter) {
                lastCounter = count;
            } else {
                // Thrown on the watchdog thread, which ends this loop.
                throw new AnrException();
            }
        }
    }
}
