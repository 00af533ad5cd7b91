/*
 * Holds a burst value and an image format for capture, for example burst 0 with format JPEG. burst
 * is a primitive int, so a missing key reads as 0, while a missing format leaves null.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：拍照格式
 * <p>
 * 拍照和格式 {"snap":{"burst":xxx,"format":"JPEG"}}
 */
public class CameraParamSnap {
    /**
     * burst : 0
     * format : JPEG
     */

    @Expose
    @SerializedName("burst")
    private int burst;
    @Expose
    @SerializedName("format")
    private String format;

    public int getBurst() {
        return burst;
    }

    public void setBurst(int burst) {
        this.burst = burst;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
