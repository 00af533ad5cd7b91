/*
 * Gson-mapped holder for a version reply with four string fields, keyed rov, android, ios and
 * model; the setters and toString only read and write them.
 */
package com.evmedor.docking_station.bean;

import com.google.gson.annotations.SerializedName;

public class PeripheralsVersionBean {

    /**
     * The annotation, not the field name, decides the JSON key; when the key is absent from the
     * reply the field stays null.
     */
    @SerializedName(value = "rov")
    private String rov;

    @SerializedName(value = "android")
    private String android;

    @SerializedName(value = "ios")
    private String ios;

    @SerializedName(value = "model")
    private String model;

    public String getRov() {
        return rov;
    }

    public void setRov(final String rov) {
        this.rov = rov;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(final String android) {
        this.android = android;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(final String ios) {
        this.ios = ios;
    }

    public String getModel() {
        return model;
    }

    public void setModel(final String model) {
        this.model = model;
    }

    @Override
    public String toString() {
        // A null field prints inside the quotes as the text null, for example rov='null'.
        return "PeripheralsVersionBean{"
                + "rov='" + rov + '\''
                + ", android='" + android + '\''
                + ", ios='" + ios + '\''
                + ", model='" + model + '\''
                + '}';
    }
}
