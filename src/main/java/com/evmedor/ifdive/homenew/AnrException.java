/*
 * Unchecked exception that carries the main looper thread's stack trace instead of the stack of
 * the thread that throws it.
 */
package com.evmedor.ifdive.homenew;

import android.os.Looper;

class AnrException extends RuntimeException {
    public AnrException() {
        super("应用程序无响应，快来改BUG啊！！");
        setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
    }
}
