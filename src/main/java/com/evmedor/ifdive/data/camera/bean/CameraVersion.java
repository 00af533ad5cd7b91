/*
 * Maps a version reply into a version string and an integer code via the version and code keys;
 * both are reference types, so each stays null when its key is missing.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraVersion {
    @Expose
    @SerializedName("version")
    private String mVersion;
    @Expose
    @SerializedName("code")
    private Integer mCode;

    public Integer getCode() {
        return mCode;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setCode(Integer mCode) {
        this.mCode = mCode;
    }

    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }
}
