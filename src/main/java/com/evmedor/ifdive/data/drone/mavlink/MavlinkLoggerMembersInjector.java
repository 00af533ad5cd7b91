/*
 * Sets MavlinkLogger's two injected public fields, either from providers through injectMembers or
 * directly through the static setters that MavlinkLoggerFactory calls after construction. The
 * values are not checked, so a provider returning null leaves the field null.
 */
package com.evmedor.ifdive.data.drone.mavlink;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class MavlinkLoggerMembersInjector implements MembersInjector<MavlinkLogger> {
    private final Provider<MavlinkContracts.MessageHandler> messageHandlerProvider;
    private final Provider<MavlinkContracts.MavlinkLink> connectionProvider;

    public MavlinkLoggerMembersInjector(Provider<MavlinkContracts.MessageHandler> messageHandlerProvider, Provider<MavlinkContracts.MavlinkLink> connectionProvider) {
        this.messageHandlerProvider = messageHandlerProvider;
        this.connectionProvider = connectionProvider;
    }

    public static MembersInjector<MavlinkLogger> create(Provider<MavlinkContracts.MessageHandler> messageHandlerProvider, Provider<MavlinkContracts.MavlinkLink> connectionProvider) {
        return new MavlinkLoggerMembersInjector(messageHandlerProvider, connectionProvider);
    }

    public static void injectMessageHandler(MavlinkLogger instance, MavlinkContracts.MessageHandler messageHandler) {
        instance.messageHandler = messageHandler;
    }

    public static void injectConnection(MavlinkLogger instance, MavlinkContracts.MavlinkLink connection) {
        instance.connection = connection;
    }

    @Override
    public void injectMembers(MavlinkLogger instance) {
        // Both providers are queried on each call, so each logger gets the values current at that
        // moment; the two setters only assign, so their order does not matter.
        injectMessageHandler(instance, this.messageHandlerProvider.get());
        injectConnection(instance, this.connectionProvider.get());
    }
}
