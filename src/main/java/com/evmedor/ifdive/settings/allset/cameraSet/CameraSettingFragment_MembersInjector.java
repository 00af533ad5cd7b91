/*
 * Fills CameraSettingFragment's four injected fields: a DroneConnection, a CameraRepository, an
 * EventBus and a CameraApi. Either an instance built by create pulls one value from each Provider
 * per injectMembers call, or callers set the fields directly through the static setters. The
 * setters store each value straight into the matching fragment field without checking it.
 */
package com.evmedor.ifdive.settings.allset.cameraSet;

import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.evmedor.ifdive.data.camera.CameraRepository;

import com.evmedor.ifdive.common.CameraApi;

import org.greenrobot.eventbus.EventBus;

public final class CameraSettingFragment_MembersInjector implements MembersInjector<CameraSettingFragment> {
  private final Provider<DroneConnection> droneConnectionProvider;

  private final Provider<CameraRepository> cameraRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CameraApi> cameraApiProvider;

  public CameraSettingFragment_MembersInjector(Provider<DroneConnection> droneConnectionProvider,
      Provider<CameraRepository> cameraRepositoryProvider, Provider<EventBus> eventBusProvider,
      Provider<CameraApi> cameraApiProvider) {
    this.droneConnectionProvider = droneConnectionProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.cameraApiProvider = cameraApiProvider;
  }

  public static MembersInjector<CameraSettingFragment> create(
      Provider<DroneConnection> droneConnectionProvider,
      Provider<CameraRepository> cameraRepositoryProvider, Provider<EventBus> eventBusProvider,
      Provider<CameraApi> cameraApiProvider) {
    return new CameraSettingFragment_MembersInjector(droneConnectionProvider, cameraRepositoryProvider, eventBusProvider, cameraApiProvider);
  }

  @Override
  public void injectMembers(CameraSettingFragment instance) {
    // Fields are set in the order drone, camera repository, event bus, camera API. A Provider that
    // throws partway leaves the remaining fields unset.
    injectDroneRepository(instance, droneConnectionProvider.get());
    injectCameraRepository(instance, cameraRepositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectCameraConnector(instance, cameraApiProvider.get());
  }

  /**
   * The DroneConnection value is stored in the fragment's droneRepository field, so this setter
   * and that field name must change together.
   */
  public static void injectDroneRepository(CameraSettingFragment instance,
      DroneConnection droneRepository) {
    instance.droneRepository = droneRepository;
  }

  public static void injectCameraRepository(CameraSettingFragment instance,
      CameraRepository cameraRepository) {
    instance.cameraRepository = cameraRepository;
  }

  public static void injectEventBus(CameraSettingFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * The CameraApi value lands in the fragment's cameraConnector field, not a field named after its
   * type.
   */
  public static void injectCameraConnector(CameraSettingFragment instance,
      CameraApi cameraConnector) {
    instance.cameraConnector = cameraConnector;
  }
}
