/*
 * Assigns the activity's two injected fields, drone and eventBus, from providers. injectMembers
 * takes one instance from each provider per call. The static injectDrone and injectEventBus
 * helpers only set the public fields and need no instance of this class, which is how
 * DaggerCompassCalComponent uses them.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCal;

import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class CompassCalActivity_MembersInjector implements MembersInjector<CompassCalActivity> {
    private final Provider<DroneConnection> droneProvider;

    private final Provider<EventBus> eventBusProvider;

    public CompassCalActivity_MembersInjector(Provider<DroneConnection> droneProvider, Provider<EventBus> eventBusProvider) {
        this.droneProvider = droneProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<CompassCalActivity> create(Provider<DroneConnection> droneProvider, Provider<EventBus> eventBusProvider) {
        return new CompassCalActivity_MembersInjector(droneProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(CompassCalActivity instance) {
        // The providers are queried on every injection, so each call gets whatever instance the
        // provider hands out at that moment.
        injectDrone(instance, droneProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectDrone(CompassCalActivity instance, DroneConnection drone) {
        instance.drone = drone;
    }

    public static void injectEventBus(CompassCalActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
