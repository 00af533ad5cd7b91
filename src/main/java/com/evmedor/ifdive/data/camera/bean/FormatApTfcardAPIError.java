/*
 * Reads the errRemount and errFormat strings from a format reply through accessors named after the
 * fields; there are no setters, so the values only arrive through Gson.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormatApTfcardAPIError {
    @Expose
    @SerializedName("errRemount")
    private String errRemount;
    @Expose
    @SerializedName("errFormat")
    private String errFormat;

    public String errFormat() {
        return errFormat;
    }

    public String errRemount() {
        return errRemount;
    }
}
