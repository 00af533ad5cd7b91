/*
 * Makes one android.net.Network usable as a NetClient by passing each URL connection and socket
 * binding straight to it, so traffic goes out on that network instead of the system default.
 * Equality and hash come from the wrapped Network, so two wrappers of the same network compare
 * equal.
 */
package com.evmedor.network;

import android.net.Network;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;

/**
 * One network that {@link NetworkMonitor} found, such as the drone's WiFi or Ethernet. Equal to
 * another for the same network.
 */
public class PublicNetworkInfo extends NetClient {
    private final Network network;

    public PublicNetworkInfo(Network network) {
        this.network = network;
    }

    @Override
    public URLConnection openConnection(URL url) throws IOException {
        return network.openConnection(url);
    }

    @Override
    public void bindSocket(Socket socket) throws IOException {
        network.bindSocket(socket);
    }

    @Override
    public void bindSocket(DatagramSocket socket) throws IOException {
        network.bindSocket(socket);
    }

    @Override
    public boolean equals(Object o) {
        // Any other NetClient type, DefaultNetworkInfo included, is never equal to this.
        return o instanceof PublicNetworkInfo && network.equals(((PublicNetworkInfo) o).network);
    }

    @Override
    public int hashCode() {
        return network.hashCode();
    }

    @Override
    public String toString() {
        return "PublicNetworkInfo{" + network + "}";
    }
}
