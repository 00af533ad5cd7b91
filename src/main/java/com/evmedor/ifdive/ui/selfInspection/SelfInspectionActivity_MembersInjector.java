/*
 * Assigns a SelfInspectionActivity's drone connection, event bus and camera repository fields. An
 * instance holds three providers and pulls one value from each on every injectMembers call. The
 * static inject methods let a caller such as the component pass ready values directly, bypassing
 * providers. The activity fields must be reachable from this package, because they are set by
 * plain assignment.
 */
package com.evmedor.ifdive.ui.selfInspection;

import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class SelfInspectionActivity_MembersInjector implements MembersInjector<SelfInspectionActivity> {
  /**
   * Neither the constructor nor create checks the providers for null, so a null provider fails
   * only when injectMembers calls get on it.
   */
  private final Provider<DroneConnection> droneManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CameraRepository> cameraManagerProvider;

  public SelfInspectionActivity_MembersInjector(Provider<DroneConnection> droneManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CameraRepository> cameraManagerProvider) {
    this.droneManagerProvider = droneManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.cameraManagerProvider = cameraManagerProvider;
  }

  public static MembersInjector<SelfInspectionActivity> create(
      Provider<DroneConnection> droneManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<CameraRepository> cameraManagerProvider) {
    return new SelfInspectionActivity_MembersInjector(droneManagerProvider, eventBusProvider, cameraManagerProvider);
  }

  @Override
  public void injectMembers(SelfInspectionActivity instance) {
    // get is called afresh for each injection, so whether two activities share an instance depends
    // on the provider; if a later get throws, fields set before it stay set.
    injectDroneManager(instance, droneManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
  }

  /**
   * Plain field write with no null check; the component checks values before calling these
   * setters.
   */
  public static void injectDroneManager(SelfInspectionActivity instance, DroneConnection droneManager) {
    instance.droneManager = droneManager;
  }

  public static void injectEventBus(SelfInspectionActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCameraManager(SelfInspectionActivity instance,
      CameraRepository cameraManager) {
    instance.cameraManager = cameraManager;
  }
}
