package com.evmedor.ifdive.data.mount;

import android.os.Handler;

import com.evmedor.network.connection.Connection;
import com.evmedor.network.connection.ConnectionListener;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The accessory mount (manipulator) on the drone's TCP port 9999: opens the link when created and
 * keeps it (a lost or refused link is tried again every 2 s); the live screen sends the open, close and stop commands (AppConfig.MOUNT_OPEN/CLOSE/STOP)
 * while it is connected.
 */
@Singleton
public class MountController implements ConnectionListener {

    public interface Listener {
        void onConnectionChanged(boolean connected);

        void onReceived(byte[] data, int size);
    }

    /**
     * A Listener for screens that follow only the connection.
     */
    public interface ConnectionListener extends Listener {
        void onConnected();

        void onDisconnected();

        @Override
        default void onConnectionChanged(boolean connected) {
            if (connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }

        @Override
        default void onReceived(byte[] data, int size) {
        }
    }

    private final Handler handler;
    private final Connection connection;
    private volatile Listener listener;
    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            connection.connect(null);
        }
    };

    @Inject
    public MountController(@Named("main") Handler handler, @Named("mount") Connection connection) {
        this.handler = handler;
        this.connection = connection;
        connection.connect(this);
    }

    public boolean isConnected() {
        return connection.isConnected();
    }

    public void send(byte[] data) {
        connection.send(data, data.length, null);
    }

    /** A listener set while the link is up is told at once that it is connected. */
    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null && isConnected()) {
            listener.onConnectionChanged(true);
        }
    }

    // The link's events come on its own thread; the screen's listener shows views, so the
    // connection changes reach it on the main thread.
    @Override
    public void onIpConnected() {
        handler.post(() -> {
            if (listener != null) {
                listener.onConnectionChanged(true);
            }
        });
    }

    @Override
    public void onIpDisconnected() {
        handler.post(() -> {
            if (listener != null) {
                listener.onConnectionChanged(false);
            }
        });
        handler.removeCallbacks(reconnect);
        handler.postDelayed(reconnect, 2000);
    }

    @Override
    public void onConnectError(String message) {
        onIpDisconnected();
    }

    @Override
    public void onPacketReceived(byte[] data, int size) {
        Listener current = listener;
        if (current != null) {
            current.onReceived(data, size);
        }
    }
}
