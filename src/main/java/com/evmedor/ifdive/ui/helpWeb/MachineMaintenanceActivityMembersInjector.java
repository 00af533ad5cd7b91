/*
 * Writes the machine maintenance activity's drone connection and EventBus fields. It does this
 * either from two stored Providers when injectMembers runs, or through the static setters that the
 * component implementation calls directly.
 */
package com.evmedor.ifdive.ui.helpWeb;

import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class MachineMaintenanceActivityMembersInjector implements MembersInjector<MachineMaintenanceActivity> {
  private final Provider<DroneConnection> droneRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public MachineMaintenanceActivityMembersInjector(Provider<DroneConnection> droneRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.droneRepositoryProvider = droneRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MachineMaintenanceActivity> create(
      Provider<DroneConnection> droneRepositoryProvider, Provider<EventBus> eventBusProvider) {
    return new MachineMaintenanceActivityMembersInjector(droneRepositoryProvider, eventBusProvider);
  }

  public static void injectDroneRepository(MachineMaintenanceActivity instance, DroneConnection droneRepository) {
    // The drone connection lands in the activity's droneManager field, not in a field named after
    // this setter.
    instance.droneManager = droneRepository;
  }

  public static void injectEventBus(MachineMaintenanceActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @Override
  public void injectMembers(MachineMaintenanceActivity instance) {
    // Providers are read once per call, drone connection before event bus, and the results are
    // stored without a null check.
    injectDroneRepository(instance, droneRepositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }
}
