/*
 * Copies eight channel values into RC_CHANNELS_OVERRIDE and writes the packed message to the
 * vehicle's connection with no acknowledgement.
 */
package com.evmedor.ifdive.data.drone.mavlink.messages;

import com.evmedor.ifdive.data.drone.DroneCallbacks;

import app.mavlink.RcChannelsOverrideMessage;

/**
 * Sends the stick and switch channels as RC_CHANNELS_OVERRIDE.
 */
public class RcOverrideMessages {

    /**
     * channels needs at least eight entries: index 0 goes to chan1 and index 7 to chan8. Entries
     * past the eighth are ignored, and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static void send(DroneCallbacks.Vehicle vehicle, int[] channels) {
        RcChannelsOverrideMessage message = new RcChannelsOverrideMessage();
        message.targetSystem = vehicle.getSystemId();
        message.targetComponent = vehicle.getComponentId();
        message.chan1 = channels[0];
        message.chan2 = channels[1];
        message.chan3 = channels[2];
        message.chan4 = channels[3];
        message.chan5 = channels[4];
        message.chan6 = channels[5];
        message.chan7 = channels[6];
        message.chan8 = channels[7];
        vehicle.getConnection().sendMessage(message.pack());
    }
}
