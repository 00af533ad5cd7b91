/*
 * Holds the twelve values of one SENSOR_OFFSETS message: magnetometer offsets, magnetic
 * declination, raw pressure and temperature, and gyro and accelerometer calibration. setOffsets is
 * the only writer and replaces all twelve together; the getters return them unconverted, and each
 * is 0 before the first call.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

/**
 * The calibration offsets from SENSOR_OFFSETS.
 */
public class SensorOffsets {
    private short magX;
    private short magY;
    private short magZ;
    private float magDeclination;
    /**
     * Raw sensor counts, kept as int, unlike the short magnetometer offsets.
     */
    private int rawPress;
    private int rawTemp;
    private float gyroCalX;
    private float gyroCalY;
    private float gyroCalZ;
    private float accelCalX;
    private float accelCalY;
    private float accelCalZ;

    /**
     * Takes the values in the message's field order, magnetometer first and accelerometer last;
     * many arguments share a type and are easy to swap, so callers must keep this order.
     */
    public void setOffsets(short magX, short magY, short magZ, float magDeclination, int rawPress, int rawTemp,
                           float gyroCalX, float gyroCalY, float gyroCalZ,
                           float accelCalX, float accelCalY, float accelCalZ) {
        this.magX = magX;
        this.magY = magY;
        this.magZ = magZ;
        this.magDeclination = magDeclination;
        this.rawPress = rawPress;
        this.rawTemp = rawTemp;
        this.gyroCalX = gyroCalX;
        this.gyroCalY = gyroCalY;
        this.gyroCalZ = gyroCalZ;
        this.accelCalX = accelCalX;
        this.accelCalY = accelCalY;
        this.accelCalZ = accelCalZ;
    }

    public short getMagX() {
        return magX;
    }

    public short getMagY() {
        return magY;
    }

    public short getMagZ() {
        return magZ;
    }

    public float getMagDeclination() {
        return magDeclination;
    }

    public int getRawPress() {
        return rawPress;
    }

    public int getRawTemp() {
        return rawTemp;
    }

    public float getGyroCalX() {
        return gyroCalX;
    }

    public float getGyroCalY() {
        return gyroCalY;
    }

    public float getGyroCalZ() {
        return gyroCalZ;
    }

    public float getAccelCalX() {
        return accelCalX;
    }

    public float getAccelCalY() {
        return accelCalY;
    }

    public float getAccelCalZ() {
        return accelCalZ;
    }
}
