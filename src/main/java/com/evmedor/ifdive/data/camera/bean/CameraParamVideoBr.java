/*
 * Wraps a single boxed br value for the video quality setting under the key br; a null passed to
 * setBr is kept as is.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：视频质量
 * <p>
 * 视频质量 {"mode":{"br":x}}
 */
public class CameraParamVideoBr {
    /**
     * br : 500
     */

    @Expose
    @SerializedName("br")
    private Integer mBr;

    public Integer getBr() {
        return mBr;
    }

    public void setBr(Integer res) {
        this.mBr = res;
    }


}
