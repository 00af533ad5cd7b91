package com.evmedor.ifdive.data.drone;

import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Fills the four public fields of an existing manager. The fields must stay non-private for the
 * static setters below to assign them.
 */
public final class DroneConnectionManager_MembersInjector implements MembersInjector<DroneConnectionManager> {
    private final Provider<MavlinkLogger> mavlinkProvider;

    private final Provider<HeartbeatSender> mavlinkSenderProvider;

    private final Provider<ChannelOverrideSender> mavlinkReceiverProvider;

    private final Provider<DroneCallbacks.StringProvider> listenerProvider;

    public DroneConnectionManager_MembersInjector(Provider<MavlinkLogger> mavlinkProvider, Provider<HeartbeatSender> mavlinkSenderProvider, Provider<ChannelOverrideSender> mavlinkReceiverProvider, Provider<DroneCallbacks.StringProvider> listenerProvider) {
        this.mavlinkProvider = mavlinkProvider;
        this.mavlinkSenderProvider = mavlinkSenderProvider;
        this.mavlinkReceiverProvider = mavlinkReceiverProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public void injectMembers(DroneConnectionManager droneConnectionManager) {
        injectMavlinkConnection(droneConnectionManager, this.mavlinkProvider.get());
        injectMavlinkSender(droneConnectionManager, this.mavlinkSenderProvider.get());
        injectMavlinkReceiver(droneConnectionManager, this.mavlinkReceiverProvider.get());
        injectListener(droneConnectionManager, this.listenerProvider.get());
    }

    public static MembersInjector<DroneConnectionManager> create(Provider<MavlinkLogger> mavlinkProvider, Provider<HeartbeatSender> mavlinkSenderProvider, Provider<ChannelOverrideSender> mavlinkReceiverProvider, Provider<DroneCallbacks.StringProvider> listenerProvider) {
        return new DroneConnectionManager_MembersInjector(mavlinkProvider, mavlinkSenderProvider, mavlinkReceiverProvider, listenerProvider);
    }

    public static void injectMavlinkReceiver(DroneConnectionManager instance, ChannelOverrideSender mavlinkReceiver) {
        instance.mavlinkReceiver = mavlinkReceiver;
    }

    public static void injectMavlinkConnection(DroneConnectionManager instance, MavlinkLogger mavlinkConnection) {
        instance.mavlinkConnection = mavlinkConnection;
    }

    public static void injectMavlinkSender(DroneConnectionManager instance, HeartbeatSender mavlinkSender) {
        instance.mavlinkSender = mavlinkSender;
    }

    /**
     * Despite the method name, this writes the droneFactory field.
     */
    public static void injectListener(DroneConnectionManager instance, DroneCallbacks.StringProvider listener) {
        instance.droneFactory = listener;
    }
}
