package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 5G capacity switch of the drone's WiFi: 1 on, 0 off.
 */
public class Capacity5GBean {
    @SerializedName("capacity")
    private int capacity;

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
