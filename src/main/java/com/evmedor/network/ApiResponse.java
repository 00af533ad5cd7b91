package com.evmedor.network;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON envelope {code, msg, data} that the devices' and the server's HTTP APIs answer with.
 * Code 0 or 200 means success.
 */
public class ApiResponse<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
