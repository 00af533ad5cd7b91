package com.evmedor.network;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;

/**
 * A network that requests and tunnels go out on: the system default one or one chosen by
 * {@link NetworkMonitor}.
 */
public abstract class NetClient {

    public abstract URLConnection openConnection(URL url) throws IOException;

    /** Routes the socket over this network; call before connecting it. */
    public abstract void bindSocket(Socket socket) throws IOException;

    public abstract void bindSocket(DatagramSocket socket) throws IOException;
}
