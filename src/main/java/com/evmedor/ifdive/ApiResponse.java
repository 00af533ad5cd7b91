/*
 * Gson-mapped reply envelope: status is an int, the JSON key msg fills message, and data is kept
 * as a raw string that the caller parses.
 */
package com.evmedor.ifdive;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("status")
    private int status;
    /**
     * The JSON key is msg, not message, so the annotation must stay if the field is renamed.
     */
    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
