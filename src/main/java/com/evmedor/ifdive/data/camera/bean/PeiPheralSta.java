/*
 * Pairs a peripheral reading with an error code, both boxed and bound to the value and errCode
 * keys, so either can be null when missing.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeiPheralSta {
    @Expose
    @SerializedName("value")
    private Integer value;
    @Expose
    @SerializedName("errCode")
    private Integer errCode;

    public Integer getErrCode() {
        return errCode;
    }

    public Integer getValue() {
        return value;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * Prints both numbers and shows null for a missing one, for example PeiPheralSta{value=null,
     * errCode=0}.
     */
    @Override
    public String toString() {
        return "PeiPheralSta{" +
                "value=" + value +
                ", errCode=" + errCode +
                '}';
    }
}
