/*
 * Supplies a MessageHandler via DroneModule.provideMavlinkHandler, which wraps the given Handler
 * in a new CommandRouter. The Handler comes from its provider on every get() call.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;

import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts.MessageHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DroneMavlinkHandlerFactory implements Factory<MessageHandler> {
    private final DroneModule module;
    /**
     * In DroneModule this dependency is the Handler qualified "main", not the one qualified
     * "mavlink" that the same module declares.
     */
    private final Provider<Handler> handlerProvider;

    public DroneMavlinkHandlerFactory(DroneModule droneModule, Provider<Handler> provider) {
        this.module = droneModule;
        this.handlerProvider = provider;
    }

    public static DroneMavlinkHandlerFactory create(DroneModule droneModule, Provider<Handler> provider) {
        return new DroneMavlinkHandlerFactory(droneModule, provider);
    }

    /**
     * A null result throws NullPointerException with the given message.
     */
    public static MessageHandler provideMavlinkHandler(DroneModule droneModule, Handler handler) {
        return Preconditions.checkNotNull(droneModule.provideMavlinkHandler(handler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public MessageHandler get() {
        return provideMavlinkHandler(this.module, this.handlerProvider.get());
    }
}
