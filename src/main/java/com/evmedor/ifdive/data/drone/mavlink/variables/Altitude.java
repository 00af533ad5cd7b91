package com.evmedor.ifdive.data.drone.mavlink.variables;

/**
 * Altitude from VFR_HUD; on the ROV this is the depth reading, in metres.
 */
public class Altitude {
    private double value;

    public double getValue() {
        return value;
    }

    public void setAltitude(double altitude) {
        this.value = altitude;
    }
}
