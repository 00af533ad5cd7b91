/*
 * Generic envelope for JSON replies, with a numeric "status", a "msg" text and a "data" payload of
 * type T. Because of type erasure, Gson must be given the concrete T, for example through a
 * TypeToken, to decode data into that type.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class ResponseBean<T> {
    @SerializedName("status")
     private int status;
    @SerializedName("msg")
     private String msg;
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
