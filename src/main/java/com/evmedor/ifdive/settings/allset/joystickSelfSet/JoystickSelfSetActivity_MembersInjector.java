/*
 * Supplies a JoystickSelfSetActivity with a DroneConnection and an EventBus by writing them into
 * its droneData and eventBus fields. injectMembers draws one value from each provider, drone
 * first, then event bus. The static inject methods let a caller that already holds a value, such
 * as the component, set one field directly without going through the providers.
 */
package com.evmedor.ifdive.settings.allset.joystickSelfSet;

import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class JoystickSelfSetActivity_MembersInjector implements MembersInjector<JoystickSelfSetActivity> {
  private final Provider<DroneConnection> droneProvider;

  private final Provider<EventBus> eventBusProvider;

  public JoystickSelfSetActivity_MembersInjector(Provider<DroneConnection> droneProvider,
      Provider<EventBus> eventBusProvider) {
    this.droneProvider = droneProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<JoystickSelfSetActivity> create(Provider<DroneConnection> droneProvider,
      Provider<EventBus> eventBusProvider) {
    return new JoystickSelfSetActivity_MembersInjector(droneProvider, eventBusProvider);
  }

  /**
   * Each call runs get() once on each provider, so whether activities share an instance depends on
   * the providers passed to create.
   */
  @Override
  public void injectMembers(JoystickSelfSetActivity instance) {
    injectDrone(instance, droneProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectDrone(JoystickSelfSetActivity instance, DroneConnection drone) {
    instance.droneData = drone;
  }

  public static void injectEventBus(JoystickSelfSetActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
