/*
 * Reports update progress as three ints read from JSON: "status", "percent" and "errcode", the
 * last stored in errorCode. Nothing checks the range, so percent holds whatever the JSON held and
 * is not limited to 0–100.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateProgressBean {
    @SerializedName("status")
    private int status;
    @SerializedName("percent")
    private int percent;
    @SerializedName("errcode")
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public int getPercent() {
        return percent;
    }

    public int getStatus() {
        return status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
