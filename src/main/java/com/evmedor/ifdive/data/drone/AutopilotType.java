/*
 * Lists the supported autopilot firmware families. toString returns the readable label given to
 * each constant, such as "PX4 Native", instead of the constant name.
 */
package com.evmedor.ifdive.data.drone;

public enum AutopilotType {
    ARDU_PLANE("ArduPlane"),

    ARDU_COPTER("ArduCopter"),

    ARDU_ROVER("ArduRover"),

    ARDU_SOLO("ArduSolo"),

    ARDU_ROV("ArduRov"),

    PX4_NATIVE("PX4 Native");


    private final String label;

    AutopilotType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
