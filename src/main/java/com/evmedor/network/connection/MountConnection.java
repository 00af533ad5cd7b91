/*
 * Keeps a TCP client link to a device: runLink runs one connect-and-read pass and, with
 * autoReconnect set, repeats it a second apart while isRunning stays true. Events are raised
 * directly on the link thread because post() ignores the handler. disconnect() clears isRunning
 * and closes the current socket, which ends the blocked read and the retry loop.
 */
package com.evmedor.network.connection;

import android.os.Handler;

import com.evmedor.network.NetworkConfig;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * TCP client link to host:port. Each read is handed on as one packet. Events come on the link's
 * own thread.
 */
public class MountConnection extends Connection {
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private final String host;
    private final int port;
    private volatile Socket socket;
    /** The link is wanted: set by connect, cleared by disconnect. */
    public volatile boolean isRunning;
    /** After a drop the link connects again while it is wanted. */
    public volatile boolean autoReconnect;

    public MountConnection(Handler handler, String host, int port) {
        super(handler, 4096);
        this.host = host;
        this.port = port;
    }

    @Override
    public void connect(ConnectionListener listener) {
        isRunning = true;
        super.connect(listener);
    }

    @Override
    protected void runLink() {
        // An interrupt during the one-second pause ends the retries.
        do {
            runOnce();
        } while (autoReconnect && isRunning && pause(1000));
    }

    private static boolean pause(long ms) {
        try {
            Thread.sleep(ms);
            return true;
        } catch (InterruptedException e) {
            return false;
        }
    }

    private void runOnce() {
        Socket s = new Socket();
        // Published before connecting so that disconnect() can close a socket still in connect.
        socket = s;
        try {
            s.connect(new InetSocketAddress(NetworkConfig.deviceHost(host), port), CONNECT_TIMEOUT_MS);
            s.setTcpNoDelay(true);
            // A disconnect() during connect nulls the field or clears isRunning; the fresh socket
            // is then dropped as a failure.
            if (!isRunning || socket != s) {
                throw new java.io.IOException("closed");
            }
        } catch (Exception e) {
            try {
                s.close();
            } catch (Exception ignored) {
            }
            if (socket == s) {
                socket = null;
            }
            notifyError(host + ":" + port + " " + e.getMessage());
            return;
        }
        notifyConnected();
        byte[] buffer = new byte[bufferSize];
        try {
            InputStream in = s.getInputStream();
            int n;
            // Each read of up to 4096 bytes becomes one packet; message boundaries of the stream
            // are not kept.
            while ((n = in.read(buffer)) > 0) {
                notifyPacket(buffer, n);
            }
        } catch (Exception ignored) {
        }
        try {
            s.close();
        } catch (Exception ignored) {
        }
        if (socket == s) {
            socket = null;
        }
        notifyDisconnected();
    }

    @Override
    protected void write(byte[] data, int len) throws Exception {
        // Snapshot, because disconnect() may null the field meanwhile; a null socket makes the
        // send end in ERROR_IO.
        Socket s = socket;
        if (s == null) {
            throw new IllegalStateException("not connected");
        }
        s.getOutputStream().write(data, 0, len);
        s.getOutputStream().flush();
    }

    @Override
    protected void post(Runnable event) {
        event.run();
    }

    @Override
    public void disconnect() {
        // Clearing isRunning first stops runLink from reconnecting after the closed socket ends
        // the read.
        isRunning = false;
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (Exception ignored) {
            }
        }
    }
}
