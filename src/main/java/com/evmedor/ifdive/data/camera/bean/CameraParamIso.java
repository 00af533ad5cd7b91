/*
 * Pairs an ISO mode string with a numeric iso value, for example mode auto with iso 500. Both are
 * bound to keys of the same name, and the boxed iso stays null when absent.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：iso
 * iso {"iso":{"mode":"auto","iso":500}}
 */
public class CameraParamIso {
    /**
     * mode : auto
     * iso : 500
     */

    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("iso")
    private Integer iso;



    public Integer getIso() {
        return iso;
    }

    public void setIso(Integer iso) {
        this.iso = iso;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }


}
