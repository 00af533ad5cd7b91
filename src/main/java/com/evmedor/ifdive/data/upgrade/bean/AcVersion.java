/*
 * Holds one set of version strings read from JSON, with the field cSpssap filled from the key
 * "c-spssap" through Gson. Every getter and every setter turns null into an empty string, so
 * callers who go through the accessors never see null. toString reads the fields directly, so it
 * can still print null for a value that was never set.
 */
package com.evmedor.ifdive.data.upgrade.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AcVersion implements Serializable {
    private String version;
    @SerializedName("c-spssap")
    private String cSpssap;
    private String hmi;
    private String android;
    private String ios;
    private String model;
    private String chip;
    private String upgrade;

    public String getAndroid() {
        // Gson writes fields directly without calling setters, so a JSON null or a missing key
        // leaves the field null, and the null becomes empty only here, when it is read.
        return android == null ? "" : android;
    }

    public String getChip() {
        return chip == null ? "" : chip;
    }

    public String getHmi() {
        return hmi == null ? "" : hmi;
    }

    public String getIos() {
        return ios == null ? "" : ios;
    }

    public String getModel() {
        return model == null ? "" : model;
    }

    public String getUpgrade() {
        return upgrade == null ? "" : upgrade;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public String getcSpssap() {
        return cSpssap == null ? "" : cSpssap;
    }

    public void setAndroid(String android) {
        // Storing an empty string instead of null changes what toString shows. A value set to null
        // here prints as '', while a value never set prints as 'null'.
        this.android = android == null ? "" : android;
    }

    public void setChip(String chip) {
        this.chip = chip == null ? "" : chip;
    }

    public void setHmi(String hmi) {
        this.hmi = hmi == null ? "" : hmi;
    }

    public void setIos(String ios) {
        this.ios = ios == null ? "" : ios;
    }

    public void setModel(String model) {
        this.model = model == null ? "" : model;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade == null ? "" : upgrade;
    }

    public void setVersion(String version) {
        this.version = version == null ? "" : version;
    }

    public void setcSpssap(String cSpssap) {
        this.cSpssap = cSpssap == null ? "" : cSpssap;
    }

    @Override
    public String toString() {
        return "AcVersion{" +
                "version='" + version + '\'' +
                ", cSpssap='" + cSpssap + '\'' +
                ", hmi='" + hmi + '\'' +
                ", android='" + android + '\'' +
                ", ios='" + ios + '\'' +
                ", model='" + model + '\'' +
                ", chip='" + chip + '\'' +
                ", upgrade='" + upgrade + '\'' +
                '}';
    }
}
