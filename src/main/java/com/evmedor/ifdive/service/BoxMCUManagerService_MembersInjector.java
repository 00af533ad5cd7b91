/*
 * Sets BoxMCUManagerService's three injected fields from providers. injectMembers fills
 * aircraftManager, then boatConnectionManager, then rovManager, calling the drone provider once
 * for each drone field. The static per-field setters are the same ones
 * DaggerBoxMCUManagerComponent calls directly.
 */
package com.evmedor.ifdive.service;

import com.evmedor.ifdive.boatconnection.BoatConnectionManager;
import com.evmedor.ifdive.data.drone.DroneConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoxMCUManagerService_MembersInjector implements MembersInjector<BoxMCUManagerService> {
  private final Provider<DroneConnectionManager> droneManagerProvider;
  private final Provider<BoatConnectionManager> boatConnectionManagerProvider;

  public BoxMCUManagerService_MembersInjector(Provider<DroneConnectionManager> droneManagerProvider,
      Provider<BoatConnectionManager> boatConnectionManagerProvider) {
    this.droneManagerProvider = droneManagerProvider;
    this.boatConnectionManagerProvider = boatConnectionManagerProvider;
  }

  public static MembersInjector<BoxMCUManagerService> create(
      Provider<DroneConnectionManager> droneManagerProvider,
      Provider<BoatConnectionManager> boatConnectionManagerProvider) {
    return new BoxMCUManagerService_MembersInjector(droneManagerProvider, boatConnectionManagerProvider);
  }

  public static void injectRovManager(BoxMCUManagerService instance, DroneConnectionManager rovManager) {
    instance.rovManager = rovManager;
  }

  /**
   * Despite its name, this setter writes aircraftManager.
   */
  public static void injectDroneManager(BoxMCUManagerService instance, DroneConnectionManager droneManager
      ) {
    instance.aircraftManager = droneManager;
  }

  public static void injectBoatConnectionManager(BoxMCUManagerService instance,
      BoatConnectionManager boatConnectionManager) {
    instance.boatConnectionManager = boatConnectionManager;
  }

  @Override
  public void injectMembers(BoxMCUManagerService instance) {
    // Both drone fields come from droneManagerProvider, each through a separate get().
    injectDroneManager(instance, droneManagerProvider.get());
    injectBoatConnectionManager(instance, boatConnectionManagerProvider.get());
    injectRovManager(instance, droneManagerProvider.get());
  }
}
