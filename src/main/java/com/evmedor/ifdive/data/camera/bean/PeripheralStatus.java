package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Status of a peripheral mounted on the drone, the payload of a {@link PeripheralStaT}.
 */
public class PeripheralStatus {
    @SerializedName("status")
    private int status;
    @SerializedName("errcode")
    private int errcode;

    public int getStatus() {
        return status;
    }

    public int getErrcode() {
        return errcode;
    }

    @Override
    public String toString() {
        return "PeripheralStatus{status=" + status + ", errcode=" + errcode + '}';
    }
}
