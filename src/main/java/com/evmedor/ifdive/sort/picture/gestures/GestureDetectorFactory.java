/*
 * Builds a GestureDetector suited to the running SDK level: CupcakeGestureDetector below Eclair,
 * EclairGestureDetector below Froyo, and FroyoGestureDetector from Froyo up. The listener is
 * attached before the detector is returned, so callers get a ready detector.
 */
package com.evmedor.ifdive.sort.picture.gestures;

import android.content.Context;
import android.os.Build;

public final class GestureDetectorFactory {

    public static GestureDetector create(Context context, OnGestureListener listener) {
        GestureDetector mScaleDragDetector;

        final int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.ECLAIR) {
            mScaleDragDetector = new CupcakeGestureDetector(context);
        } else if (version < Build.VERSION_CODES.FROYO) {
            mScaleDragDetector = new EclairGestureDetector(context);
        } else {
            mScaleDragDetector = new FroyoGestureDetector(context);
        }

        mScaleDragDetector.setOnGestureListener(listener);
        return mScaleDragDetector;
    }
}
