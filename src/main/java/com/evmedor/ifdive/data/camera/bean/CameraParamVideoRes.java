/*
 * Wraps a single resolution string under the key res, such as 4K; the value is kept as sent and is
 * null when the key is absent.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：视频分辨率
 * <p>
 * 视频分辨率 {"fps":{"res":"4K"}}
 */
public class CameraParamVideoRes {
    /**
     * res : 4K
     */

    @Expose
    @SerializedName("res")
    private String mRes;

    public String getRes() {
        return mRes;
    }

    public void setRes(String res) {
        this.mRes = res;
    }


}
