/*
 * Gson-mapped res string list plus boxed w and h. All three are null when missing, so reading w or
 * h into an int throws NullPointerException.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CameraFeaturePreview {

    @SerializedName("res")
    @Expose
    private List<String> res;
    @SerializedName("w")
    @Expose
    private Integer w;
    @SerializedName("h")
    @Expose
    private Integer h;

    public Integer getH() {
        return h;
    }

    public List<String> getRes() {
        return res;
    }

    public Integer getW() {
        return w;
    }

    public void setH(Integer h) {
        this.h = h;
    }

    public void setRes(List<String> res) {
        this.res = res;
    }

    public void setW(Integer w) {
        this.w = w;
    }
}
