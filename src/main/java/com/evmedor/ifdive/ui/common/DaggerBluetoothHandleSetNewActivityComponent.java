/*
 * Implements BluetoothHandleSetNewActivityComponent by reading the EventBus and CameraRepository
 * from an AppComponent and writing them into the activity through the static methods of
 * BluetoothHandleSetNewActivity_MembersInjector. It uses no Provider objects, only the
 * AppComponent's accessor methods. Instances come only from builder(): setAppComponent must be
 * called before build(), and inject can then be called for each activity.
 */
package com.evmedor.ifdive.ui.common;

import dagger.internal.Preconditions;

import com.evmedor.ifdive.di.components.AppComponent;

public final class DaggerBluetoothHandleSetNewActivityComponent implements BluetoothHandleSetNewActivityComponent {

    private final AppComponent appComponent;

    private DaggerBluetoothHandleSetNewActivityComponent(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }


    private BluetoothHandleSetNewActivity injectActivity(BluetoothHandleSetNewActivity instance) {
        // If the AppComponent returns null, checkNotNull throws a NullPointerException with this
        // message, so a null value is never assigned by this path.
        BluetoothHandleSetNewActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        BluetoothHandleSetNewActivity_MembersInjector.injectCameraManager(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(BluetoothHandleSetNewActivity bluetoothHandleSetNewActivity) {
        injectActivity(bluetoothHandleSetNewActivity);
    }


    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerBluetoothHandleSetNewActivityComponent.Builder setAppComponent(AppComponent appComponent) {
            // A null argument is rejected here, at the call, rather than later in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public BluetoothHandleSetNewActivityComponent build() {
            // Throws IllegalStateException if setAppComponent was never called, because
            // injectActivity reads every value from this AppComponent.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerBluetoothHandleSetNewActivityComponent(appComponent);
        }
    }

    public static DaggerBluetoothHandleSetNewActivityComponent.Builder builder() {
        return new DaggerBluetoothHandleSetNewActivityComponent.Builder();
    }
}
