/*
 * Writes an EventBus and a CameraRepository into IfdiveJobIntentService's fields. It does this
 * either through providers held by an instance or through static setters that the generated
 * component calls directly.
 */
package com.evmedor.ifdive.service;

import com.evmedor.ifdive.data.camera.CameraRepository;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IfdiveJobIntentService_MembersInjector implements MembersInjector<IfdiveJobIntentService> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<CameraRepository> cameraControllerProvider;

    public IfdiveJobIntentService_MembersInjector(Provider<EventBus> eventBusProvider,
                                                  Provider<CameraRepository> cameraControllerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.cameraControllerProvider = cameraControllerProvider;
    }

    public static MembersInjector<IfdiveJobIntentService> create(Provider<EventBus> eventBusProvider,
                                                                 Provider<CameraRepository> cameraControllerProvider) {
        return new IfdiveJobIntentService_MembersInjector(eventBusProvider, cameraControllerProvider);
    }

    /**
     * Calls each provider's get once per injection, event bus before camera repository. Whether
     * the same instance comes back each time depends on the provider's scope.
     */
    @Override
    public void injectMembers(IfdiveJobIntentService instance) {
        injectEventBus(instance, eventBusProvider.get());
        injectCameraController(instance, cameraControllerProvider.get());
    }

    /**
     * Assigns the service's field directly, so the field must stay visible within this package.
     */
    public static void injectEventBus(IfdiveJobIntentService ifdiveJobIntentService, EventBus eventBus) {
        ifdiveJobIntentService.eventBus = eventBus;
    }

    /**
     * Stores the CameraRepository in the service field named cameraController.
     */
    public static void injectCameraController(IfdiveJobIntentService ifdiveJobIntentService, CameraRepository cameraController) {
        ifdiveJobIntentService.cameraController = cameraController;
    }
}
