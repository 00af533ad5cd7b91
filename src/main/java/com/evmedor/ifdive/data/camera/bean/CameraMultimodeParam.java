/*
 * Wraps the single multimode integer sent as {"multimode":n}; getMu and setMu read and write it,
 * and toString prints it for logging.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraMultimodeParam {

    /**
     * multimode : 0
     */

    @SerializedName("multimode")
    @Expose
    private int multimode;


    public int getMu() {
        return multimode;
    }

    public void setMu(int hdr) {
        this.multimode = hdr;
    }

    @Override
    public String toString() {
        return "CameraMultimodeParam{" +
                "multimode=" + multimode +
                '}';
    }
}
