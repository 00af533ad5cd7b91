/*
 * Wraps the dv switch under the key dv; the primitive boolean reads false both when false is sent
 * and when the key is missing.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：保存原始视频流
 * <p>
 * 是否保存原始视频流 {"dv":{"dv": true}}
 */
public class CameraParamDv {
    /**
     * dv : true
     */

    @Expose
    @SerializedName("dv")
    private boolean dv;

    public boolean isDv() {
        return dv;
    }

    public void setDv(boolean dv) {
        this.dv = dv;
    }
}
