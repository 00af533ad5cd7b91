/*
 * Dagger factory for HeartbeatSender: each get asks both providers for values and builds a new
 * sender from them. The frequency arrives as a boxed Integer and is unboxed, so a provider
 * returning null would throw a NullPointerException.
 */
package com.evmedor.ifdive.data.drone.mavlink;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HeartbeatSenderFactory implements Factory<HeartbeatSender> {
    private final Provider<MavlinkContracts.MavlinkLink> connectionProvider;

    private final Provider<Integer> frequencyProvider;

    public HeartbeatSenderFactory(Provider<MavlinkContracts.MavlinkLink> connectionProvider, Provider<Integer> frequencyProvider) {
        this.connectionProvider = connectionProvider;
        this.frequencyProvider = frequencyProvider;
    }

    public static HeartbeatSenderFactory create(Provider<MavlinkContracts.MavlinkLink> connectionProvider, Provider<Integer> frequencyProvider) {
        return new HeartbeatSenderFactory(connectionProvider, frequencyProvider);
    }

    public static HeartbeatSender newInstance(MavlinkContracts.MavlinkLink connection, int frequencyHz) {
        return new HeartbeatSender(connection, frequencyHz);
    }

    @Override
    public HeartbeatSender get() {
        // Providers are read on every call rather than once in the constructor, so each sender
        // gets the values current at that moment.
        return newInstance(this.connectionProvider.get(), this.frequencyProvider.get().intValue());
    }
}
