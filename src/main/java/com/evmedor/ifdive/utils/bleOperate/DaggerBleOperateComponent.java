/*
 * Builds the BleOperateComponent: the builder takes the app-wide AppComponent, and inject copies
 * that component's EventBus into the eventBus field of a BleRemoteController.
 */
package com.evmedor.ifdive.utils.bleOperate;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerBleOperateComponent implements BleOperateComponent {
    private final AppComponent appComponent;

    private DaggerBleOperateComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static DaggerBleOperateComponentBuilder builder() {
        return new DaggerBleOperateComponentBuilder();
    }

    @Override
    public void inject(BleRemoteController operate) {
        injectOperate(operate);
    }

    private BleRemoteController injectOperate(BleRemoteController instance) {
        // The EventBus is fetched from AppComponent on every inject call; a null result throws
        // with this message instead of being stored.
        BleOperateMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class DaggerBleOperateComponentBuilder {
        private AppComponent appComponent;

        private DaggerBleOperateComponentBuilder() {
        }

        public DaggerBleOperateComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public BleOperateComponent build() {
            // build throws if setAppComponent was never called, and setAppComponent itself rejects
            // null, so every built component holds an AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBleOperateComponent(appComponent);
        }
    }
}
