/*
 * Sends MAV_CMD_REQUEST_AUTOPILOT_CAPABILITIES through CommandMessages with a null callback and
 * first parameter 1, the value MAVLink defines for requesting the version.
 */
package com.evmedor.ifdive.data.drone.mavlink.messages;

import com.evmedor.ifdive.data.drone.DroneCallbacks;

/**
 * Asks the vehicle for AUTOPILOT_VERSION.
 */
public class VersionMessages {
    private static final int MAV_CMD_REQUEST_AUTOPILOT_CAPABILITIES = 520;

    public static void request(DroneCallbacks.Vehicle vehicle) {
        CommandMessages.send(vehicle, MAV_CMD_REQUEST_AUTOPILOT_CAPABILITIES, null, 1);
    }
}
