/*
 * Gson-mapped record of a device type plus current and latest version strings.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 机械臂信息
 */
public class CameraArmsInfo {

    @SerializedName("devType")
    private int devType;
    @SerializedName("version")
    private String version;
    @SerializedName("latestversion")
    private String latestversion;

    public int getDevType() {
        return devType;
    }

    public String getLatestversion() {
        return latestversion;
    }

    public String getVersion() {
        return version;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setLatestversion(String latestversion) {
        this.latestversion = latestversion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null version prints as 'null' inside the
        // quotes.
        return "CameraArmsInfo{" +
                "devType=" + devType +
                ", version='" + version + '\'' +
                ", latestversion='" + latestversion + '\'' +
                '}';
    }
}
