/*
 * Fills the calibration fragment's drone connection and event bus fields. It can work as an
 * instance holding two providers or through its static helpers, which the Dagger component calls
 * directly.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet;

import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class CalibrationSettingFragment_MembersInjector implements MembersInjector<CalibrationSettingFragment> {
    private final Provider<DroneConnection> droneSessionProvider;

    private final Provider<EventBus> eventBusProvider;

    public CalibrationSettingFragment_MembersInjector(Provider<DroneConnection> droneSessionProvider,
                                              Provider<EventBus> eventBusProvider) {
        this.droneSessionProvider = droneSessionProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<CalibrationSettingFragment> create(Provider<DroneConnection> droneSessionProvider,
                                                             Provider<EventBus> eventBusProvider) {
        return new CalibrationSettingFragment_MembersInjector(droneSessionProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(CalibrationSettingFragment instance) {
        // Each call asks both providers again, so the objects injected depend on the providers'
        // own scoping; the fields are assigned directly, so they cannot be private on the
        // fragment.
        injectDroneSession(instance, droneSessionProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectDroneSession(CalibrationSettingFragment instance,
                                          DroneConnection drone) {
        // Writes the connection into the fragment's drone field, whatever the method name
        // suggests.
        instance.drone = drone;
    }

    public static void injectEventBus(CalibrationSettingFragment instance,
                                      EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
