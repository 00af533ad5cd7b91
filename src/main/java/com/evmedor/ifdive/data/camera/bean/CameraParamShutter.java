/*
 * Pairs a shutter mode string with an integer shutter value, for example auto and 1000000. The int
 * shutter defaults to 0 when the key is absent, while a missing mode leaves null.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：快门
 * 快门 {"shutter":{"mode":"auto","shutter":1000000}}
 */
public class CameraParamShutter {
    /**
     * mode : auto
     * shutter : 1000000
     */

    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("shutter")
    private int shutter;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getShutter() {
        return shutter;
    }

    public void setShutter(int shutter) {
        this.shutter = shutter;
    }
}
