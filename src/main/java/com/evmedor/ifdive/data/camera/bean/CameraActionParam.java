/*
 * Gson-mapped pair of boxed action and multi values. Both stay null until set, and Gson by default
 * leaves null fields out when serializing.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraActionParam {

    @SerializedName("action")
    @Expose
    private Integer mAction;
    @SerializedName("multi")
    @Expose
    private Integer multi;

    public Integer getAction() {
        return mAction;
    }

    public Integer getMulti() {
        return multi;
    }

    public void setAction(Integer action) {
        this.mAction = action;
    }

    public void setMulti(Integer multi) {
        this.multi = multi;
    }
}
