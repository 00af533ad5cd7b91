/*
 * Adapts a network Connection to the MavlinkLink contract. Incoming bytes go one at a time to the
 * MAVLink parser, and each complete packet is passed to the registered LinkListener, along with
 * connect, disconnect and error events. Outgoing messages get a sequence number, are encoded and
 * written to the link. The sequence counter is static, so all instances share one numbering.
 */
package com.evmedor.ifdive.data.drone.mavlink;

import com.evmedor.mavlink.MavlinkClient;
import com.evmedor.mavlink.MavlinkMessage;
import com.evmedor.network.connection.Connection;
import com.evmedor.network.connection.ConnectionListener;

public class MavlinkConnection implements MavlinkContracts.MavlinkLink {

    private Connection link;

    private MavlinkClient parser;

    private MavlinkContracts.LinkListener listener;

    private final static int BUFFER_SIZE = 4096;

    /**
     * Shared by every instance and kept in 0..255.
     */
    private static int sequence = 0;

    private final static int SEQUENCE_MODULUS = 255;

    private ConnectionListener linkListener = new ConnectionListener() {
        @Override
        public void onConnectError(String errorMessage) {
            if (listener != null) {
                listener.onStatusText(errorMessage);
            }
        }

        @Override
        public void onIpConnected() {
            if (listener != null) {
                listener.onLinkUp();
            }
        }

        @Override
        public void onIpDisconnected() {
            if (listener != null) {
                listener.onLinkDown();
            }
        }

        // Synchronized so the parser state, which builds up across calls, is fed by one thread at
        // a time.
        @Override
        public synchronized void onPacketReceived(byte[] buffer, int length) {
            if (length < 1) {
                return;
            }
            for (int index = 0; index < length; index++) {
                // Masking turns a signed byte such as -1 into 255, the unsigned value the parser
                // takes.
                MavlinkMessage packet = parser.parseByte(buffer[index] & 0xFF);
                if (packet != null) {
                    if (listener != null) {
                        listener.onPacket(packet);
                    }
                }
            }
        }
    };


    public MavlinkConnection(Connection link, MavlinkClient parser) {
        this.link = link;
        this.parser = parser;

        link.setConnectionListener(linkListener);
    }

    @Override
    public void incrementSequence() {
        // Wraps after 255: 254 becomes 255, then 255 becomes 256 % 256 = 0.
        sequence = (sequence + 1) % (SEQUENCE_MODULUS + 1);
    }

    @Override
    public void setListener(MavlinkContracts.LinkListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isConnected() {
        // Status 2 is read as connected and 1 as connecting; sendMessage refuses to send unless
        // connected.
        return link.getConnectionStatus() == 2;
    }

    @Override
    public boolean isConnecting() {
        return link.getConnectionStatus() == 1;
    }

    @Override
    public boolean sendMessage(MavlinkMessage message) {
        if (!isConnected()) {
            return false;
        }

        // The number is used and advanced before encoding, so a packet that fails to encode still
        // consumes a sequence number.
        message.seq = sequence;
        incrementSequence();
        final byte[] buffer = message.encodePacket();
        if (buffer == null) {
            return false;
        }

        link.sendBuffer(buffer, buffer.length, null);
        return true;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    @Override
    public void close() {
        link.closeConnection();
    }

    @Override
    public void disconnect() {
        if (!isConnected()) {
            // The parser state is cleared only when no link is up, before the connection is
            // reopened and the listener hears of the lost link.
            parser.state.reset();
        }

        link.openConnection(null);

        if (listener != null) {
            listener.onLinkLost();
        }
    }
}
