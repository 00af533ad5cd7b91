package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WiFi band that the drone's WiFi unit runs on.
 */
public class CameraM2WifiMode {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** "5G" or "2.4G" */
        @SerializedName("hwmode")
        private String hwmode;

        public String getHwmode() {
            return hwmode;
        }
    }
}
