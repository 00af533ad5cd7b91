/*
 * Assigns the five dependencies of a BoxHomeFragment straight into its fields. injectMembers takes
 * one value from each Provider held since construction and passes it to the matching static inject
 * method, in the order drone connection, event bus, camera repository, boat connection, camera
 * API. The static methods need no instance of this class, so another component can supply values
 * from its own source, as DaggerBoxComponent does. Because other classes write these fields
 * directly, the fragment's fields must not be private.
 */
package com.evmedor.ifdive.box;

import com.evmedor.ifdive.boatconnection.BoatConnectionManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import com.evmedor.ifdive.common.CameraApi;
import org.greenrobot.eventbus.EventBus;
import dagger.MembersInjector;

public final class BoxHomeFragmentMembersInjector implements MembersInjector<BoxHomeFragment> {
    private final Provider<DroneConnection> droneRepositoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<CameraRepository> cameraRepositoryProvider;
    private final Provider<BoatConnectionManager> boatConnectionProvider;
    private final Provider<CameraApi> cameraApiProvider;

    /**
     * Only stores the five providers; no value is fetched until injectMembers runs.
     */
    public BoxHomeFragmentMembersInjector(
            Provider<DroneConnection> droneRepositoryProvider,
            Provider<EventBus> eventBusProvider,
            Provider<CameraRepository> cameraRepositoryProvider,
            Provider<BoatConnectionManager> boatConnectionProvider,
            Provider<CameraApi> cameraApiProvider) {
        this.droneRepositoryProvider = droneRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.cameraRepositoryProvider = cameraRepositoryProvider;
        this.boatConnectionProvider = boatConnectionProvider;
        this.cameraApiProvider = cameraApiProvider;
    }

    /**
     * Static factory equivalent to the constructor, returned as the MembersInjector interface
     * type.
     */
    public static MembersInjector<BoxHomeFragment> create(
            Provider<DroneConnection> droneRepositoryProvider,
            Provider<EventBus> eventBusProvider,
            Provider<CameraRepository> cameraRepositoryProvider,
            Provider<BoatConnectionManager> boatConnectionProvider,
            Provider<CameraApi> cameraApiProvider) {
        return new BoxHomeFragmentMembersInjector(
            droneRepositoryProvider,
            eventBusProvider,
            cameraRepositoryProvider,
            boatConnectionProvider,
            cameraApiProvider);
    }

    public static void injectCameraRepository(
            BoxHomeFragment instance, CameraRepository cameraRepository) {
        instance.cameraRepository = cameraRepository;
    }

    /**
     * The parameter is named for a repository, but the value goes into the fragment's droneManager
     * field.
     */
    public static void injectDroneRepository(
            BoxHomeFragment instance, DroneConnection droneRepository) {
        instance.droneManager = droneRepository;
    }

    public static void injectEventBus(BoxHomeFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectBoatConnection(
            BoxHomeFragment instance, BoatConnectionManager boatConnection) {
        instance.boatConnection = boatConnection;
    }

    public static void injectCameraApi(BoxHomeFragment instance, CameraApi cameraApi) {
        instance.cameraApi = cameraApi;
    }

    @Override
    public void injectMembers(BoxHomeFragment instance) {
        // Each call asks every provider for a value again, so whether two fragments share an
        // instance depends on each provider's binding, not on this class.
        injectDroneRepository(instance, droneRepositoryProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectCameraRepository(instance, cameraRepositoryProvider.get());
        injectBoatConnection(instance, boatConnectionProvider.get());
        injectCameraApi(instance, cameraApiProvider.get());
    }
}
