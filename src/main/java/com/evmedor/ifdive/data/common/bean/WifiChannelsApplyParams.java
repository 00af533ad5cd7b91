/*
 * Gson writes the region code as a string and the channel as an integer. An unset code is left
 * out, because Gson skips nulls by default, and an unset channel goes out as 0.
 */
package com.evmedor.ifdive.data.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WiFi region code and channel to apply.
 */
public class WifiChannelsApplyParams {
    @SerializedName("code")
    private String code;
    @SerializedName("channel")
    private int channel;

    public void setCode(String code) {
        this.code = code;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
