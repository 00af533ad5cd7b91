/*
 * Adapts DroneModule.provideDroneHandler to Dagger's Factory. Each get() calls the module once and
 * throws NullPointerException on a null result; the component uses it unwrapped, so each get()
 * calls the module again.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerProviderFactory implements Factory<Handler> {
    private final DroneModule connectionModule;

    public HandlerProviderFactory(DroneModule connectionModule) {
        this.connectionModule = connectionModule;
    }

    public static HandlerProviderFactory create(DroneModule connectionModule) {
        return new HandlerProviderFactory(connectionModule);
    }

    public static Handler proxyProvideHandler(DroneModule connectionModule) {
        return Preconditions.checkNotNull(
                connectionModule.provideDroneHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Handler get() {
        return proxyProvideHandler(connectionModule);
    }
}
