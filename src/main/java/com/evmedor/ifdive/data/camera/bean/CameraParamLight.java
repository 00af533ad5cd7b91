/*
 * Gson writes this as a single brightness field; the class has a setter and no getter.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of v1/lamp: the lamp brightness.
 */
public class CameraParamLight {
    @SerializedName("brightness")
    private int brightness;

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }
}
