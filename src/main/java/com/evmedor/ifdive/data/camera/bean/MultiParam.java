/*
 * Holds the boxed value of the multi key, so it reads null rather than 0 when the reply omits it.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultiParam {

    @Expose
    @SerializedName("multi")
    private Integer multi;

    public Integer getMulti() {
        return multi;
    }

    public void setMulti(Integer multi) {
        this.multi = multi;
    }
}
