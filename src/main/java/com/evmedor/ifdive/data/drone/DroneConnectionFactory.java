package com.evmedor.ifdive.data.drone;

import android.os.Handler;

import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the connection by constructor first, then field injection. The injected fields are null
 * until get() returns, so the constructor must not use them.
 */
public final class DroneConnectionFactory implements Factory<DroneConnection> {
    private final Provider<Handler> handlerProvider;

    private final Provider<MavlinkLogger> linkProvider;

    private final Provider<HeartbeatSender> linkSenderProvider;

    private final Provider<ChannelOverrideSender> sessionProvider;

    private final Provider<DroneCallbacks.StringProvider> stringProvider;

    public DroneConnectionFactory(Provider<Handler> handlerProvider, Provider<MavlinkLogger> linkProvider, Provider<HeartbeatSender> linkSenderProvider, Provider<ChannelOverrideSender> sessionProvider, Provider<DroneCallbacks.StringProvider> stringProvider) {
        this.handlerProvider = handlerProvider;
        this.linkProvider = linkProvider;
        this.linkSenderProvider = linkSenderProvider;
        this.sessionProvider = sessionProvider;
        this.stringProvider = stringProvider;
    }

    public static DroneConnectionFactory create(Provider<Handler> handlerProvider, Provider<MavlinkLogger> linkProvider, Provider<HeartbeatSender> linkSenderProvider, Provider<ChannelOverrideSender> sessionProvider, Provider<DroneCallbacks.StringProvider> stringProvider) {
        return new DroneConnectionFactory(handlerProvider, linkProvider, linkSenderProvider, sessionProvider, stringProvider);
    }

    /**
     * Sets only the handler. The four injected fields are still null here.
     */
    public static DroneConnection newInstance(Handler handler) {
        return new DroneConnection(handler);
    }

    @Override
    public DroneConnection get() {
        // Each call makes a new instance and pulls a fresh value from every provider. Any
        // single-instance guarantee comes from whatever caches this result, not from this factory.
        DroneConnection instance = newInstance(this.handlerProvider.get());
        DroneConnectionMembersInjector.injectLink(instance, this.linkProvider.get());
        DroneConnectionMembersInjector.injectLinkSender(instance, this.linkSenderProvider.get());
        DroneConnectionMembersInjector.injectSession(instance, this.sessionProvider.get());
        DroneConnectionMembersInjector.injectStringProvider(instance, this.stringProvider.get());
        return instance;
    }
}
