/*
 * Gson model for replies whose useful content is only status and msg. data is typed Void, which
 * has no instances, so getData can only return null.
 */
package net.obsalor;

import com.google.gson.annotations.SerializedName;

public class VoidResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private Void data;

    public Void getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(Void data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
