/*
 * Implements the component by reading mavlinkDrone() and eventBus() from the given AppComponent
 * and writing them into the activity through the members injector's static methods. The builder
 * must receive an AppComponent before build, and a null from either AppComponent method fails
 * injection with a checkNotNull error.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.accelCal;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerAccelerometerCalComponent implements AccelerometerCalComponent {
	private final AppComponent component;

	private DaggerAccelerometerCalComponent(AppComponent appComponent) {
		this.component = appComponent;
	}

	public static Builder builder() {
		return new Builder();
	}

	private AccelerometerCalActivity injectAccelerometerCalActivity(AccelerometerCalActivity instance) {
		// AppComponent is queried on every injection, so each activity instance gets whatever the
		// app component returns at that time.
		AccelerometerCalActivity_MembersInjector.injectDrone(instance, Preconditions.checkNotNull(component.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
		AccelerometerCalActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(component.eventBus(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	@Override
	public void injectActivity(AccelerometerCalActivity activity) {
		injectAccelerometerCalActivity(activity);
	}

	public static final class Builder {
		private AppComponent appComponent;

		private Builder() {
		}

		public AccelerometerCalComponent build() {
			// build throws IllegalStateException if appComponent was never set; setting null fails
			// earlier in appComponent's own checkNotNull.
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new DaggerAccelerometerCalComponent(appComponent);
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
