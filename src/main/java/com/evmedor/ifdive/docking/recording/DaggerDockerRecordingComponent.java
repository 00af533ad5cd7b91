/*
 * Builds a DockerRecordingComponent that depends on an AppComponent. The builder rejects a null
 * component when it is set, but the component keeps no reference to it and exposes nothing.
 */
package com.evmedor.ifdive.docking.recording;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerDockerRecordingComponent implements DockerRecordingComponent {
    private DaggerDockerRecordingComponent(AppComponent appComponent) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent component;

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public DockerRecordingComponent build() {
            // Throws when setComponent was never called, so build() cannot produce a component
            // without its dependency.
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new DaggerDockerRecordingComponent(component);
        }

        private Builder() {
        }
    }
}
