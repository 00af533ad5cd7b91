/*
 * Turns a boolean into one MAVLink command and sends it through CommandMessages with a null
 * callback and no extra parameters: MAV_CMD_VIDEO_START_CAPTURE (2500) when enabled,
 * MAV_CMD_VIDEO_STOP_CAPTURE (2501) otherwise.
 */
package com.evmedor.ifdive.data.drone.mavlink.messages;

import com.evmedor.ifdive.data.drone.DroneCallbacks;

/**
 * Starts or stops the vehicle's video capture.
 */
public class StreamMessages {
    private static final int MAV_CMD_VIDEO_START_CAPTURE = 2500;
    private static final int MAV_CMD_VIDEO_STOP_CAPTURE = 2501;

    public static void send(DroneCallbacks.Vehicle vehicle, boolean enabled) {
        CommandMessages.send(vehicle, enabled ? MAV_CMD_VIDEO_START_CAPTURE : MAV_CMD_VIDEO_STOP_CAPTURE, null);
    }
}
