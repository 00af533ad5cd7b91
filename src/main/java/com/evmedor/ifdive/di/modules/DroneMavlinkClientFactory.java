/*
 * Builds a MavlinkLink through DroneModule.provideMavlinkConnection, which wraps the Connection
 * and the MavlinkClient in a MavlinkConnection. On each call, get() resolves the Connection
 * provider before the client provider. The static method then rejects a null result with
 * NullPointerException.
 */
package com.evmedor.ifdive.di.modules;

import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts.MavlinkLink;
import com.evmedor.mavlink.MavlinkClient;
import com.evmedor.network.connection.Connection;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DroneMavlinkClientFactory implements Factory<MavlinkLink> {
    private final DroneModule module;
    private final Provider<Connection> connectionProvider;
    private final Provider<MavlinkClient> processorProvider;

    public DroneMavlinkClientFactory(DroneModule droneModule, Provider<Connection> connectionProvider, Provider<MavlinkClient> clientProvider) {
        this.module = droneModule;
        this.connectionProvider = connectionProvider;
        this.processorProvider = clientProvider;
    }

    public static DroneMavlinkClientFactory create(DroneModule droneModule, Provider<Connection> connectionProvider, Provider<MavlinkClient> clientProvider) {
        return new DroneMavlinkClientFactory(droneModule, connectionProvider, clientProvider);
    }

    public static MavlinkLink provideMavlinkConnection(DroneModule droneModule, Connection connection, MavlinkClient mavlinkClient) {
        return Preconditions.checkNotNull(droneModule.provideMavlinkConnection(connection, mavlinkClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public MavlinkLink get() {
        // When wired to DroneModule.provideMainConnection, which is unscoped, each call here
        // builds a new SocketConnection.
        return provideMavlinkConnection(this.module, this.connectionProvider.get(), this.processorProvider.get());
    }
}
