/*
 * Interfaces shared by the MAVLink classes. Link events flow from a MavlinkLink to a LinkListener,
 * commands pass through a MessageHandler that reports results to a CommandCallback, and a
 * MavlinkHost bundles the ids with both objects.
 */
package com.evmedor.ifdive.data.drone.mavlink;

import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

public interface MavlinkContracts {
    public interface LinkListener {

        void onStatusText(String message);

        void onLinkUp();

        void onLinkDown();

        void onPacket(MavlinkMessage packet);

        void onLinkLost();
    }

    /**
     * In CommandRouter, each run of a request's task calls one of these: onSuccess for result 0,
     * onError for any other result, or onTimeout when no reply came in time.
     */
    public interface CommandCallback {
        void onSuccess();

        void onError(int error);

        void onTimeout();
    }

    public interface MavlinkHost {
        byte getSystemId();

        byte getComponentId();

        MessageHandler getMessageHandler();

        MavlinkLink getConnection();
    }

    public interface MavlinkLink {
        void incrementSequence();

        int getSequence();

        void setListener(LinkListener listener);

        boolean isConnected();

        boolean isConnecting();

        boolean sendMessage(MavlinkMessage message);

        void close();

        void disconnect();
    }

    public interface MessageHandler {
        void send(MavMessage message, CommandCallback callback);

        void onMessage(int messageType, Object message);
    }
}
