/*
 * Sets the four injectable public fields of DroneConnectionManager: link, heartbeat sender,
 * channel override sender and string provider. injectMembers pulls one value from each stored
 * provider and hands it to the matching static setter. The static setters are also called directly
 * by DroneConnectionManager_Factory, which supplies its own provider values. The Handler is absent
 * here because it arrives through the constructor.
 */
package com.evmedor.ifdive.data.drone;

import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class DroneConnectionManager_MembersInjector implements MembersInjector<DroneConnectionManager> {
    private final Provider<MavlinkLogger> mavlinkProvider;

    private final Provider<HeartbeatSender> heartbeatSenderProvider;

    private final Provider<ChannelOverrideSender> channelOverrideSenderProvider;

    private final Provider<DroneCallbacks.StringProvider> stringProviderProvider;

    /**
     * Keeps the providers unresolved until injectMembers is called.
     */
    public DroneConnectionManager_MembersInjector(Provider<MavlinkLogger> mavlinkProvider, Provider<HeartbeatSender> heartbeatSenderProvider, Provider<ChannelOverrideSender> channelOverrideSenderProvider, Provider<DroneCallbacks.StringProvider> stringProviderProvider) {
        this.mavlinkProvider = mavlinkProvider;
        this.heartbeatSenderProvider = heartbeatSenderProvider;
        this.channelOverrideSenderProvider = channelOverrideSenderProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    /**
     * Asks each provider for a new value on every call and overwrites any field already set.
     */
    @Override
    public void injectMembers(DroneConnectionManager droneConnectionManager) {
        injectMavlinkConnection(droneConnectionManager, this.mavlinkProvider.get());
        injectHeartbeatSender(droneConnectionManager, this.heartbeatSenderProvider.get());
        injectChannelOverrideSender(droneConnectionManager, this.channelOverrideSenderProvider.get());
        injectStringProvider(droneConnectionManager, this.stringProviderProvider.get());
    }

    /**
     * Static shortcut with the same parameters as the constructor.
     */
    public static MembersInjector<DroneConnectionManager> create(Provider<MavlinkLogger> mavlinkProvider, Provider<HeartbeatSender> heartbeatSenderProvider, Provider<ChannelOverrideSender> channelOverrideSenderProvider, Provider<DroneCallbacks.StringProvider> stringProviderProvider) {
        return new DroneConnectionManager_MembersInjector(mavlinkProvider, heartbeatSenderProvider, channelOverrideSenderProvider, stringProviderProvider);
    }

    /**
     * Each static setter writes one public field and does no null check, so a null argument leaves
     * that field null.
     */
    public static void injectChannelOverrideSender(DroneConnectionManager instance, ChannelOverrideSender channelOverrideSender) {
        instance.channelOverrideSender = channelOverrideSender;
    }

    public static void injectMavlinkConnection(DroneConnectionManager instance, MavlinkLogger mavlinkConnection) {
        instance.mavlinkConnection = mavlinkConnection;
    }

    public static void injectHeartbeatSender(DroneConnectionManager instance, HeartbeatSender heartbeatSender) {
        instance.heartbeatSender = heartbeatSender;
    }

    public static void injectStringProvider(DroneConnectionManager instance, DroneCallbacks.StringProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }
}
