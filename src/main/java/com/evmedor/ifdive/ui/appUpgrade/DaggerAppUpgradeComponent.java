/*
 * Dagger implementation of AppUpgradeComponent. It takes the EventBus from the parent AppComponent
 * and injects it into the activity, and it builds a new presenter on each getPresenter call. The
 * builder must be given a non-null AppComponent, or build fails its precondition check.
 */
package com.evmedor.ifdive.ui.appUpgrade;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerAppUpgradeComponent implements AppUpgradeComponent {
    private final AppComponent appComponent;

    private DaggerAppUpgradeComponent(
            AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private AppUpgradeActivity injectActivity(AppUpgradeActivity activity) {
        // Fails with this message if AppComponent returns a null EventBus.
        AppUpgradeActivity_MembersInjector.injectEventBus(activity, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    @Override
    public void inject(AppUpgradeActivity activity) {
        injectActivity(activity);
    }

    @Override
    public AppUpgradePresenter getPresenter() {
        return new AppUpgradePresenter();
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AppUpgradeComponent build() {
            // Throws if appComponent(...) was not called first.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAppUpgradeComponent(appComponent);
        }
    }
}
