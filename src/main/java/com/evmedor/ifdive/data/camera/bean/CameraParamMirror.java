/*
 * Holds the two switches of a mirror setting, flip and mirror, each bound to its own JSON key.
 * Both are primitives, so an empty object {} parses to flip false and mirror false.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：镜像
 * 镜像和翻转 {"mirror":{"flip":false,"mirror":false}}
 * flip:上下翻转
 * mirror:左右翻转
 */
public class CameraParamMirror {
    /**
     * flip : false
     * mirror : false
     */

    @Expose
    @SerializedName("flip")
    private boolean flip;
    @Expose
    @SerializedName("mirror")
    private boolean mirror;

    public boolean isFlip() {
        return flip;
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }
}
