/*
 * Converts dp to pixels using the system display density; at 480 dpi, 10 dp gives 10 × 480 / 160 =
 * 30 px.
 */
package com.evmedor.ifdive.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {

    /**
     * 把dp值转成px
     * @param dp dp值
     * @return px值
     */
    public static float dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }
}
