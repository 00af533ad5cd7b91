/*
 * Assigns a HandleSettingFragment's three dependency fields. It does this either from stored
 * Providers through injectMembers, or directly through the static inject methods, which
 * HandleSettingComponentImpl calls with values it has already checked.
 */
package com.evmedor.ifdive.settings.allset.handleSet;

import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class HandleSettingFragment_MembersInjector implements MembersInjector<HandleSettingFragment> {
  private final Provider<DroneConnection> droneRepositoryProvider;

  private final Provider<CameraRepository> cameraManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Keeps the Providers without calling them; values are fetched only when injectMembers runs.
   */
  public HandleSettingFragment_MembersInjector(
      Provider<DroneConnection> droneRepositoryProvider,
      Provider<CameraRepository> cameraManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.droneRepositoryProvider = droneRepositoryProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<HandleSettingFragment> create(
      Provider<DroneConnection> droneRepositoryProvider,
      Provider<CameraRepository> cameraManagerProvider, Provider<EventBus> eventBusProvider) {
    return new HandleSettingFragment_MembersInjector(droneRepositoryProvider, cameraManagerProvider, eventBusProvider);
  }

  /**
   * Writes the field exactly as given, with no null check; HandleSettingComponentImpl checks the
   * value before calling this.
   */
  public static void injectDroneRepository(HandleSettingFragment instance,
      DroneConnection droneRepository) {
    instance.droneRepository = droneRepository;
  }

  public static void injectCameraManager(HandleSettingFragment instance,
      CameraRepository cameraManager) {
    instance.cameraManager = cameraManager;
  }

  public static void injectEventBus(HandleSettingFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @Override
  public void injectMembers(HandleSettingFragment instance) {
    // Every call of injectMembers fetches values from the Providers again rather than reusing
    // earlier ones, in the order drone connection, camera repository, event bus.
    injectDroneRepository(instance, droneRepositoryProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }
}
