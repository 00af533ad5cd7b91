/*
 * Stores one int heading that setHeading and getValue pass through unchanged, so readers get
 * centidegrees, for example 9000 for 90 degrees.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

/**
 * Heading from GLOBAL_POSITION_INT, in centidegrees.
 */
public class GlobalPosition {
    private int heading;

    public int getValue() {
        return heading;
    }

    public void setHeading(int heading) {
        this.heading = heading;
    }
}
