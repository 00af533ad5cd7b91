/*
 * Has two senders. One announces the app as a ground station over any link. The other sends one
 * REQUEST_DATA_STREAM per stream group to the vehicle. The constants carry the numeric values of
 * the MAVLink enums of the same names.
 */
package com.evmedor.ifdive.data.drone.mavlink.messages;

import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;

import app.mavlink.HeartbeatMessage;
import app.mavlink.RequestDataStreamMessage;

/**
 * The app's own heartbeat and the telemetry stream rates it asks the vehicle for.
 */
public class HeartbeatMessages {
    private static final short MAV_TYPE_GCS = 6;
    private static final short MAV_AUTOPILOT_INVALID = 8;
    private static final short MAV_STATE_ACTIVE = 4;
    private static final short MAVLINK_VERSION = 3;

    private static final int STREAM_RAW_SENSORS = 1;
    private static final int STREAM_EXTENDED_STATUS = 2;
    private static final int STREAM_RC_CHANNELS = 3;
    private static final int STREAM_RAW_CONTROLLER = 4;
    private static final int STREAM_POSITION = 6;
    private static final int STREAM_EXTRA1 = 10;
    private static final int STREAM_EXTRA2 = 11;
    private static final int STREAM_EXTRA3 = 12;

    /**
     * Needs only a link, not a vehicle, since a heartbeat has no target ids.
     */
    public static void send(MavlinkContracts.MavlinkLink link) {
        HeartbeatMessage heartbeat = new HeartbeatMessage();
        heartbeat.type = MAV_TYPE_GCS;
        heartbeat.autopilot = MAV_AUTOPILOT_INVALID;
        heartbeat.systemStatus = MAV_STATE_ACTIVE;
        heartbeat.mavlinkVersion = MAVLINK_VERSION;
        // The packed heartbeat is written straight to the link; nothing waits for an answer.
        link.sendMessage(heartbeat.pack());
    }

    /**
     * Asks for each telemetry stream at the given rate in Hz; 0 stops a stream.
     */
    public static void send(DroneCallbacks.Vehicle vehicle, int extendedStatus, int extra1, int extra2,
                            int extra3, int position, int rcChannels, int rawSensors, int rawController) {
        // Eight separate requests, one per group, each independent of the others. The argument
        // order differs from the stream-id order, so callers must match the parameter names.
        requestStream(vehicle, STREAM_EXTENDED_STATUS, extendedStatus);
        requestStream(vehicle, STREAM_EXTRA1, extra1);
        requestStream(vehicle, STREAM_EXTRA2, extra2);
        requestStream(vehicle, STREAM_EXTRA3, extra3);
        requestStream(vehicle, STREAM_POSITION, position);
        requestStream(vehicle, STREAM_RC_CHANNELS, rcChannels);
        requestStream(vehicle, STREAM_RAW_SENSORS, rawSensors);
        requestStream(vehicle, STREAM_RAW_CONTROLLER, rawController);
    }

    private static void requestStream(DroneCallbacks.Vehicle vehicle, int streamId, int rate) {
        RequestDataStreamMessage request = new RequestDataStreamMessage();
        request.targetSystem = vehicle.getSystemId();
        request.targetComponent = vehicle.getComponentId();
        // Narrowed to short; the ids used here are at most 12.
        request.reqStreamId = (short) streamId;
        request.reqMessageRate = rate;
        // Start/stop follows the rate: a rate of 4 sends start with 4 Hz, while 0 or a negative
        // rate sends stop.
        request.startStop = (short) (rate > 0 ? 1 : 0);
        vehicle.getConnection().sendMessage(request.pack());
    }
}
