package com.evmedor.network;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * One port tunnel from this phone to a device, run by {@link network.NetworkManager}.
 * <p>
 * TCP, params {localPort, host, remotePort}: accepts on 127.0.0.1:localPort and joins each client
 * to host:remotePort.
 * <p>
 * UDP, params {localPort, localPort2, host, remotePort, "--udp-tun"}: a socket on localPort2 sends
 * the device's datagrams on to 127.0.0.1:localPort, where the app's SocketConnection listens, and
 * the app's answers back to host:remotePort. An empty datagram to the device opens the way back.
 * <p>
 * The sockets to the device go out on the given NetClient's network (the default one if null).
 */
public class NetworkRequest implements Runnable {
    private static final String TAG = "NetworkRequest";
    private static final String UDP_TUN = "--udp-tun";

    private final NetClient netClient;
    private boolean udp;
    private int localPort;
    private int localPort2;
    private String host;
    private int remotePort;
    private volatile boolean stopped;
    private final List<java.io.Closeable> sockets = new ArrayList<>();

    public NetworkRequest(Context context, NetClient netClient) {
        this.netClient = netClient;
    }

    /**
     * Reads the params; false if they are not one of the two forms above.
     */
    public boolean checkParams(String[] params) {
        try {
            if (params.length == 5 && UDP_TUN.equals(params[4])) {
                udp = true;
                localPort = Integer.parseInt(params[0]);
                localPort2 = Integer.parseInt(params[1]);
                host = params[2];
                remotePort = Integer.parseInt(params[3]);
            } else if (params.length == 3) {
                udp = false;
                localPort = Integer.parseInt(params[0]);
                host = params[1];
                remotePort = Integer.parseInt(params[2]);
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return host != null && !host.isEmpty() && localPort > 0 && remotePort > 0;
    }

    @Override
    public void run() {
        try {
            if (udp) {
                runUdp();
            } else {
                runTcp();
            }
        } catch (Exception e) {
            if (!stopped) {
                Log.e(TAG, "tunnel " + localPort + " -> " + host + ":" + remotePort + ": " + e);
            }
        } finally {
            stop();
        }
    }

    public void stop() {
        stopped = true;
        synchronized (sockets) {
            for (java.io.Closeable socket : sockets) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
            sockets.clear();
        }
    }

    private <T extends java.io.Closeable> T keep(T socket) throws java.io.IOException {
        synchronized (sockets) {
            if (stopped) {
                socket.close();
                throw new java.io.IOException("stopped");
            }
            sockets.add(socket);
        }
        return socket;
    }

    private void runTcp() throws Exception {
        ServerSocket server = keep(new ServerSocket());
        server.setReuseAddress(true);
        // The tunnel this one replaces lets its port go only once its accepting thread wakes up.
        for (int tries = 1; ; tries++) {
            try {
                server.bind(new InetSocketAddress(InetAddress.getByName(NetworkConfig.LOOPBACK_HOST), localPort));
                break;
            } catch (java.net.BindException e) {
                if (tries == 40 || stopped) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
        while (!stopped) {
            final Socket client = keep(server.accept());
            final Socket device = keep(new Socket());
            if (netClient != null) {
                netClient.bindSocket(device);
            }
            try {
                device.connect(new InetSocketAddress(NetworkConfig.deviceHost(host), remotePort), 5000);
            } catch (Exception e) {
                release(client);
                release(device);
                continue;
            }
            pump(client, device);
            pump(device, client);
        }
    }

    /** Copies from one socket to the other; when either side ends, both are closed. */
    private void pump(final Socket from, final Socket to) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[16 * 1024];
                try {
                    InputStream in = from.getInputStream();
                    OutputStream out = to.getOutputStream();
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        out.flush();
                    }
                } catch (Exception ignored) {
                }
                release(from);
                release(to);
            }
        }, "tunnel-" + localPort);
        thread.setDaemon(true);
        thread.start();
    }

    private void release(Socket socket) {
        try {
            socket.close();
        } catch (Exception ignored) {
        }
        synchronized (sockets) {
            sockets.remove(socket);
        }
    }

    private void runUdp() throws Exception {
        DatagramSocket socket = keep(new DatagramSocket(null));
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(localPort2));
        if (netClient != null) {
            netClient.bindSocket(socket);
        }
        InetSocketAddress device = new InetSocketAddress(NetworkConfig.deviceHost(host), remotePort);
        SocketAddress app = new InetSocketAddress(InetAddress.getByName(NetworkConfig.LOOPBACK_HOST), localPort);
        socket.send(new DatagramPacket(new byte[0], 0, device));
        byte[] buffer = new byte[64 * 1024];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (!stopped) {
            packet.setLength(buffer.length);
            socket.receive(packet);
            SocketAddress to = app.equals(packet.getSocketAddress()) ? device : app;
            if (to == app && !packet.getAddress().equals(device.getAddress())) {
                continue;
            }
            socket.send(new DatagramPacket(buffer, packet.getLength(), to));
        }
    }
}
