/*
 * Assigns OriSensorValSettingFragment's three injected fields, either from three Providers through
 * injectMembers or directly through the static setters. DaggerOriSensorValSettingComponent calls
 * only the static setters, passing values it has already fetched from AppComponent. An instance
 * built by create fetches a fresh value from each Provider on every injectMembers call.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet.originalSensorValue;

import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.evmedor.ifdive.data.camera.CameraRepository;

import org.greenrobot.eventbus.EventBus;

public final class OriSensorValSettingFragment_MembersInjector implements MembersInjector<OriSensorValSettingFragment> {
  private final Provider<DroneConnection> droneConnectionProvider;

  private final Provider<CameraRepository> cameraRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public OriSensorValSettingFragment_MembersInjector(
      Provider<DroneConnection> droneConnectionProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.droneConnectionProvider = droneConnectionProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<OriSensorValSettingFragment> create(
      Provider<DroneConnection> droneConnectionProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new OriSensorValSettingFragment_MembersInjector(droneConnectionProvider, cameraRepositoryProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(OriSensorValSettingFragment instance) {
    // Fields are set in a fixed order: drone connection, camera repository, then event bus. A
    // Provider that throws leaves the later fields unset.
    injectDroneConnection(instance, droneConnectionProvider.get());
    injectCameraRepository(instance, cameraRepositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The static setters write straight into the public fields with no null check, so a null
   * argument is stored as is.
   */
  public static void injectDroneConnection(OriSensorValSettingFragment instance,
      DroneConnection droneConnection) {
    instance.droneConnection = droneConnection;
  }

  public static void injectCameraRepository(OriSensorValSettingFragment instance,
      CameraRepository cameraRepository) {
    instance.cameraRepository = cameraRepository;
  }

  public static void injectEventBus(OriSensorValSettingFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
