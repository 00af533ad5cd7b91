/*
 * Wraps a single mode string under the key mode; CameraMode.isSnap or isVideo can test it, and
 * both throw on a null value.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：模式相关
 * 模式 {"mode":{"mode":"xxx"}},
 */
public class CameraParamMode {
    /**
     * mode : VIDEO
     */

    @Expose
    @SerializedName("mode")
    private String mMode;


    public String getMode() {
        return mMode;
    }

    public void setMode(String mode) {
        this.mMode = mode;
    }


}
