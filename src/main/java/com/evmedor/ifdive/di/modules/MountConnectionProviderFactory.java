/*
 * Adapts MountModule.provideMountConnection to Dagger's Factory. create() stores the module and a
 * handler provider. Each get() reads the Handler, asks the module for a new MountConnection on it
 * and rejects null. The component passes the shared main handler and does not wrap this factory,
 * so each get() builds a new connection.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;

import com.evmedor.network.connection.Connection;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MountConnectionProviderFactory implements Factory<Connection> {
    private final MountModule mountModule;
    private final Provider<Handler> handlerProvider;

    public MountConnectionProviderFactory(MountModule mountModule, Provider<Handler> handlerProvider) {
        this.mountModule = mountModule;
        this.handlerProvider = handlerProvider;
    }

    public static MountConnectionProviderFactory create(MountModule mountModule, Provider<Handler> handlerProvider) {
        return new MountConnectionProviderFactory(mountModule, handlerProvider);
    }

    public static Connection proxyProvideMountConnection(MountModule mountModule, Handler handler) {
        return Preconditions.checkNotNull(
                mountModule.provideMountConnection(handler),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Connection get() {
        // The Handler is read on each call; with the component's DoubleCheck main handler, every
        // connection gets the same Handler.
        return proxyProvideMountConnection(mountModule, handlerProvider.get());
    }
}
