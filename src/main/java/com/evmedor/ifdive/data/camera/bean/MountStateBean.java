/*
 * Wraps one integer mount status read from the capitalised JSON key Status, which is 0 when that
 * key is absent.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

public class MountStateBean {

    @SerializedName("Status")
    private int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
