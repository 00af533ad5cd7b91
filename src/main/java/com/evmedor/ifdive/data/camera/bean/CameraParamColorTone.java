/*
 * Holds the tone value of a colorTone setting; the boxed Integer stays null when the JSON omits
 * tone, so unboxing it needs a guard.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：色调
 * <p>
 * 色调  {"colorTone":{tone: xxx}}
 */
public class CameraParamColorTone {
    /**
     * tone : 5
     */

    @Expose
    @SerializedName("tone")
    private Integer tone;

    public Integer getTone() {
        return tone;
    }

    public void setTone(Integer tone) {
        this.tone = tone;
    }
}
