/*
 * Immutable holder of one magnetometer reading's three axis values as floats; the fields are final
 * and set only in the constructor.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCalNew;

/**
 * One raw magnetometer reading kept for the compass fit.
 */
public class MagSample {
    private final float x;
    private final float y;
    private final float z;

    public MagSample(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
