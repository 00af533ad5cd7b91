package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What the camera's features say of its tone setting: its range.
 */
public class CameraFeatureColorTone {
    @SerializedName("min")
    private int min;
    @SerializedName("max")
    private int max;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
