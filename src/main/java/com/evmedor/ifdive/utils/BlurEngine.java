/*
 * Keeps one app-wide blur policy in an enum singleton; init must run first, otherwise getBlur
 * returns null.
 */
package com.evmedor.ifdive.utils;

import android.content.Context;
import com.ms_square.etsyblur.AsyncPolicy;
import com.ms_square.etsyblur.SmartAsyncPolicy;

public enum BlurEngine {
    INSTANCE;

    private AsyncPolicy blur;

    public void init(@android.support.annotation.NonNull Context context) {
        blur = new SmartAsyncPolicy(context, true);
    }

    public AsyncPolicy getBlur() {
        return blur;
    }
}
