package com.evmedor.ifdive.utils;

import android.content.Context;

/**
 * Enum singleton. getBlur returns null until init runs, and each init replaces the previous
 * instance.
 */
public enum BlurEngine {
    INSTANCE;

    private com.ms_square.etsyblur.b_2 blur;

    public void init(@android.support.annotation.NonNull Context context) {
        blur = new com.ms_square.etsyblur.n_2(context, true);
    }

    public com.ms_square.etsyblur.b_2 getBlur() {
        return blur;
    }
}
