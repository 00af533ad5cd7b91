/*
 * Gson-mapped error body with a numeric code and a message. It is read-only, so an absent code
 * reads as 0.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraAPIError {
    @SerializedName("code")
    @Expose
    private int mCode;

    @SerializedName("error")
    @Expose
    private String mError;

    public int code() {
        return mCode;
    }

    public String error() {
        return mError;
    }
}
