/*
 * Holds a status object keyed imucali, clockcali, usblsync, errcode and usbltype. The two
 * calibration fields are boxed Integers, so a missing key leaves them null, while the primitive
 * fields fall back to 0 or false.
 */
package app.telemetry;

import com.google.gson.annotations.SerializedName;

public class UsblApiStatus {
    /**
     * Unboxing a null from this field or clockCalibration into an int throws NullPointerException,
     * so check the getter results first.
     */
    @SerializedName("imucali")
    private Integer imuCalibration;
    @SerializedName("clockcali")
    private Integer clockCalibration;
    @SerializedName("usblsync")
    private boolean usblSync;
    @SerializedName("errcode")
    private int errorCode;
    @SerializedName("usbltype")
    private int usblType;

    public Integer getClockCalibration() {
        return clockCalibration;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Integer getImuCalibration() {
        return imuCalibration;
    }

    public boolean getUsblSync() {
        return usblSync;
    }

    public int getUsblType() {
        return usblType;
    }

    /**
     * Returns the same field as getErrorCode.
     */
    public int getErrorCodeValue() {
        return errorCode;
    }

    /**
     * Returns the same value as getUsblSync.
     */
    public boolean isUsblSync() {
        return usblSync;
    }

    /**
     * Returns the same value as getUsblType.
     */
    public int getUsblTypeValue() {
        return usblType;
    }

    public void setClockCalibration(Integer clockCalibration) {
        this.clockCalibration = clockCalibration;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setImuCalibration(Integer imuCalibration) {
        this.imuCalibration = imuCalibration;
    }

    public void setUsblSync(boolean usblSync) {
        this.usblSync = usblSync;
    }

    public void setUsblType(int usblType) {
        this.usblType = usblType;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names rather than the Java field names.
        return "UsblApiStatusBean{" +
                "imucali=" + imuCalibration +
                ", clockcali=" + clockCalibration +
                ", usblsync=" + usblSync +
                ", errcode=" + errorCode +
                ", usbltype=" + usblType +
                '}';
    }
}
