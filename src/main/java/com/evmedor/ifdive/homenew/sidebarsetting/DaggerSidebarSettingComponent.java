/*
 * Builds the sidebar's presenter and fills the layout's injected fields, taking the camera
 * repository and event bus from an AppComponent that the Builder must receive before build. Each
 * presenter and inject call asks the AppComponent again instead of caching the values. A null from
 * it fails with a NullPointerException carrying the message shown.
 */
package com.evmedor.ifdive.homenew.sidebarsetting;

import dagger.internal.Preconditions;

import com.evmedor.ifdive.di.components.AppComponent;

public final class DaggerSidebarSettingComponent implements SidebarSettingComponent {
    private final AppComponent appComponent;

    private DaggerSidebarSettingComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SidebarSettingPresenter presenter() {
        // Returns a new presenter on every call, and nothing here keeps a reference to it.
        return new SidebarSettingPresenter(Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    private SidebarSettingLayout injectLayout(SidebarSettingLayout instance) {
        SidebarSettingLayout_MembersInjector.injectCameraManager(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
        SidebarSettingLayout_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(SidebarSettingLayout layout) {
        injectLayout(layout);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {

        }


        public Builder appComponent(AppComponent appComponent) {
            // A null argument is rejected here at the setter, not later at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SidebarSettingComponent build() {
            // Throws IllegalStateException when appComponent was never set.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSidebarSettingComponent(appComponent);
        }
    }
}
