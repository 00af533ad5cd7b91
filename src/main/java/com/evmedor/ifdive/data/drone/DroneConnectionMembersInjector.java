package com.evmedor.ifdive.data.drone;

import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DroneConnectionMembersInjector implements MembersInjector<DroneConnection> {
    private final Provider<MavlinkLogger> linkProvider;

    private final Provider<HeartbeatSender> linkSenderProvider;

    private final Provider<ChannelOverrideSender> sessionProvider;

    private final Provider<DroneCallbacks.StringProvider> stringProvider;

    public DroneConnectionMembersInjector(Provider<MavlinkLogger> linkProvider, Provider<HeartbeatSender> linkSenderProvider, Provider<ChannelOverrideSender> sessionProvider, Provider<DroneCallbacks.StringProvider> stringProvider) {
        this.linkProvider = linkProvider;
        this.linkSenderProvider = linkSenderProvider;
        this.sessionProvider = sessionProvider;
        this.stringProvider = stringProvider;
    }

    public static MembersInjector<DroneConnection> create(Provider<MavlinkLogger> linkProvider, Provider<HeartbeatSender> linkSenderProvider, Provider<ChannelOverrideSender> sessionProvider, Provider<DroneCallbacks.StringProvider> stringProvider) {
        return new DroneConnectionMembersInjector(linkProvider, linkSenderProvider, sessionProvider, stringProvider);
    }

    /**
     * The method names do not match the field names. injectSession sets channelOverrideSender,
     * injectLink sets mavlinkLogger, and injectLinkSender sets heartbeatSender.
     */
    public static void injectSession(DroneConnection instance, ChannelOverrideSender sessionProvider) {
        instance.channelOverrideSender = sessionProvider;
    }

    public static void injectLink(DroneConnection instance, MavlinkLogger linkProvider) {
        instance.mavlinkLogger = linkProvider;
    }

    public static void injectLinkSender(DroneConnection instance, HeartbeatSender linkSenderProvider) {
        instance.heartbeatSender = linkSenderProvider;
    }

    public static void injectStringProvider(DroneConnection instance, DroneCallbacks.StringProvider stringProvider2) {
        instance.stringProvider = stringProvider2;
    }

    @Override
    public void injectMembers(DroneConnection instance) {
        injectLink(instance, this.linkProvider.get());
        injectLinkSender(instance, this.linkSenderProvider.get());
        injectSession(instance, this.sessionProvider.get());
        injectStringProvider(instance, this.stringProvider.get());
    }
}
