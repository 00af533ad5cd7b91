package com.evmedor.ifdive.data.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The battery voltage that the drone's WiFi unit reports.
 */
public class WifiChannelsBattery {
    @SerializedName("volt")
    private int volt;

    public int getVolt() {
        return volt;
    }
}
