/*
 * Fills DroneConnection's four public injected fields. injectMembers takes them from the stored
 * providers, and DroneConnectionFactory calls the static methods one at a time. The fields are
 * assigned after construction, so DroneConnection's constructor and field initializers cannot use
 * these dependencies.
 */
package com.evmedor.ifdive.data.drone;

import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DroneConnectionMembersInjector implements MembersInjector<DroneConnection> {
    private final Provider<MavlinkLogger> mavlinkLoggerProvider;

    private final Provider<HeartbeatSender> heartbeatSenderProvider;

    private final Provider<ChannelOverrideSender> channelOverrideSenderProvider;

    private final Provider<DroneCallbacks.StringProvider> stringProvider;

    /**
     * Keeps the providers without calling them; they are resolved on each injectMembers call.
     */
    public DroneConnectionMembersInjector(Provider<MavlinkLogger> mavlinkLoggerProvider, Provider<HeartbeatSender> heartbeatSenderProvider, Provider<ChannelOverrideSender> channelOverrideSenderProvider, Provider<DroneCallbacks.StringProvider> stringProvider) {
        this.mavlinkLoggerProvider = mavlinkLoggerProvider;
        this.heartbeatSenderProvider = heartbeatSenderProvider;
        this.channelOverrideSenderProvider = channelOverrideSenderProvider;
        this.stringProvider = stringProvider;
    }

    public static MembersInjector<DroneConnection> create(Provider<MavlinkLogger> mavlinkLoggerProvider, Provider<HeartbeatSender> heartbeatSenderProvider, Provider<ChannelOverrideSender> channelOverrideSenderProvider, Provider<DroneCallbacks.StringProvider> stringProvider) {
        return new DroneConnectionMembersInjector(mavlinkLoggerProvider, heartbeatSenderProvider, channelOverrideSenderProvider, stringProvider);
    }

    /**
     * Each static method is a plain field write with no null check. A null argument leaves the
     * connection with a null dependency that its link callbacks later use.
     */
    public static void injectChannelOverrideSender(DroneConnection instance, ChannelOverrideSender channelOverrideSender) {
        instance.channelOverrideSender = channelOverrideSender;
    }

    public static void injectMavlinkLogger(DroneConnection instance, MavlinkLogger mavlinkLogger) {
        instance.mavlinkLogger = mavlinkLogger;
    }

    public static void injectHeartbeatSender(DroneConnection instance, HeartbeatSender heartbeatSender) {
        instance.heartbeatSender = heartbeatSender;
    }

    public static void injectStringProvider(DroneConnection instance, DroneCallbacks.StringProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }

    @Override
    public void injectMembers(DroneConnection instance) {
        injectMavlinkLogger(instance, this.mavlinkLoggerProvider.get());
        injectHeartbeatSender(instance, this.heartbeatSenderProvider.get());
        injectChannelOverrideSender(instance, this.channelOverrideSenderProvider.get());
        injectStringProvider(instance, this.stringProvider.get());
    }
}
