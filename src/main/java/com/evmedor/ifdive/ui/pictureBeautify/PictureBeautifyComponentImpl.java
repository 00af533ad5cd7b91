/*
 * Implements PictureBeautifyComponent by taking the camera repository from a supplied
 * AppComponent. Callers get a Builder, must pass a non-null AppComponent before calling build, and
 * then call inject. Each inject call asks AppComponent for cameraRepository and stores the result
 * in the activity through the members injector's static setter.
 */
package com.evmedor.ifdive.ui.pictureBeautify;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class PictureBeautifyComponentImpl implements PictureBeautifyComponent {
    private final AppComponent appComponent;

    public static Builder builder() {
        return new Builder();
    }

    private PictureBeautifyComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent fails here at once instead of later at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PictureBeautifyComponent build() {
            // build throws if appComponent was never set on the builder.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PictureBeautifyComponentImpl(appComponent);
        }
    }

    private PictureBeautifyActivity checkActivity(PictureBeautifyActivity instance) {
        // If cameraRepository returns null, this throws with the given message instead of leaving
        // the activity's field null.
        PictureBeautifyActivity_MembersInjector.injectCamera(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(PictureBeautifyActivity target) {
        checkActivity(target);
    }
}
