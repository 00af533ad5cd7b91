/*
 * Builds the home screen's presenter and injects the home activity from services exposed by an
 * AppComponent, which the Builder must receive before build(). No service is cached here: each
 * getPresenter or inject call reads it from AppComponent again. Each read is null-checked, so a
 * null service fails with a NullPointerException carrying the message shown. getPresenter
 * constructs a new HomeCameraPresenter on every call. inject sets five activity fields through
 * HomeNewActivity_MembersInjector's static setters.
 */
package com.evmedor.ifdive.homenew;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerHomeNewComponent implements HomeNewComponent {
    private final AppComponent appComponent;

    /**
     * Holds the one required dependency. appComponent(null) throws at once, and calling build()
     * without first calling appComponent throws IllegalStateException.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public HomeNewComponent build() {
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerHomeNewComponent(this.appComponent);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerHomeNewComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override // com.evmedor.ifdive.homenew.HomeNewComponent
    public HomeCameraPresenter getPresenter() {
        // Arguments follow HomeCameraPresenter's constructor order: drone, Wi-Fi manager, camera
        // repository, event bus, app, MAVLink connection. The presenter is never constructed if
        // any of them is null.
        return new HomeCameraPresenter(Preconditions.checkNotNull(this.appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.wifiManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.app(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.mavlinkConnection(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override // com.evmedor.ifdive.homenew.HomeNewComponent
    public void inject(HomeNewActivity homeNewActivity) {
        injectHomeNewActivity(homeNewActivity);
    }

    /**
     * Sets the fields in the order event bus, camera manager, drone manager, mount manager, app,
     * and returns the same activity. The mount repository is read here but is not passed to the
     * presenter.
     */
    private HomeNewActivity injectHomeNewActivity(HomeNewActivity homeNewActivity) {
        HomeNewActivity_MembersInjector.setEventBus(homeNewActivity, Preconditions.checkNotNull(this.appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        HomeNewActivity_MembersInjector.setCameraManager(homeNewActivity, Preconditions.checkNotNull(this.appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
        HomeNewActivity_MembersInjector.setDroneManager(homeNewActivity, Preconditions.checkNotNull(this.appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
        HomeNewActivity_MembersInjector.setMountManager(homeNewActivity, Preconditions.checkNotNull(this.appComponent.mountRepository(), "Cannot return null from a non-@Nullable component method"));
        HomeNewActivity_MembersInjector.setApp(homeNewActivity, Preconditions.checkNotNull(this.appComponent.app(), "Cannot return null from a non-@Nullable component method"));
        return homeNewActivity;
    }
}
