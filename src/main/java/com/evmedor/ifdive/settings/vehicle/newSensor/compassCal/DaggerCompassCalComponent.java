/*
 * Injects CompassCalActivity with objects exposed by AppComponent. The builder must receive a
 * non-null AppComponent before build, or build throws. inject then fetches the drone connection
 * and the EventBus from AppComponent on each call and fails if either one is null.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCal;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerCompassCalComponent implements CompassCalComponent {
    private final AppComponent appComponent;

    private DaggerCompassCalComponent(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CompassCalActivity activity) {
        injectActivity(activity);
    }

    private CompassCalActivity injectActivity(CompassCalActivity instance) {
        // mavlinkDrone() supplies the DroneConnection; a null return throws with the given message
        // instead of leaving the field null.
        CompassCalActivity_MembersInjector.injectDrone(instance, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
        CompassCalActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public CompassCalComponent build() {
            // Throws IllegalStateException if appComponent was never set.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCompassCalComponent(appComponent);
        }
    }
}
