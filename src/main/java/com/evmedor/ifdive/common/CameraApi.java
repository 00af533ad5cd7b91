package com.evmedor.ifdive.common;

import com.evmedor.network.NetworkConfig;
import com.evmedor.network.RetrofitManager;

import java.util.Locale;

/**
 * Client of the drone's WiFi unit, one per app: callers point it at a host (and port) and take
 * its {@link CameraService}. By default it reaches the unit through the local tunnel
 * 127.0.0.1:LOCAL_PORT_O.
 */
public class CameraApi {
    private String host = NetworkConfig.LOOPBACK_HOST;
    private int port = NetworkConfig.LOCAL_PORT_O;
    private CameraService service;

    public synchronized void setHost(String host) {
        if (!host.equals(this.host)) {
            this.host = host;
            service = null;
        }
    }

    public void connect(String host) {
        connect(host, port);
    }

    public synchronized void connect(String host, int port) {
        this.host = host;
        this.port = port;
        service = null;
    }

    public synchronized CameraService getService() {
        if (service == null) {
            String url = String.format(Locale.ENGLISH, "http://%s:%d/", host, port);
            service = RetrofitManager.getInstance().getRetrofit(url).create(CameraService.class);
        }
        return service;
    }
}
