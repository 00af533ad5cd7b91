/*
 * Holds video parameters parsed from the res, fps and br keys, each left null when its key is
 * absent.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraVideoParam {
    @Expose
    @SerializedName("res")
    private String res;
    @Expose
    @SerializedName("fps")
    private Integer fps;
    /**
     * Boxed like fps, so callers must handle null before doing arithmetic with br.
     */
    @Expose
    @SerializedName("br")
    private Integer br;

    public Integer getBr() {
        return br;
    }

    public Integer getFps() {
        return fps;
    }

    public String getRes() {
        return res;
    }

    public void setBr(Integer br) {
        this.br = br;
    }

    public void setFps(Integer fps) {
        this.fps = fps;
    }

    public void setRes(String res) {
        this.res = res;
    }

    /**
     * Quotes res but not the numbers, so a missing res prints as res='null' while a missing fps
     * prints as fps=null.
     */
    @Override
    public String toString() {
        return "CameraVideoParam{" +
                "res='" + res + '\'' +
                ", fps=" + fps +
                ", br=" + br +
                '}';
    }
}
