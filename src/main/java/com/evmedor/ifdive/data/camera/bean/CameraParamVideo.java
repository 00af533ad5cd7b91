/*
 * Groups video res, fps and br, each boxed and bound by @Expose and @SerializedName to the key of
 * the same name; CameraParams holds one under the key video.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：相机参数
 * <p>
 * 视频 {"video":{"res":"4K","fps":60,"br":500}}
 */
public class CameraParamVideo {
    /**
     * res : 1080p
     * fps : 60
     * br : 500
     */

    @Expose
    @SerializedName("res")
    private String res;
    @Expose
    @SerializedName("fps")
    private Integer fps;
    @Expose
    @SerializedName("br")
    private Integer br;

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
     * Strings are quoted and missing values print as null, for example CameraParamVideo{res='4K',
     * fps=60, br=null}.
     */
    @Override
    public String toString() {
        return "CameraParamVideo{" +
                "res='" + res + '\'' +
                ", fps=" + fps +
                ", br=" + br +
                '}';
    }
}
