/*
 * Converts a raw short in hundredths to a float, so 1234 becomes 12.34.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

public class ScaledValue {
    private float value;

    public float getValue() {
        return value;
    }

    public void setRawValue(short value) {
        this.value = value / 100.f;
    }
}
