/*
 * Builds the compass calibration component on top of an AppComponent and injects activities from
 * it. A caller must pass the AppComponent through Builder.setAppComponent before calling build.
 * Each inject call then reads the drone connection and event bus from that AppComponent and writes
 * them into the activity. A null from either getter is rejected with a NullPointerException that
 * carries the quoted message.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCalNew;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerCompassCalNewComponent implements CompassCalNewComponent {
    private final AppComponent appComponent;

    private DaggerCompassCalNewComponent(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CompassCalNewActivity injectActivity(CompassCalNewActivity instance) {
        CompassCalNewMembersInjector.injectDroneDataManager(instance, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
        CompassCalNewMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(CompassCalNewActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private AppComponent component;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public CompassCalNewComponent build() {
            // Throws IllegalStateException if setAppComponent was never called, so a component
            // cannot exist without its parent.
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return
                    new DaggerCompassCalNewComponent(component);
        }
    }
}
