/*
 * Holds one integer bound to the JSON key revert, which is 0 when the key is absent.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

public class HandleModeBean {


    @SerializedName("revert")
    private int revert;


    public int getRevert() {
        return revert;
    }


    public void setRevert(int revert) {
        this.revert = revert;
    }
}
