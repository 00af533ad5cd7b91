package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What the camera's features say of its saturation setting: its range and modes.
 */
public class SaturationtBean {
    @SerializedName("min")
    private int min;
    @SerializedName("max")
    private int max;
    @SerializedName("modes")
    private List<String> modes;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public List<String> getModes() {
        return modes;
    }
}
