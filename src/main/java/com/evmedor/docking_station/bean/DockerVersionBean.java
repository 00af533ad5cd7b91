/*
 * Gson-mapped holder for a version reply with four string fields, keyed docker, android, ios and
 * model; the setters and toString only read and write them.
 */
package com.evmedor.docking_station.bean;

import com.google.gson.annotations.SerializedName;

public class DockerVersionBean {

    @SerializedName(value = "docker")
    private String docker;

    @SerializedName(value = "android")
    private String android;

    @SerializedName(value = "ios")
    private String ios;

    @SerializedName(value = "model")
    private String model;

    public String getDocker() {
        return docker;
    }

    public void setDocker(final String docker) {
        this.docker = docker;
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
        // A null field prints inside the quotes as the text null, for example docker='null'.
        return "DockerVersionBean{"
                + "docker='" + docker + '\''
                + ", android='" + android + '\''
                + ", ios='" + ios + '\''
                + ", model='" + model + '\''
                + '}';
    }
}
