/*
 * Holds the details of one firmware release from JSON, read by Gson through the SerializedName key
 * on each field. Being Serializable lets it sit inside CompareFirewareVerBean, which is
 * Serializable too. Only ac3169 turns null into an empty string in its accessors. Every other
 * getter returns the raw field, which is null for any key the JSON lacked.
 * OnlineFirmwareResponseBody keeps instances of this type in a map keyed by component name.
 */
package com.evmedor.ifdive.data.upgrade.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/***
 * 设备在线固件版本数据
 */

public class OnlineFirmwareBean implements Serializable {

    /**
     * This is a boolean, so an absent mustUpdate key reads as false, which callers cannot tell
     * apart from an explicit false.
     */
    @SerializedName("mustUpdate")
    private boolean mustUpdate;
    //更新简述EN
    @SerializedName("desc")
    private String desc;
    /**
     * limitVersion and its Android and iOS variants are kept as text, and no method of this class
     * parses or compares them.
     */
    @SerializedName("limitVersion")
    private String limitVersion;
    @SerializedName("limitVersionAndroid")
    private String limitVersionAndroid;
    @SerializedName("mustUpdateVersion")
    private String mustUpdateVersion;
    @SerializedName("size")
    private String size;
    @SerializedName("limitVersioniOS")
    private String limitVersioniOS;
    /**
     * versionCode is a String here, unlike the int appVersionCode of OnlineAPPVersion, so any
     * numeric comparison needs a parse first.
     */
    @SerializedName("versionCode")
    private String versionCode;
    //更新简述CN
    @SerializedName("descCN")
    private String descCN;
    //更新包下载地址
    @SerializedName("url")
    private String url;
    //固件版本
    @SerializedName("version")
    private String version;
    @SerializedName("name")
    private String name;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;
    /**
     * Filled from the JSON key "3.16.0". Its getter and setter are the only ones in this class
     * that replace null with an empty string.
     */
    @SerializedName("3.16.0")
    private String ac3169;

    public String getAc3169() {
        return ac3169 == null ? "" : ac3169;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescCN() {
        return descCN;
    }

    public String getLimitVersion() {
        return limitVersion;
    }

    public String getLimitVersionAndroid() {
        return limitVersionAndroid;
    }

    public String getLimitVersioniOS() {
        return limitVersioniOS;
    }

    public String getMustUpdateVersion() {
        return mustUpdateVersion;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public void setAc3169(String ac3169) {
        this.ac3169 = ac3169 == null ? "" : ac3169;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescCN(String descCN) {
        this.descCN = descCN;
    }

    public void setLimitVersion(String limitVersion) {
        this.limitVersion = limitVersion;
    }

    public void setLimitVersionAndroid(String limitVersionAndroid) {
        this.limitVersionAndroid = limitVersionAndroid;
    }

    public void setLimitVersioniOS(String limitVersioniOS) {
        this.limitVersioniOS = limitVersioniOS;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public void setMustUpdateVersion(String mustUpdateVersion) {
        this.mustUpdateVersion = mustUpdateVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Prints the fields raw, so unset strings appear as 'null' and mustUpdate is shown in quotes
     * like the text fields.
     */
    @Override
    public String toString() {
        return "OnlineFirmwareBean{" +
                "mustUpdate='" + mustUpdate + '\'' +
                ", desc='" + desc + '\'' +
                ", limitVersion='" + limitVersion + '\'' +
                ", limitVersionAndroid='" + limitVersionAndroid + '\'' +
                ", mustUpdateVersion='" + mustUpdateVersion + '\'' +
                ", size='" + size + '\'' +
                ", limitVersioniOS='" + limitVersioniOS + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", descCN='" + descCN + '\'' +
                ", url='" + url + '\'' +
                ", version='" + version + '\'' +
                ", name='" + name + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
