/*
 * Injects ParamsFragment's drone connection and event bus, taking both from the AppComponent on
 * each inject call without caching them. The builder must receive a non-null AppComponent before
 * build, or build throws.
 */
package com.evmedor.ifdive.settings.vehicle.params;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

/**
 * Built in the fragment's onCreate. It holds only the AppComponent it depends on.
 */
public final class DaggerParamsComponent implements ParamsComponent {
	private final AppComponent appComponent;

	private DaggerParamsComponent(AppComponent appComponentParam) {
		this.appComponent = appComponentParam;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public void inject(ParamsFragment paramsFragment) {
		// A null returned by the AppComponent throws here, at injection time, rather than later
		// inside the fragment.
		ParamsFragment_MembersInjector.injectDrone(paramsFragment, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
		ParamsFragment_MembersInjector.injectEventBus(paramsFragment, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
	}

	public static final class Builder {
		private AppComponent appComponent;

		private Builder() {
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		public ParamsComponent build() {
			// Throws when appComponent(...) was never called on this builder.
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new DaggerParamsComponent(appComponent);
		}
	}
}
