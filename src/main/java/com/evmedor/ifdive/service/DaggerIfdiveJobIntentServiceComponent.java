/*
 * Builds the injector for IfdiveJobIntentService from a parent AppComponent, then fills the
 * service's event bus and camera repository fields from it. A Builder must receive the
 * AppComponent before build. injectService hands off to a private method. That method asks
 * appComponent for each dependency at injection time, null-checks it, and passes it to the static
 * setters on IfdiveJobIntentService_MembersInjector.
 */
package com.evmedor.ifdive.service;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerIfdiveJobIntentServiceComponent implements IfdiveJobIntentServiceComponent {
    /**
     * Parent component that supplies both dependencies. It is fixed at construction and shared by
     * every injection this component performs.
     */
    private final AppComponent appComponent;

    private DaggerIfdiveJobIntentServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injectService(IfdiveJobIntentService ifdiveJobIntentService) {
        injectIfdiveJobIntentService(ifdiveJobIntentService);
    }

    /**
     * Each call queries appComponent again, event bus first and camera repository second. If
     * either provision method returns null, a NullPointerException with the given message is
     * thrown and that field is never assigned.
     */
    private IfdiveJobIntentService injectIfdiveJobIntentService(IfdiveJobIntentService instance) {
        IfdiveJobIntentService_MembersInjector.injectEventBus(
                instance,
                Preconditions.checkNotNull(
                        appComponent.eventBus(),
                        "Cannot return null from a non-@Nullable component method"
                )
        );
        IfdiveJobIntentService_MembersInjector.injectCameraController(
                instance,
                Preconditions.checkNotNull(
                        appComponent.cameraRepository(),
                        "Cannot return null from a non-@Nullable component method"
                )
        );
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {}

        public Builder setAppComponent(AppComponent appComponent) {
            // A null argument fails here at once, not later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public IfdiveJobIntentServiceComponent build() {
            // Throws IllegalStateException naming AppComponent if setAppComponent was never
            // called.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerIfdiveJobIntentServiceComponent(appComponent);
        }
    }
}
