/*
 * Groups mode, res, fps and br, each bound by @SerializedName and @Expose to the JSON key of the
 * same name.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraParam {
    /**
     * mode : VIDEO
     * res : 1080p
     * fps : 60
     * br : 500M
     */
    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("res")
    private String res;
    /**
     * fps and br are boxed, so an absent key stays null rather than 0.
     */
    @Expose
    @SerializedName("fps")
    private Integer fps;
    @Expose
    @SerializedName("br")
    private Integer br;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public Integer getFps() {
        return fps;
    }

    public void setFps(Integer fps) {
        this.fps = fps;
    }

    public Integer getBr() {
        return br;
    }

    public void setBr(Integer br) {
        this.br = br;
    }

    /**
     * Only the string fields are quoted; with mode VIDEO, res 1080p, fps 60 and no br it prints
     * CameraParam{mode='VIDEO', res='1080p', fps=60, br=null}.
     */
    @Override
    public String toString() {
        return "CameraParam{" +
                "mode='" + mode + '\'' +
                ", res='" + res + '\'' +
                ", fps=" + fps +
                ", br=" + br +
                '}';
    }
}
