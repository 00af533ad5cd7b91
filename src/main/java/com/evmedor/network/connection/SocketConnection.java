/*
 * Receives UDP datagrams on localPort and replies to whichever address sent the latest one.
 * runLink binds the socket, publishes it and reads until disconnect() nulls the field and closes
 * it, or, with a timeout set, until no datagram arrives in time. write() sends on the same socket,
 * so replies leave from localPort.
 */
package com.evmedor.network.connection;

import android.os.Handler;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;

/**
 * UDP link bound to a local port. It answers the peer it last heard from, which is the device or
 * the local tunnel that forwards the device's packets.
 */
public class SocketConnection extends Connection {
    private final int localPort;
    private final boolean useTimeout;
    private final int timeoutMs;
    private volatile DatagramSocket socket;
    private volatile SocketAddress peer;

    public SocketConnection(Handler handler, int localPort, int bufferSize) {
        this(handler, localPort, bufferSize, false, 0);
    }

    /**
     * @param useTimeout when true, no packet within timeoutMs ends the link with onConnectError
     */
    public SocketConnection(Handler handler, int localPort, int bufferSize, boolean useTimeout, int timeoutMs) {
        super(handler, bufferSize);
        this.localPort = localPort;
        this.useTimeout = useTimeout;
        this.timeoutMs = timeoutMs;
    }

    @Override
    protected void runLink() {
        DatagramSocket s = null;
        try {
            s = new DatagramSocket(null);
            s.setReuseAddress(true);
            s.setBroadcast(true);
            s.bind(new InetSocketAddress(localPort));
            // A timeout of zero or less leaves receive() blocking with no limit even when
            // useTimeout is true.
            if (useTimeout && timeoutMs > 0) {
                s.setSoTimeout(timeoutMs);
            }
        } catch (Exception e) {
            if (s != null) {
                s.close();
            }
            notifyError("bind " + localPort + ": " + e.getMessage());
            return;
        }
        // Published only after binding, so write() before then fails for lack of a socket.
        socket = s;
        notifyConnected();
        byte[] buffer = new byte[bufferSize];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (socket == s) {
            try {
                packet.setLength(buffer.length);
                s.receive(packet);
                // The peer follows the latest sender; behind NetworkRequest's UDP tunnel that is
                // the tunnel socket on localPort2, which passes replies on to the device.
                peer = packet.getSocketAddress();
                notifyPacket(buffer, packet.getLength());
            } catch (SocketTimeoutException e) {
                // A timeout reports onConnectError, not onIpDisconnected.
                s.close();
                socket = null;
                notifyError("timeout");
                return;
            } catch (Exception e) {
                // Closing by disconnect() makes receive() throw, which lands here.
                break;
            }
        }
        s.close();
        notifyDisconnected();
    }

    @Override
    protected void write(byte[] data, int len) throws Exception {
        DatagramSocket s = socket;
        SocketAddress to = peer;
        // Before the first datagram there is no peer, so send() ends in ERROR_IO.
        if (s == null || to == null) {
            throw new IllegalStateException("no peer yet");
        }
        s.send(new DatagramPacket(data, len, to));
    }

    @Override
    public void disconnect() {
        DatagramSocket s = socket;
        socket = null;
        if (s != null) {
            s.close();
        }
    }
}
