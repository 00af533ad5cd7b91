/*
 * Builds a DroneConnection in two steps. The handler from its provider goes to the constructor,
 * then the four field dependencies are assigned through DroneConnectionMembersInjector's static
 * methods. get caches nothing, so each call builds and wires a new instance.
 */
package com.evmedor.ifdive.data.drone;

import android.os.Handler;

import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DroneConnectionFactory implements Factory<DroneConnection> {
    private final Provider<Handler> handlerProvider;

    private final Provider<MavlinkLogger> mavlinkLoggerProvider;

    private final Provider<HeartbeatSender> heartbeatSenderProvider;

    private final Provider<ChannelOverrideSender> channelOverrideSenderProvider;

    private final Provider<DroneCallbacks.StringProvider> stringProvider;

    /**
     * Stores the providers only; none of them is called until get runs.
     */
    public DroneConnectionFactory(Provider<Handler> handlerProvider, Provider<MavlinkLogger> mavlinkLoggerProvider, Provider<HeartbeatSender> heartbeatSenderProvider, Provider<ChannelOverrideSender> channelOverrideSenderProvider, Provider<DroneCallbacks.StringProvider> stringProvider) {
        this.handlerProvider = handlerProvider;
        this.mavlinkLoggerProvider = mavlinkLoggerProvider;
        this.heartbeatSenderProvider = heartbeatSenderProvider;
        this.channelOverrideSenderProvider = channelOverrideSenderProvider;
        this.stringProvider = stringProvider;
    }

    public static DroneConnectionFactory create(Provider<Handler> handlerProvider, Provider<MavlinkLogger> mavlinkLoggerProvider, Provider<HeartbeatSender> heartbeatSenderProvider, Provider<ChannelOverrideSender> channelOverrideSenderProvider, Provider<DroneCallbacks.StringProvider> stringProvider) {
        return new DroneConnectionFactory(handlerProvider, mavlinkLoggerProvider, heartbeatSenderProvider, channelOverrideSenderProvider, stringProvider);
    }

    /**
     * Skips field injection: the returned instance has null mavlinkLogger, senders and
     * stringProvider until they are injected.
     */
    public static DroneConnection newInstance(Handler handler) {
        return new DroneConnection(handler);
    }

    @Override
    public DroneConnection get() {
        // The constructor runs first, so checkHandler exists before any injected field is set. The
        // link callbacks and heartbeatChecker must not run until the four calls below have
        // finished.
        DroneConnection instance = newInstance(this.handlerProvider.get());
        DroneConnectionMembersInjector.injectMavlinkLogger(instance, this.mavlinkLoggerProvider.get());
        DroneConnectionMembersInjector.injectHeartbeatSender(instance, this.heartbeatSenderProvider.get());
        DroneConnectionMembersInjector.injectChannelOverrideSender(instance, this.channelOverrideSenderProvider.get());
        DroneConnectionMembersInjector.injectStringProvider(instance, this.stringProvider.get());
        return instance;
    }
}
