/*
 * Wraps a single boxed frame-rate value under the key fps; setRes is the setter that writes this
 * fps field, and getFps reads it back.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：帧率
 * <p>
 * 帧率 {"fps":{"fps":xx}}
 */
public class CameraParamVideoFps {
    /**
     * fps : 60
     */

    @Expose
    @SerializedName("fps")
    private Integer mFps;

    public Integer getFps() {
        return mFps;
    }

    public void setRes(Integer res) {
        this.mFps = res;
    }


}
