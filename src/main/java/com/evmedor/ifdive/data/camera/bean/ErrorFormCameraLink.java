/*
 * Holds an error reply from the camera link with a numeric code, an error message and a try
 * string.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

public class ErrorFormCameraLink {
    @SerializedName("code")
    private int code;
    @SerializedName("error")
    private String error;
    @SerializedName("try")
    private String tryX;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getTryX() {
        return tryX;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setTryX(String tryX) {
        this.tryX = tryX;
    }
}
