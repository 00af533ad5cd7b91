/*
 * Gson-mapped holder of the "isfull" flag.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraDiskStatus {

    @SerializedName("isfull")
    @Expose
    private Boolean mIsFull;

    /**
     * Null when the key is absent, and unboxing it then throws NullPointerException.
     */
    public Boolean isFull() {
        return mIsFull;
    }
}
