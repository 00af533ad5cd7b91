/*
 * Models a JSON response whose data object maps component names to OnlineFirmwareBean entries,
 * with Gson building the map from whatever keys the JSON holds. Each named getter looks up one
 * fixed key. It returns null both when the data map is absent and when that key is missing, so
 * callers must null-check the result. Keys not covered by a getter stay reachable through getData.
 */
package com.evmedor.ifdive.data.upgrade.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class OnlineFirmwareResponseBody {

    @SerializedName("success")
    private boolean                                  success;
    @SerializedName("code")
    private int                                      code;
    @SerializedName("message")
    private String                                   message;
    /**
     * If this map is null, every named getter below returns null.
     */
    @SerializedName("data")
    private Map<String, OnlineFirmwareBean> data;

    public int getCode() {
        return code;
    }

    public Map<String, OnlineFirmwareBean> getData() {
        return data;
    }

    /**
     * Uses the same key "3.16.0" that OnlineFirmwareBean maps to its ac3169 field.
     */
    public OnlineFirmwareBean getAc() {
        return data == null ? null : data.get("3.16.0");
    }

    public OnlineFirmwareBean getBase_station_ap() {
        return data == null ? null : data.get("base_station_ap");
    }

    public OnlineFirmwareBean getRemote_controller() {
        return data == null ? null : data.get("remote_controller");
    }

    public OnlineFirmwareBean getAp_system() {
        return data == null ? null : data.get("ap_system");
    }

    public OnlineFirmwareBean getCamera() {
        return data == null ? null : data.get("camera");
    }

    /**
     * The key here differs from the method name. For example, if data holds only an entry under
     * "m2_rov", this returns that entry and the getter for "m2_ap" returns null.
     */
    public OnlineFirmwareBean getChasing_m2() {
        return data == null ? null : data.get("m2_rov");
    }

    public OnlineFirmwareBean getChasing_m2_ap() {
        return data == null ? null : data.get("m2_ap");
    }

    public OnlineFirmwareBean getDocker() {
        return data == null ? null : data.get("docker");
    }

    public OnlineFirmwareBean getUsbl() {
        return data == null ? null : data.get("usbl");
    }

    public OnlineFirmwareBean getFittings_laser() {
        return data == null ? null : data.get("fittings_laser");
    }

    public OnlineFirmwareBean getGladius_mini() {
        return data == null ? null : data.get("gladius_mini");
    }

    /**
     * Looks up a key that contains spaces, and it must match the JSON property exactly, including
     * case.
     */
    public OnlineFirmwareBean getSwitchbox() {
        return data == null ? null : data.get("CHASING BOAT BOX");
    }

    public OnlineFirmwareBean getGladius_pro() {
        return data == null ? null : data.get("gladius_pro");
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Map<String, OnlineFirmwareBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
