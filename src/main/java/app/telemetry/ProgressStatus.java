/*
 * Holds progress reports: status, percent and ErrorCode are ints, and any missing key reads as 0.
 */
package app.telemetry;

import com.google.gson.annotations.SerializedName;

public class ProgressStatus {

    @SerializedName("status")
    private int status;

    @SerializedName("percent")
    private int percent;

    /**
     * This key is capitalised, unlike the other two, and Gson matches it exactly.
     */
    @SerializedName("ErrorCode")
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
