package com.evmedor.ifdive.box;

import com.evmedor.ifdive.boatconnection.BoatConnectionManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import com.evmedor.ifdive.common.CameraApi;
import org.greenrobot.eventbus.EventBus;
import dagger.MembersInjector;

/**
 * Fills the five injected fields of a BoxHomeFragment from providers. It keeps no state besides
 * the providers themselves.
 */
public final class BoxHomeFragmentMembersInjector implements MembersInjector<BoxHomeFragment> {
    private final Provider<DroneConnection> droneRepositoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<CameraRepository> cameraRepositoryProvider;
    private final Provider<BoatConnectionManager> boatConnectionProvider;
    private final Provider<CameraApi> configProvider;

    public BoxHomeFragmentMembersInjector(
            Provider<DroneConnection> droneRepositoryProvider,
            Provider<EventBus> eventBusProvider,
            Provider<CameraRepository> cameraRepositoryProvider,
            Provider<BoatConnectionManager> boatConnectionProvider,
            Provider<CameraApi> configProvider) {
        this.droneRepositoryProvider = droneRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.cameraRepositoryProvider = cameraRepositoryProvider;
        this.boatConnectionProvider = boatConnectionProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<BoxHomeFragment> create(
            Provider<DroneConnection> droneRepositoryProvider,
            Provider<EventBus> eventBusProvider,
            Provider<CameraRepository> cameraRepositoryProvider,
            Provider<BoatConnectionManager> boatConnectionProvider,
            Provider<CameraApi> configProvider) {
        return new BoxHomeFragmentMembersInjector(
            droneRepositoryProvider,
            eventBusProvider,
            cameraRepositoryProvider,
            boatConnectionProvider,
            configProvider);
    }

    /**
     * These static setters let a component set one field without building this injector. Each one
     * overwrites the field, null included.
     */
    public static void injectCameraRepository(
            BoxHomeFragment instance, CameraRepository cameraRepository) {
        instance.cameraRepository = cameraRepository;
    }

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

    /**
     * The CameraApi value is stored in the fragment field named configProvider.
     */
    public static void injectConfig(BoxHomeFragment instance, CameraApi config) {
        instance.configProvider = config;
    }

    @Override
    public void injectMembers(BoxHomeFragment instance) {
        injectDroneRepository(instance, droneRepositoryProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectCameraRepository(instance, cameraRepositoryProvider.get());
        injectBoatConnection(instance, boatConnectionProvider.get());
        injectConfig(instance, configProvider.get());
    }
}
