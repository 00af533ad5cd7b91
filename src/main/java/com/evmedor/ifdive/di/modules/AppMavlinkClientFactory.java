/*
 * Builds a MavlinkLink from a Connection and a MavlinkClient by calling
 * BoatModule.provideBoatMavlinkConnection. Both dependencies arrive through providers, so on each
 * call get() resolves the Connection first and then the client. The static
 * provideBoatMavlinkConnection rejects a null result.
 */
package com.evmedor.ifdive.di.modules;

import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts.MavlinkLink;
import com.evmedor.mavlink.MavlinkClient;
import com.evmedor.network.connection.Connection;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMavlinkClientFactory implements Factory<MavlinkLink> {
    private final BoatModule module;
    private final Provider<Connection> connectionProvider;
    /**
     * Despite its name, this provider holds the MavlinkClient passed in as clientProvider.
     */
    private final Provider<MavlinkClient> processorProvider;

    public AppMavlinkClientFactory(BoatModule appModule, Provider<Connection> connectionProvider, Provider<MavlinkClient> clientProvider) {
        this.module = appModule;
        this.connectionProvider = connectionProvider;
        this.processorProvider = clientProvider;
    }

    public static AppMavlinkClientFactory create(BoatModule appModule, Provider<Connection> connectionProvider, Provider<MavlinkClient> clientProvider) {
        return new AppMavlinkClientFactory(appModule, connectionProvider, clientProvider);
    }

    public static MavlinkLink provideBoatMavlinkConnection(BoatModule appModule, Connection connection, MavlinkClient mavlinkClient) {
        return Preconditions.checkNotNull(appModule.provideBoatMavlinkConnection(connection, mavlinkClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public MavlinkLink get() {
        // Whether repeated calls share one Connection or MavlinkClient depends on the providers
        // passed in, not on this class.
        return provideBoatMavlinkConnection(this.module, this.connectionProvider.get(), this.processorProvider.get());
    }
}
