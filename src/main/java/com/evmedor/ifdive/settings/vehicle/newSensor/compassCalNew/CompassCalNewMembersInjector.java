/*
 * Fills a CompassCalNewActivity's drone connection and event bus fields. injectMembers takes one
 * value from each provider, drone connection first and then event bus, and passes each to a static
 * setter that writes the field directly. DaggerCompassCalNewComponent calls those static setters
 * itself, with values taken from AppComponent, and never builds an instance of this class.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCalNew;

import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
        "unchecked"
})
public final class CompassCalNewMembersInjector
        implements MembersInjector<CompassCalNewActivity> {
    private final Provider<DroneConnection> dataManagerProvider;
    private final Provider<EventBus> eventBusProvider;

    // The providers are stored unresolved, so get runs only inside injectMembers, and each
    // injection asks the provider again.
    public CompassCalNewMembersInjector(Provider<DroneConnection> dataManagerProvider, Provider<EventBus> eventBusProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<CompassCalNewActivity> create(Provider<DroneConnection> dataManagerProvider, Provider<EventBus> eventBusProvider) {
        return new CompassCalNewMembersInjector(dataManagerProvider, eventBusProvider);
    }

    // Static, so the component can inject without building this class. It writes the field
    // directly, so droneConnection must stay visible to this package.
    public static void injectDroneDataManager(CompassCalNewActivity instance, DroneConnection droneManager) {
        instance.droneConnection = droneManager;
    }

    public static void injectEventBus(CompassCalNewActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    @Override
    public void injectMembers(CompassCalNewActivity instance) {
        injectDroneDataManager(instance, dataManagerProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }
}
