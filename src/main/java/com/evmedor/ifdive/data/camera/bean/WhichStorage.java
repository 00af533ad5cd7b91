/*
 * Holds one storage selector string from the which key, which stays null if the reply omits that
 * key.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WhichStorage {
    @Expose
    @SerializedName("which")
    private String which;

    public String getWhich() {
        return which;
    }

    public void setWhich(String which) {
        this.which = which;
    }
}
