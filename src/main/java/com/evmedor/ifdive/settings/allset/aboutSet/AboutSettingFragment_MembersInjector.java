/*
 * Sets an AboutSettingFragment's droneConnection and cameraRepository fields. injectMembers draws
 * one value from each provider, and the public static setters let a component assign values it
 * obtained some other way. DaggerAboutSettingComponent uses those setters directly instead of
 * building this class.
 */
package com.evmedor.ifdive.settings.allset.aboutSet;

import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AboutSettingFragment_MembersInjector
    implements MembersInjector<AboutSettingFragment> {
  private final Provider<DroneConnection> droneDataProvider;

  private final Provider<CameraRepository> cameraDataProvider;

  public AboutSettingFragment_MembersInjector(Provider<DroneConnection> droneDataProvider,
      Provider<CameraRepository> cameraDataProvider) {
    this.droneDataProvider = droneDataProvider;
    this.cameraDataProvider = cameraDataProvider;
  }

  public static MembersInjector<AboutSettingFragment> create(
      Provider<DroneConnection> droneDataProvider,
      Provider<CameraRepository> cameraDataProvider) {
    return new AboutSettingFragment_MembersInjector(droneDataProvider, cameraDataProvider);
  }

  @Override
  public void injectMembers(AboutSettingFragment instance) {
    // The drone is assigned before the camera, and each provider's get is called once per injected
    // fragment.
    injectDrone(instance, droneDataProvider.get());
    injectCamera(instance, cameraDataProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private in AboutSettingFragment; the value
   * is stored exactly as passed, with no null check here.
   */
  public static void injectDrone(AboutSettingFragment instance, DroneConnection drone) {
    instance.droneConnection = drone;
  }

  public static void injectCamera(AboutSettingFragment instance, CameraRepository camera) {
    instance.cameraRepository = camera;
  }
}
