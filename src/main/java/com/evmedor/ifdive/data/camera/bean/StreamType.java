package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of v1/preview/stream: the preview stream type, "h264" or "mjpeg".
 */
public class StreamType {
    @SerializedName("type")
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
