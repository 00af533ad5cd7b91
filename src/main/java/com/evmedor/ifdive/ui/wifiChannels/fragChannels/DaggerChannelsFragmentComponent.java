/*
 * Builds an injector for WifiChSettingChannelsFragment from an AppComponent. The Builder must get
 * a non-null AppComponent before build(). Each inject call then reads cameraApi() again and writes
 * it into the fragment. Nothing is cached here, so which instance is handed out, and for how long,
 * is up to AppComponent.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragChannels;

import dagger.internal.Preconditions;

import com.evmedor.ifdive.di.components.AppComponent;

/**
 * Fragment injector. It passes AppComponent.cameraApi() to injectCameraApi.
 */
public final class DaggerChannelsFragmentComponent implements WifiChSettingChannelsFragmentInjector {
    private final AppComponent appComponent;

    private DaggerChannelsFragmentComponent(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(WifiChSettingChannelsFragment fragment) {
        injectFragment(fragment);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the instance it was given; inject ignores the return value.
     */
    private WifiChSettingChannelsFragment injectFragment(WifiChSettingChannelsFragment instance) {
        // A null from cameraApi() throws here instead of reaching the fragment.
        WifiChSettingChannelsFragment_MembersInjector.injectCameraApi(instance, Preconditions.checkNotNull(this.appComponent.cameraApi(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException at once.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public WifiChSettingChannelsFragmentInjector build() {
            // Throws IllegalStateException when setAppComponent was skipped.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerChannelsFragmentComponent(this);
        }
    }
}
