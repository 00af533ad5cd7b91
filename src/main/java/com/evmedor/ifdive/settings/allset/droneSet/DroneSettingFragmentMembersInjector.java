/*
 * Writes four dependencies into a DroneSettingFragment. The constructor, or create(), keeps four
 * Providers. injectMembers() calls get() on each, in the order drone connection, camera
 * repository, event bus, camera API, and passes the results to the static setters. Those setters
 * assign the fragment's fields directly, so the fields must be non-private and visible from this
 * package. DaggerDroneSettingComponent calls the same setters with values it fetched itself.
 */
package com.evmedor.ifdive.settings.allset.droneSet;

import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;
import com.evmedor.ifdive.common.CameraApi;
import org.greenrobot.eventbus.EventBus;

public final class DroneSettingFragmentMembersInjector implements MembersInjector<DroneSettingFragment> {
  private final Provider<DroneConnection> droneProvider;

  private final Provider<CameraRepository> cameraProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CameraApi> settingsProvider;

  public DroneSettingFragmentMembersInjector(
      Provider<DroneConnection> droneProvider,
      Provider<CameraRepository> cameraProvider,
    Provider<EventBus> eventBusProvider,
      Provider<CameraApi> settingsProvider) {
    this.droneProvider = droneProvider;
    this.cameraProvider = cameraProvider;

    this.eventBusProvider = eventBusProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<DroneSettingFragment> create(
      Provider<DroneConnection> droneProvider,
      Provider<CameraRepository> cameraProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CameraApi> settingsProvider) {
      return new DroneSettingFragmentMembersInjector(
          droneProvider, cameraProvider, eventBusProvider, settingsProvider);
  }

  @Override
  public void injectMembers(DroneSettingFragment instance) {
    // Each injection calls get() again, and whether that yields a new or a shared instance depends
    // on the Provider. A null from get() is assigned as is.
    injectDroneManager(instance, droneProvider.get());
    injectCameraManager(instance, cameraProvider.get());

    injectEventBus(instance,eventBusProvider.get());
    injectSettings(instance,settingsProvider.get());
  }

  public static void injectDroneManager(DroneSettingFragment instance, DroneConnection droneManager) {
      instance.droneManager = droneManager;
  }
  public static void injectCameraManager(DroneSettingFragment instance, CameraRepository cameraManager) {
      instance.cameraManager = cameraManager;
  }

  public static void injectEventBus(DroneSettingFragment instance, EventBus eventBus) {
      instance.eventBus = eventBus;
  }

  /**
   * The CameraApi lands in networkClient, a field whose name differs from this setter's.
   */
  public static void injectSettings(DroneSettingFragment instance, CameraApi camareNetworkClient) {
    instance.networkClient = camareNetworkClient;
  }
}
