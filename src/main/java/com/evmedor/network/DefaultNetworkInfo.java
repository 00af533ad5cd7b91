package com.evmedor.network;

import java.net.DatagramSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.io.IOException;

/**
 * The system default network. All instances are equal, so a probe round that finds the same
 * default network again publishes no change.
 */
public class DefaultNetworkInfo extends NetClient {

    @Override
    public URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }

    @Override
    public void bindSocket(Socket socket) {
    }

    @Override
    public void bindSocket(DatagramSocket socket) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DefaultNetworkInfo;
    }

    @Override
    public int hashCode() {
        return DefaultNetworkInfo.class.hashCode();
    }

    @Override
    public String toString() {
        return "DefaultNetworkInfo";
    }
}
