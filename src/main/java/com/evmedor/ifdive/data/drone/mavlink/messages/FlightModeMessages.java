/*
 * Sends a single COMMAND_LONG through CommandMessages, so the ACK or timeout reaches the same
 * callback.
 */
package com.evmedor.ifdive.data.drone.mavlink.messages;

import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.RovMode;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;

/**
 * Changes the vehicle's flight mode with MAV_CMD_DO_SET_MODE and the mode's custom code.
 */
public class FlightModeMessages {
    private static final int MAV_CMD_DO_SET_MODE = 176;
    private static final int MAV_MODE_FLAG_CUSTOM_MODE_ENABLED = 1;

    public static void send(DroneCallbacks.Vehicle vehicle, RovMode mode, MavlinkContracts.CommandCallback callback) {
        // This sends param1 = 1 (the custom-mode flag) and param2 = the mode's code;
        // CommandMessages pads params 3 to 7 with 0.
        CommandMessages.send(vehicle, MAV_CMD_DO_SET_MODE, callback, MAV_MODE_FLAG_CUSTOM_MODE_ENABLED, mode.getCode());
    }
}
