package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the WiFi band switch: action 1 to 5G, 0 to 2.4G.
 */
public class WifiSwitchAction {
    @SerializedName("action")
    private int action;

    public void setAction(int action) {
        this.action = action;
    }
}
