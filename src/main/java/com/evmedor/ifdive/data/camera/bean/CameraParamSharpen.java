/*
 * Holds the level under the key sharpen; the primitive int reads 0 when the key is missing, the
 * same as a sent 0.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：清晰度
 * <p>
 * 清晰度 {"sharpen":{"sharpen":xxx}}
 */
public class CameraParamSharpen {
    /**
     * sharpen : 3
     */

    @Expose
    @SerializedName("sharpen")
    private int sharpen;

    public int getSharpen() {
        return sharpen;
    }

    public void setSharpen(int sharpen) {
        this.sharpen = sharpen;
    }
}
