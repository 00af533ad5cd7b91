/*
 * Adapts DroneModule.provideMainConnection to Dagger's Factory. The main-handler provider is
 * stored and only read when get() runs. Each get() fetches the Handler, calls the module once and
 * null-checks the result. DaggerAppComponent uses it unwrapped, so every consumer triggers a new
 * module call.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;

import com.evmedor.network.connection.Connection;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionProviderFactory implements Factory<Connection> {
    private final DroneModule connectionModule;
    private final Provider<Handler> handlerProvider;

    public ConnectionProviderFactory(DroneModule connectionModule, Provider<Handler> handlerProvider) {
        this.connectionModule = connectionModule;
        this.handlerProvider = handlerProvider;
    }

    public static ConnectionProviderFactory create(DroneModule connectionModule, Provider<Handler> handlerProvider) {
        return new ConnectionProviderFactory(connectionModule, handlerProvider);
    }

    /**
     * Throws NullPointerException with the given message if the module returns null.
     */
    public static Connection proxyProvideConnection(DroneModule connectionModule, Handler handler) {
        return Preconditions.checkNotNull(
                connectionModule.provideMainConnection(handler),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Connection get() {
        // Resolves the Handler only now, so the handler provider may itself be lazy.
        return proxyProvideConnection(connectionModule, handlerProvider.get());
    }
}
