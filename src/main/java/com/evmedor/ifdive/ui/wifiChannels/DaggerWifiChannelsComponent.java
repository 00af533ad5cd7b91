/*
 * Fills the cameraApi field of WifiChannelsSettingsActivity from an AppComponent. A caller must
 * pass the AppComponent to the Builder before build(). Nothing is cached here: each inject call
 * asks the AppComponent for cameraApi() again and writes the result through the members injector.
 */
package com.evmedor.ifdive.ui.wifiChannels;

import dagger.internal.Preconditions;

import com.evmedor.ifdive.di.components.AppComponent;

public final class DaggerWifiChannelsComponent implements WifiChannelsComponent {
    private final AppComponent appComponent;

    private DaggerWifiChannelsComponent(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(WifiChannelsSettingsActivity activity) {
        // Delegates to the private helper, whose return value is not used.
        injectSplashActivity(activity);
    }

    public static Builder builder() {
        return new Builder();
    }

    private WifiChannelsSettingsActivity injectSplashActivity(WifiChannelsSettingsActivity instance) {
        // The field gets whatever cameraApi() returns. A null result throws here rather than
        // leaving cameraApi null.
        WifiChannelsSettingsActivity_MembersInjector.injectCameraApi(instance, Preconditions.checkNotNull(this.appComponent.cameraApi(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // A null AppComponent fails here at once with a NullPointerException, rather than
            // later at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public WifiChannelsComponent build() {
            // build() throws IllegalStateException when setAppComponent was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerWifiChannelsComponent(this);
        }
    }
}
