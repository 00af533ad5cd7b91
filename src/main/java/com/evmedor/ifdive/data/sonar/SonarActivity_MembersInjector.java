/*
 * Sets the drone connection field of a SonarActivity, either from a Provider in injectMembers or
 * directly through the static injectDrone, which DaggerSonarInjector calls with a value it has
 * already checked for null.
 */
package com.evmedor.ifdive.data.sonar;

import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SonarActivity_MembersInjector implements MembersInjector<SonarActivity> {
  private final Provider<DroneConnection> droneProvider;

  public SonarActivity_MembersInjector(Provider<DroneConnection> droneProvider) {
    this.droneProvider = droneProvider;
  }

  public static MembersInjector<SonarActivity> create(Provider<DroneConnection> droneProvider) {
    return new SonarActivity_MembersInjector(droneProvider);
  }

  @Override
  public void injectMembers(SonarActivity instance) {
    injectDrone(instance, droneProvider.get());
  }

  public static void injectDrone(SonarActivity instance, DroneConnection drone) {
    // Writes the field directly, so the field must be visible within this package.
    instance.droneSettingsProvider = drone;
  }
}
