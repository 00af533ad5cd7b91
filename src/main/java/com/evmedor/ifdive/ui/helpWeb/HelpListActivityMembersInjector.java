/*
 * Sets the help list activity's two injected fields. It does this either from stored Providers
 * when injectMembers runs, or through the static setters, which the component implementation calls
 * with values it fetched itself. The setters write package-visible fields of the activity, so this
 * class has to stay in the activity's package.
 */
package com.evmedor.ifdive.ui.helpWeb;

import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HelpListActivityMembersInjector implements MembersInjector<HelpListActivity> {
  private final Provider<DroneConnection> droneRepositoryProvider;

  private final Provider<CameraRepository> cameraRepositoryProvider;

  public HelpListActivityMembersInjector(Provider<DroneConnection> droneRepositoryProvider,
      Provider<CameraRepository> cameraRepositoryProvider) {
    this.droneRepositoryProvider = droneRepositoryProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  public static MembersInjector<HelpListActivity> create(Provider<DroneConnection> droneRepositoryProvider,
      Provider<CameraRepository> cameraRepositoryProvider) {
    return new HelpListActivityMembersInjector(droneRepositoryProvider, cameraRepositoryProvider);
  }

  public static void injectCameraRepository(HelpListActivity instance, CameraRepository cameraRepository) {
    instance.cameraRepository = cameraRepository;
  }

  public static void injectDroneRepository(HelpListActivity instance, DroneConnection droneRepository) {
    instance.droneRepository = droneRepository;
  }

  @Override
  public void injectMembers(HelpListActivity instance) {
    // Each Provider is queried once per call, drone connection before camera repository; the
    // setters store whatever they receive without a null check.
    injectDroneRepository(instance, droneRepositoryProvider.get());
    injectCameraRepository(instance, cameraRepositoryProvider.get());
  }
}
