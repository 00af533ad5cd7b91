package com.evmedor.ifdive.data.drone;

import android.os.Handler;

import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new manager and does not cache it.
 */
public final class DroneConnectionManager_Factory implements Factory<DroneConnectionManager> {
    private final Provider<Handler> handlerProvider;

    private final Provider<MavlinkLogger> mavlinkProvider;

    private final Provider<HeartbeatSender> mavlinkSenderProvider;

    private final Provider<ChannelOverrideSender> mavlinkReceiverProvider;

    private final Provider<DroneCallbacks.StringProvider> listenerProvider;

    public DroneConnectionManager_Factory(Provider<Handler> handlerProvider, Provider<MavlinkLogger> mavlinkProvider, Provider<HeartbeatSender> mavlinkSenderProvider, Provider<ChannelOverrideSender> mavlinkReceiverProvider, Provider<DroneCallbacks.StringProvider> listenerProvider) {
        this.handlerProvider = handlerProvider;
        this.mavlinkProvider = mavlinkProvider;
        this.mavlinkSenderProvider = mavlinkSenderProvider;
        this.mavlinkReceiverProvider = mavlinkReceiverProvider;
        this.listenerProvider = listenerProvider;
    }

    public static DroneConnectionManager_Factory create(Provider<Handler> handlerProvider, Provider<MavlinkLogger> mavlinkProvider, Provider<HeartbeatSender> mavlinkSenderProvider, Provider<ChannelOverrideSender> mavlinkReceiverProvider, Provider<DroneCallbacks.StringProvider> listenerProvider) {
        return new DroneConnectionManager_Factory(handlerProvider, mavlinkProvider, mavlinkSenderProvider, mavlinkReceiverProvider, listenerProvider);
    }

    /**
     * Builds with the handler only, so the four injected fields stay null until they are set.
     */
    public static DroneConnectionManager newInstance(Handler handler) {
        return new DroneConnectionManager(handler);
    }

    @Override
    public DroneConnectionManager get() {
        // Constructor injection runs first, then the four fields are set. The fields are therefore
        // null inside the constructor and must not be used there.
        DroneConnectionManager instance = new DroneConnectionManager(this.handlerProvider.get());
        DroneConnectionManager_MembersInjector.injectMavlinkConnection(instance, this.mavlinkProvider.get());
        DroneConnectionManager_MembersInjector.injectMavlinkSender(instance, this.mavlinkSenderProvider.get());
        DroneConnectionManager_MembersInjector.injectMavlinkReceiver(instance, this.mavlinkReceiverProvider.get());
        // The StringProvider, named listener here, lands in the droneFactory field.
        DroneConnectionManager_MembersInjector.injectListener(instance, this.listenerProvider.get());
        return instance;
    }
}
