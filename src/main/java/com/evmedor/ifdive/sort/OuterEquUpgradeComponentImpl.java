/*
 * Creates the component through a Builder that requires an AppComponent. inject() then copies that
 * AppComponent's camera repository into the fragment through
 * OuterEquUpgradeFragment_MembersInjector, fetching it on each call.
 */
package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class OuterEquUpgradeComponentImpl implements OuterEquUpgradeComponent {
    private final AppComponent appComponent;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OuterEquUpgradeFragment fragment) {
        injectOuterEquUpgradeFragment(fragment);
    }

    private OuterEquUpgradeFragment injectOuterEquUpgradeFragment(OuterEquUpgradeFragment instance) {
        // A null repository from AppComponent throws NullPointerException here, before anything is
        // assigned.
        OuterEquUpgradeFragment_MembersInjector.injectCameraManager(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private OuterEquUpgradeComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder dependencies(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public OuterEquUpgradeComponent build() {
            // Throws if dependencies() was not called first.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new OuterEquUpgradeComponentImpl(appComponent);
        }
    }
}
