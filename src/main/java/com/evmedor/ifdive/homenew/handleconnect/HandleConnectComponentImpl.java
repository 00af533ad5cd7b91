/*
 * Implements HandleConnectComponent: a Builder collects the required AppComponent, and each
 * getPresenter call builds a HandleConnectPresenter from that component's camera repository and
 * event bus.
 */
package com.evmedor.ifdive.homenew.handleconnect;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class HandleConnectComponentImpl implements HandleConnectComponent {
    private final AppComponent appComponent;

    private HandleConnectComponentImpl(AppComponent appComponentParam) {

        this.appComponent = appComponentParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public HandleConnectPresenter getPresenter() {

        // No caching: every call returns a new presenter, and a null repository or event bus from
        // AppComponent fails here with an exception.
        return new HandleConnectPresenter(
                Preconditions.checkNotNull(this.appComponent.cameraRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.appComponent.eventBus(),
                        "Cannot return null from a non-@Nullable component method")
        );
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public HandleConnectComponent build() {
            // Fails if setAppComponent was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new HandleConnectComponentImpl(appComponent);
        }
    }
}
