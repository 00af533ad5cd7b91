/*
 * Builds the calibration component from an AppComponent and injects the fragment by pulling the
 * drone connection and event bus from it, using the members injector's static helpers.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerCalibrationSettingComponent implements CalibrationSettingComponent {
    private final AppComponent appComponent;

    private DaggerCalibrationSettingComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CalibrationSettingFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Each injection asks AppComponent again; a null from either method throws
     * NullPointerException with the given message instead of leaving a field empty.
     */
    private CalibrationSettingFragment injectFragment(CalibrationSettingFragment instance) {
        CalibrationSettingFragment_MembersInjector.injectDroneSession(instance, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
        CalibrationSettingFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent buildAppComponent) {
            // A null AppComponent is rejected here rather than at build time.
            this.appComponent = Preconditions.checkNotNull(buildAppComponent);
            return this;
        }

        public CalibrationSettingComponent build() {
            // Throws IllegalStateException if setAppComponent was never called.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerCalibrationSettingComponent(appComponent);
        }
    }
}
