/*
 * Dagger factory for MountController. It keeps providers for the main Handler and the mount
 * Connection, and builds a controller from their current values on each get().
 */
package com.evmedor.ifdive.data.mount;

import android.os.Handler;

import com.evmedor.network.connection.Connection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MountController_Factory implements Factory<MountController> {
    private final Provider<Handler> handlerProvider;
    private final Provider<Connection> connectionProvider;

    public MountController_Factory(Provider<Handler> handlerProvider, Provider<Connection> connectionProvider) {
        this.handlerProvider = handlerProvider;
        this.connectionProvider = connectionProvider;
    }

    @Override
    public MountController get() {
        // Every call makes a new controller, and that constructor calls connection.connect at
        // once, so each get() also starts a connection attempt.
        return new MountController(handlerProvider.get(), connectionProvider.get());
    }

    /**
     * Static entry point that just wraps the two providers in a new factory.
     */
    public static MountController_Factory create(Provider<Handler> handlerProvider, Provider<Connection> connectionProvider) {
        return new MountController_Factory(handlerProvider, connectionProvider);
    }
}
