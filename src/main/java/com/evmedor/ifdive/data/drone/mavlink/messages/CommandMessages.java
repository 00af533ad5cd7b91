package com.evmedor.ifdive.data.drone.mavlink.messages;

import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;

import app.mavlink.CommandLongMessage;

/**
 * Sends COMMAND_LONG to the vehicle. With a callback, CommandRouter reports the COMMAND_ACK or
 * the timeout.
 */
public class CommandMessages {

    /**
     * Addresses the message to the vehicle's system and component ids. It registers the message
     * with the vehicle's message handler and then writes the packed bytes to the connection.
     */
    public static void send(DroneCallbacks.Vehicle vehicle, int command, MavlinkContracts.CommandCallback callback,
                            float... params) {
        CommandLongMessage message = new CommandLongMessage();
        message.targetSystem = vehicle.getSystemId();
        message.targetComponent = vehicle.getComponentId();
        message.command = command;
        // COMMAND_LONG always carries seven params.
        float[] values = new float[7];
        // Fewer params leave the rest at 0, and more than seven are dropped. For example, passing
        // (1, 3) gives param1 = 1, param2 = 3 and params 3 to 7 = 0.
        System.arraycopy(params, 0, values, 0, Math.min(params.length, values.length));
        message.param1 = values[0];
        message.param2 = values[1];
        message.param3 = values[2];
        message.param4 = values[3];
        message.param5 = values[4];
        message.param6 = values[5];
        message.param7 = values[6];
        // The handler is told about the command, with its callback, before the packet is written.
        vehicle.getMessageHandler().send(message, callback);
        vehicle.getConnection().sendMessage(message.pack());
    }
}
