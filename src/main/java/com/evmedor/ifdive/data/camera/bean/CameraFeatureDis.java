/*
 * Gson-mapped "support" flag. It lacks @Expose and defaults to false when absent.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * dis防抖
 */
public class CameraFeatureDis {

    @SerializedName("support")
    private boolean support;

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }
}
