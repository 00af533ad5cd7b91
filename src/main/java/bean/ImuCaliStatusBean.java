/*
 * Holds two integers that Gson reads from the JSON keys "status" and "imucali", the second all
 * lower case in JSON but camel case in Java. Missing keys leave both at 0.
 */
package bean;

import com.google.gson.annotations.SerializedName;

public class ImuCaliStatusBean {

    @SerializedName("status")
    private int status;
    @SerializedName("imucali")
    private int imuCali;

    public int getImuCali() {
        return imuCali;
    }

    public int getStatus() {
        return status;
    }

    public void setImuCali(int imuCali) {
        this.imuCali = imuCali;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
