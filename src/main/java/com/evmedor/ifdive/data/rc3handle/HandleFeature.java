/*
 * Gson target for the feature response: the JSON boolean "handlekey" lands in enabled, which
 * HandleKeyManager copies into its featureEnabled live data.
 */
package com.evmedor.ifdive.data.rc3handle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HandleFeature {

    @Expose
    @SerializedName("handlekey")
    private boolean enabled;


    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "RC3Feature{" +
                "handlekey=" + enabled +
                '}';
    }
}
