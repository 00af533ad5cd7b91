/*
 * Builds CameraHeartbeat instances for Dagger from three providers: one for the connection, one
 * for the handler and one for Gson. create() only stores the providers. Each get() takes a current
 * value from every provider and calls the constructor through newInstance, so get() on its own
 * returns a new instance on every call.
 */
package com.evmedor.ifdive.data.camera;

import android.os.Handler;

import com.evmedor.network.connection.Connection;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CameraHeartbeatFactory implements Factory<CameraHeartbeat> {

    private final Provider<Connection> connectionProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<Gson> gsonProvider;

    public CameraHeartbeatFactory(Provider<Connection> connectionProvider,
                                  Provider<Handler> handlerProvider,
                                  Provider<Gson> gsonProvider) {
        this.connectionProvider = connectionProvider;
        this.handlerProvider = handlerProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public CameraHeartbeat get() {
        return newInstance(connectionProvider.get(), handlerProvider.get(), gsonProvider.get());
    }

    public static CameraHeartbeatFactory create(Provider<Connection> connectionProvider,
                                                Provider<Handler> handlerProvider,
                                                Provider<Gson> gsonProvider) {
        return new CameraHeartbeatFactory(connectionProvider, handlerProvider, gsonProvider);
    }

    /**
     * Lets a caller that already holds the three dependencies build an instance without providers;
     * the constructor then registers its listener on that connection.
     */
    public static CameraHeartbeat newInstance(Connection connection, Handler handler,
                                              Gson gson) {
        return new CameraHeartbeat(connection, handler, gson);
    }
}
