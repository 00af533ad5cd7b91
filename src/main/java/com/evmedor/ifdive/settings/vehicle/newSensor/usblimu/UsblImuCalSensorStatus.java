/*
 * Holds one calibration code per IMU sensor, each stored as a byte. The activity fills them from
 * 4-bit fields, so values run from 0 to 15, and only code 3 is drawn as complete. A fresh instance
 * is all zeros, which the screen shows as no sensor calibrated.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.usblimu;

public class UsblImuCalSensorStatus {
    private byte sysStatus;
    private byte gyroStatus;
    private byte accelStatus;
    private byte magStatus;

    public byte getAccelStatus() {
        return accelStatus;
    }

    public byte getGyroStatus() {
        return gyroStatus;
    }

    public byte getMagStatus() {
        return magStatus;
    }

    public byte getSysStatus() {
        return sysStatus;
    }

    public void setAccelStatus(byte accelStatus) {
        this.accelStatus = accelStatus;
    }

    public void setGyroStatus(byte gyroStatus) {
        this.gyroStatus = gyroStatus;
    }

    public void setMagStatus(byte magStatus) {
        this.magStatus = magStatus;
    }

    public void setSysStatus(byte sysStatus) {
        this.sysStatus = sysStatus;
    }
}
