/*
 * Writes the activity's drone connection and event bus fields from two providers. injectMembers
 * takes one value from each provider per call. DaggerAccelerometerCalComponent calls the two
 * static methods directly with values from AppComponent, so those methods are the only field
 * writers it uses.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.accelCal;

import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class AccelerometerCalActivity_MembersInjector implements MembersInjector<AccelerometerCalActivity> {
	private final Provider<DroneConnection> droneProvider;
	private final Provider<EventBus> eventBusProvider;

	public AccelerometerCalActivity_MembersInjector(Provider<DroneConnection> droneProvider,
				Provider<EventBus> eventBusProvider) {
		this.droneProvider = droneProvider;
		this.eventBusProvider = eventBusProvider;
	}

	public static MembersInjector<AccelerometerCalActivity> create(
			Provider<DroneConnection> droneProvider, Provider<EventBus> eventBusProvider) {
		return new AccelerometerCalActivity_MembersInjector(droneProvider, eventBusProvider);
	}

	@Override
	public void injectMembers(AccelerometerCalActivity instance) {
		injectDrone(instance, droneProvider.get());
		injectEventBus(instance, eventBusProvider.get());
	}

	public static void injectDrone(AccelerometerCalActivity instance, DroneConnection drone) {
		instance.drone = drone;
	}

	public static void injectEventBus(AccelerometerCalActivity instance, EventBus eventBus) {
		instance.eventBus = eventBus;
	}
}
