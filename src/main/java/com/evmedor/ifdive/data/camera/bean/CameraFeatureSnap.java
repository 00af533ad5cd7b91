/*
 * Gson-mapped snapshot capability: a burst limit, a list of format names, a resolution object and
 * a preview description.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CameraFeatureSnap {

    /**
     * burstMax is primitive and reads 0 when its key is missing, while the other three fields are
     * null instead.
     */
    @SerializedName("burstMax")
    @Expose
    private int burstMax;
    @SerializedName("formats")
    @Expose
    private List<String> formats;
    @SerializedName("res")
    @Expose
    private CameraFeatureRes res;
    @SerializedName("preview")
    @Expose
    private CameraFeaturePreview preview;

    /**
     * The class has no toString override, so printing it, as CameraFeature.toString does, gives
     * Object's class-and-hash form.
     */
    public int getBurstMax() {
        return burstMax;
    }

    public List<String> getFormats() {
        return formats;
    }

    public CameraFeaturePreview getPreview() {
        return preview;
    }

    public CameraFeatureRes getRes() {
        return res;
    }

    public void setBurstMax(int burstMax) {
        this.burstMax = burstMax;
    }

    public void setFormats(List<String> formats) {
        this.formats = formats;
    }

    public void setPreview(CameraFeaturePreview preview) {
        this.preview = preview;
    }

    public void setRes(CameraFeatureRes res) {
        this.res = res;
    }
}
