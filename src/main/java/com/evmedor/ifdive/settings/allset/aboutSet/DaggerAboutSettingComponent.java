/*
 * Builds the about-settings component from an AppComponent and injects fragments with values taken
 * from it. builder().appComponent(...).build() is the required sequence, and build fails if
 * appComponent was never set. Each inject call asks AppComponent again for the drone connection
 * and camera repository and writes them through the members-injector's static setters.
 */
package com.evmedor.ifdive.settings.allset.aboutSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerAboutSettingComponent implements AboutSettingComponent {
    private final AppComponent appComponent;

    private DaggerAboutSettingComponent(
            AppComponent appComponentParam) {
        this.appComponent = appComponentParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    private AboutSettingFragment injectFragment(AboutSettingFragment fragment) {
        // mavlinkDrone() supplies the DroneConnection. A null from AppComponent throws
        // NullPointerException with this message instead of leaving the field null; the camera
        // line below applies the same check.
        AboutSettingFragment_MembersInjector.injectDrone(fragment, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
        AboutSettingFragment_MembersInjector.injectCamera(fragment, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    @Override
    public void inject(AboutSettingFragment aboutSettingFragment) {
        injectFragment(aboutSettingFragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {}

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once, so build's requirement check only fails when this setter was
            // never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AboutSettingComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAboutSettingComponent(appComponent);
        }
    }
}
