/*
 * Gson-mapped "support" flag without @Expose; it reads false when the key is missing.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * OSD
 */
public class CameraFeatureOSD {

    @SerializedName("support")
    private boolean support;

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }
}
