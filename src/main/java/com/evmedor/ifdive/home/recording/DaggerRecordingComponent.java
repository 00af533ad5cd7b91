/*
 * Implements RecordingComponent by relying on an AppComponent that is required. The Builder must
 * be given one before build(), or build throws. After that, getPresenter constructs a
 * RecordingPresenter from the AppComponent's camera repository and event bus, and throws if either
 * one comes back null.
 */
package com.evmedor.ifdive.home.recording;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerRecordingComponent implements RecordingComponent {
    private final AppComponent appComponent;

    private DaggerRecordingComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public RecordingPresenter getPresenter() {
        // Nothing is cached here, so two calls give two separate presenters, each with its own
        // timer state.
        return new RecordingPresenter(Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Passing null fails at this point rather than later in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RecordingComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);


            return new DaggerRecordingComponent(appComponent);
        }
    }
}
