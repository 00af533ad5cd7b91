/*
 * Builds a DroneConnectionManager in two steps. The Handler goes to the constructor, and the link,
 * both senders and the string provider are then set as fields through the static methods of
 * DroneConnectionManager_MembersInjector. Each get call creates a new instance and asks every
 * provider for a value. newInstance skips the field step, so its result has null injected fields
 * until they are set some other way.
 */
package com.evmedor.ifdive.data.drone;

import android.os.Handler;

import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DroneConnectionManager_Factory implements Factory<DroneConnectionManager> {
    private final Provider<Handler> handlerProvider;

    private final Provider<MavlinkLogger> mavlinkProvider;

    private final Provider<HeartbeatSender> heartbeatSenderProvider;

    private final Provider<ChannelOverrideSender> channelOverrideSenderProvider;

    private final Provider<DroneCallbacks.StringProvider> stringProviderProvider;

    /**
     * Stores the five providers without calling them, so nothing is resolved until get runs.
     */
    public DroneConnectionManager_Factory(Provider<Handler> handlerProvider, Provider<MavlinkLogger> mavlinkProvider, Provider<HeartbeatSender> heartbeatSenderProvider, Provider<ChannelOverrideSender> channelOverrideSenderProvider, Provider<DroneCallbacks.StringProvider> stringProviderProvider) {
        this.handlerProvider = handlerProvider;
        this.mavlinkProvider = mavlinkProvider;
        this.heartbeatSenderProvider = heartbeatSenderProvider;
        this.channelOverrideSenderProvider = channelOverrideSenderProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    /**
     * Static shortcut with the same parameters as the constructor.
     */
    public static DroneConnectionManager_Factory create(Provider<Handler> handlerProvider, Provider<MavlinkLogger> mavlinkProvider, Provider<HeartbeatSender> heartbeatSenderProvider, Provider<ChannelOverrideSender> channelOverrideSenderProvider, Provider<DroneCallbacks.StringProvider> stringProviderProvider) {
        return new DroneConnectionManager_Factory(handlerProvider, mavlinkProvider, heartbeatSenderProvider, channelOverrideSenderProvider, stringProviderProvider);
    }

    /**
     * Fills only the constructor argument: mavlinkConnection, both senders and stringProvider stay
     * null.
     */
    public static DroneConnectionManager newInstance(Handler handler) {
        return new DroneConnectionManager(handler);
    }

    /**
     * Fields are set in the order link, heartbeat sender, channel sender and string provider, and
     * always after the constructor has run.
     */
    @Override
    public DroneConnectionManager get() {
        DroneConnectionManager instance = new DroneConnectionManager(this.handlerProvider.get());
        DroneConnectionManager_MembersInjector.injectMavlinkConnection(instance, this.mavlinkProvider.get());
        DroneConnectionManager_MembersInjector.injectHeartbeatSender(instance, this.heartbeatSenderProvider.get());
        DroneConnectionManager_MembersInjector.injectChannelOverrideSender(instance, this.channelOverrideSenderProvider.get());
        DroneConnectionManager_MembersInjector.injectStringProvider(instance, this.stringProviderProvider.get());
        return instance;
    }
}
