/*
 * Fills four HomeFragment fields: the drone connection, the event bus, the camera repository and
 * the camera API. injectMembers() pulls one value from each Provider in a fixed order and hands it
 * to the matching static setter. HomeFragmentComponentImpl calls those static setters directly
 * with AppComponent values and does not use the providers. The setters write the fields directly,
 * so those fields must not be private.
 */
package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.common.CameraApi;

import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DroneConnection> droneManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CameraRepository> cameraManagerProvider;

  private final Provider<CameraApi> repositoryProvider;

  public HomeFragment_MembersInjector(Provider<DroneConnection> droneManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<CameraRepository> cameraManagerProvider,
      Provider<CameraApi> repositoryProvider) {
    this.droneManagerProvider = droneManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DroneConnection> droneManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<CameraRepository> cameraManagerProvider,
      Provider<CameraApi> repositoryProvider) {
    return new HomeFragment_MembersInjector(droneManagerProvider, eventBusProvider, cameraManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The providers are read only here, at injection time, never when the injector is created.
    injectDroneManager(instance, droneManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Setter and field names differ. droneManager lands in droneRepository, and injectRepository
   * below stores the CameraApi in connectionClient.
   */
  public static void injectDroneManager(HomeFragment instance, DroneConnection droneManager) {
    instance.droneRepository = droneManager;
  }

  public static void injectEventBus(HomeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCameraManager(HomeFragment instance, CameraRepository cameraManager) {
    instance.cameraManager = cameraManager;
  }

  public static void injectRepository(HomeFragment instance, CameraApi repository) {
    instance.connectionClient = repository;
  }
}
