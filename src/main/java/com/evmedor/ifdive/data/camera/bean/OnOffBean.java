/*
 * Carries one switch bound to the onoff key; a reply without that key parses as false, the
 * primitive default.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

public class OnOffBean {


    @SerializedName("onoff")
    private boolean onoff;

    public boolean isOnoff() {
        return onoff;
    }

    public void setOnoff(boolean onoff) {
        this.onoff = onoff;
    }
}
