/*
 * Gson-bound error body with an int code and an error message; it has getters only.
 */
package com.evmedor.ifdive.data.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiParamsAPIError {

    @SerializedName("code")
    @Expose
    private int mCode;

    @SerializedName("error")
    @Expose
    private String mError;


    /**
     * No setters exist, so these values come only from Gson filling the annotated fields.
     */
    public int code() {
        return mCode;
    }


    public String error() {
        return mError;
    }
}
