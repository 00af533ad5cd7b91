/*
 * Implements ScanBleListActivityComponent: it keeps the AppComponent given to its Builder and, on
 * inject, copies that component's EventBus into the activity through
 * ScanBleListActivity_MembersInjector. The EventBus is the only member injected. Instances are
 * made with builder().setAppComponent(...).build().
 */
package com.evmedor.ifdive.ui.common;

import dagger.internal.Preconditions;

import com.evmedor.ifdive.di.components.AppComponent;

public final class DaggerScanBleListActivityComponent implements ScanBleListActivityComponent {

    private final AppComponent appComponent;

    private DaggerScanBleListActivityComponent(final AppComponent appComponent) {
        this.appComponent = appComponent;

    }

    private ScanBleListActivity injectActivity(ScanBleListActivity instance) {
        // A null EventBus from the AppComponent makes checkNotNull throw a NullPointerException
        // instead of being assigned.
        ScanBleListActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ScanBleListActivity scanBleListActivity) {
        injectActivity(scanBleListActivity);
    }


    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerScanBleListActivityComponent.Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ScanBleListActivityComponent build() {
            // Fails with IllegalStateException when no AppComponent was supplied, since inject
            // reads from it.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerScanBleListActivityComponent(appComponent);
        }
    }

    public static DaggerScanBleListActivityComponent.Builder builder() {
        return new DaggerScanBleListActivityComponent.Builder();
    }
}
