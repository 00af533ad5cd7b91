/*
 * Writes an EventBus and a CameraRepository into the fields of a BluetoothHandleSetNewActivity.
 * The two static inject methods do the assignments and can be called without an injector instance,
 * while injectMembers takes one value from each stored Provider and passes it to them.
 */
package com.evmedor.ifdive.ui.common;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import com.evmedor.ifdive.data.camera.CameraRepository;

public final class BluetoothHandleSetNewActivity_MembersInjector implements MembersInjector<BluetoothHandleSetNewActivity> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<CameraRepository> cameraManagerProvider;


    public BluetoothHandleSetNewActivity_MembersInjector(Provider<EventBus> eventBusProvider, Provider<CameraRepository> cameraManagerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.cameraManagerProvider = cameraManagerProvider;
    }

    public static MembersInjector<BluetoothHandleSetNewActivity> create(Provider<EventBus> eventBusProvider, Provider<CameraRepository> cameraManagerProvider) {
        return new BluetoothHandleSetNewActivity_MembersInjector(eventBusProvider, cameraManagerProvider);
    }

    public static void injectEventBus(BluetoothHandleSetNewActivity instance, EventBus eventbus) {
        instance.eventBus = eventbus;
    }

    public static void injectCameraManager(BluetoothHandleSetNewActivity instance, CameraRepository cameraRepository) {
        // The repository is stored in the activity's cameraDevice field.
        instance.cameraDevice = cameraRepository;
    }


    @Override
    public void injectMembers(BluetoothHandleSetNewActivity instance) {
        // Every call to injectMembers calls get() on both providers again, so whether an activity
        // gets a shared or a fresh object depends on how those providers are bound.
        injectEventBus(instance, eventBusProvider.get());
        injectCameraManager(instance, cameraManagerProvider.get());
    }
}
