/*
 * Adapts DroneModule.provideMavlinkProcessor to Dagger's Factory. Each get() calls the module once
 * and throws NullPointerException on null. In DaggerAppComponent, this factory is wrapped so that
 * mavlinkConnection() and every link share one MavlinkClient.
 */
package com.evmedor.ifdive.di.modules;

import com.evmedor.mavlink.MavlinkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MavlinkProviderFactory implements Factory<MavlinkClient> {
    private final DroneModule connectionModule;

    public MavlinkProviderFactory(DroneModule connectionModule) {
        this.connectionModule = connectionModule;
    }

    public static MavlinkProviderFactory create(DroneModule connectionModule) {
        return new MavlinkProviderFactory(connectionModule);
    }

    public static MavlinkClient proxyProvideMavlinkConnection(DroneModule connectionModule) {
        return Preconditions.checkNotNull(
                connectionModule.provideMavlinkProcessor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MavlinkClient get() {
        return proxyProvideMavlinkConnection(connectionModule);
    }
}
