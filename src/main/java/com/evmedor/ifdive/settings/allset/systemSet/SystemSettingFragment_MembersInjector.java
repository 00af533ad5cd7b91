/*
 * Assigns a SystemSettingFragment's droneManager, cameraManager and eventBus fields. Callers
 * either use injectMembers, which reads from the providers given at construction, or call the
 * static inject methods directly, as DaggerSystemSettingComponent does. The static methods write
 * whatever value they are given, without checks.
 */
package com.evmedor.ifdive.settings.allset.systemSet;

import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class SystemSettingFragment_MembersInjector implements MembersInjector<SystemSettingFragment> {
  private final Provider<DroneConnection> droneManagerProvider;

  private final Provider<CameraRepository> cameraManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public SystemSettingFragment_MembersInjector(Provider<DroneConnection> droneManagerProvider,
      Provider<CameraRepository> cameraManagerProvider, Provider<EventBus> eventBusProvider) {
    this.droneManagerProvider = droneManagerProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SystemSettingFragment> create(
      Provider<DroneConnection> droneManagerProvider,
      Provider<CameraRepository> cameraManagerProvider, Provider<EventBus> eventBusProvider) {
    return new SystemSettingFragment_MembersInjector(droneManagerProvider, cameraManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SystemSettingFragment instance) {
    // Calls each provider's get() once per injection, so the fragment receives whatever instance
    // the provider yields at that moment, in the order drone, camera, event bus.
    injectDroneManager(instance, droneManagerProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private, and a null argument is stored as
   * is.
   */
  public static void injectDroneManager(SystemSettingFragment instance, DroneConnection droneManager) {
    instance.droneManager = droneManager;
  }

  public static void injectCameraManager(SystemSettingFragment instance,
      CameraRepository cameraManager) {
    instance.cameraManager = cameraManager;
  }

  public static void injectEventBus(SystemSettingFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
