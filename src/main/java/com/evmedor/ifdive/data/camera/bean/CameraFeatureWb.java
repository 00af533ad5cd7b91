/*
 * Gson-mapped list of modes with boxed tMin/tMax and gMin/gMax bounds and a primitive supportlock
 * flag.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CameraFeatureWb {

    @SerializedName("modes")
    @Expose
    private List<String> modes = null;
    /**
     * The four bounds are null when their keys are absent, while supportlock falls back to false.
     */
    @SerializedName("tMax")
    @Expose
    private Integer tMax;
    @SerializedName("tMin")
    @Expose
    private Integer tMin;
    @SerializedName("gMax")
    @Expose
    private Integer gMax;
    @SerializedName("gMin")
    @Expose
    private Integer gMin;
    @SerializedName("supportlock")
    @Expose
    private boolean supportlock;

    public List<String> getModes() {
        return modes;
    }

    public Integer getTMax() {
        return tMax;
    }

    public Integer getTMin() {
        return tMin;
    }

    /**
     * Accessor names differ in case, getTMax versus getgMax, which matters for code or tools that
     * look accessors up by name. The JSON keys stay tMax, tMin, gMax and gMin.
     */
    public Integer getgMax() {
        return gMax;
    }

    public Integer getgMin() {
        return gMin;
    }

    public boolean isSupportlock() {
        return supportlock;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    public void setSupportlock(boolean supportlock) {
        this.supportlock = supportlock;
    }

    public void setTMax(Integer tMax) {
        this.tMax = tMax;
    }

    public void setTMin(Integer tMin) {
        this.tMin = tMin;
    }

    public void setgMax(Integer gMax) {
        this.gMax = gMax;
    }

    public void setgMin(Integer gMin) {
        this.gMin = gMin;
    }
}
