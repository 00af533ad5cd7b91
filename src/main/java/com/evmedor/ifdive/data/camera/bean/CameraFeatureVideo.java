/*
 * Gson-mapped video capability: a res string list, an fps table, a preview description, boxed
 * brMax, brMin and brStep values, and a multi range.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CameraFeatureVideo {
    @SerializedName("res")
    @Expose
    private List<String> res = null;
    @SerializedName("fps")
    @Expose
    private CameraFeatureFps fps;
    @SerializedName("preview")
    @Expose
    private CameraFeaturePreview preview;

    /**
     * Unlike the int fields in CameraFeaturePreviews, these are boxed, so a missing key leaves
     * null and unboxing it throws NullPointerException.
     */
    @SerializedName("brMax")
    @Expose
    private Integer brMax;
    @SerializedName("brMin")
    @Expose
    private Integer brMin;
    @SerializedName("brStep")
    @Expose
    private Integer brStep;

    @SerializedName("multi")
    private MultiBean multi;

    public Integer getBrMax() {
        return brMax;
    }

    public Integer getBrMin() {
        return brMin;
    }

    public Integer getBrStep() {
        return brStep;
    }

    public CameraFeatureFps getFps() {
        return fps;
    }

    public MultiBean getMulti() {
        return multi;
    }

    public CameraFeaturePreview getPreview() {
        return preview;
    }

    public List<String> getRes() {
        return res;
    }

    public void setBrMax(Integer brMax) {
        this.brMax = brMax;
    }

    public void setBrMin(Integer brMin) {
        this.brMin = brMin;
    }

    public void setBrStep(Integer brStep) {
        this.brStep = brStep;
    }

    public void setFps(CameraFeatureFps fps) {
        this.fps = fps;
    }

    public void setMulti(MultiBean multi) {
        this.multi = multi;
    }

    public void setPreview(CameraFeaturePreview preview) {
        this.preview = preview;
    }

    public void setRes(List<String> res) {
        this.res = res;
    }

    /**
     * min and max are primitive ints that read 0 when missing, and nothing here checks that min
     * does not exceed max.
     */
    public static class MultiBean {

        @SerializedName("max")
        private int max;
        @SerializedName("min")
        private int min;

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }

}
