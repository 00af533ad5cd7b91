/*
 * Dagger members injector that fills ParamsFragment's drone and eventBus fields from two
 * providers. create wraps the providers, and injectMembers calls get on each one only when a
 * fragment is injected, so whether instances are shared depends on the providers' scope. The
 * static inject methods assign the fields directly, so those fields must be visible from this
 * package.
 */
package com.evmedor.ifdive.settings.vehicle.params;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import com.evmedor.ifdive.data.drone.DroneConnection;

import dagger.MembersInjector;

public final class ParamsFragment_MembersInjector implements MembersInjector<ParamsFragment> {
	private final Provider<DroneConnection> droneProvider;
	private final Provider<EventBus> eventBusProvider;

	public ParamsFragment_MembersInjector(Provider<DroneConnection> paramProvider,
			Provider<EventBus> paramProvider2) {
		droneProvider = paramProvider;
		eventBusProvider = paramProvider2;
	}

	public static MembersInjector<ParamsFragment> create(
			Provider<DroneConnection> paramProvider, Provider<EventBus> paramProvider2) {
		return new ParamsFragment_MembersInjector(paramProvider, paramProvider2);
	}

	public static void injectDrone(ParamsFragment paramsFragment,
			DroneConnection drone) {
		paramsFragment.drone = drone;
	}

	public static void injectEventBus(ParamsFragment paramsFragment,
			EventBus eventBus) {
		paramsFragment.eventBus = eventBus;
	}

	/**
	 * The drone is set before the event bus; each provider is asked once per call.
	 */
	@Override
	public void injectMembers(ParamsFragment paramsFragment) {
		injectDrone(paramsFragment, droneProvider.get());
		injectEventBus(paramsFragment, eventBusProvider.get());
	}
}
