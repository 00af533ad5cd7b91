package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * On/off state of the video OSD or of DIS (electronic stabilisation) in the camera params.
 */
public class OsdVideoBean {
    @SerializedName("onoff")
    private boolean onoff;

    public boolean isOnoff() {
        return onoff;
    }

    public void setOnoff(boolean onoff) {
        this.onoff = onoff;
    }
}
