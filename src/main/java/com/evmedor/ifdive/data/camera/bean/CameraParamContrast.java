/*
 * Holds the level under the key contrast; as a primitive int it reads 0 when the key is absent,
 * which cannot be told apart from a sent 0.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：对比度
 * <p>
 * 对比度  {"contrast":{"contrast":xxx}}
 */
public class CameraParamContrast {
    /**
     * contrast : 3
     */

    @Expose
    @SerializedName("contrast")
    private int contrast;

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }
}
