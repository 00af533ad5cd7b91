/*
 * Exposes rightwheelrole as a public field, and @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.evmedor.ifdive.data.camera.bean;

import android.support.annotation.Keep;

@Keep
public class HandleParamsBean {
    public int rightwheelrole;
}
