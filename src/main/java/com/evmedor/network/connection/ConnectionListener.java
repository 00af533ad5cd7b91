package com.evmedor.network.connection;

/**
 * Events of a {@link Connection}, delivered on the handler that the connection was made with.
 */
public interface ConnectionListener {
    void onIpConnected();

    void onIpDisconnected();

    void onConnectError(String message);

    /**
     * @param data a copy of the bytes received
     * @param size how many of them are valid
     */
    void onPacketReceived(byte[] data, int size);
}
