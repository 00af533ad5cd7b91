package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of v1/params/snap/format: the photo file format.
 */
public class Snapformat {
    @SerializedName("format")
    private String format;

    public void setFormat(String format) {
        this.format = format;
    }
}
