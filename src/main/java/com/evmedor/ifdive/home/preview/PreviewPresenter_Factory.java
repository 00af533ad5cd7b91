/*
 * Builds PreviewPresenter instances for Dagger. The two providers are stored when the factory is
 * built, and each get() call takes a CameraRepository and an EventBus from them and passes both to
 * newInstance, which calls the presenter constructor. create is the static way to wire the factory
 * with its providers, and newInstance can also be called directly with ready dependencies.
 */
package com.evmedor.ifdive.home.preview;

import com.evmedor.ifdive.data.camera.CameraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PreviewPresenter_Factory implements Factory<PreviewPresenter> {
    private final Provider<CameraRepository> cameraManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    public PreviewPresenter_Factory(Provider<CameraRepository> cameraManagerProvider,
                                    Provider<EventBus> eventBusProvider) {
        this.cameraManagerProvider = cameraManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public PreviewPresenter get() {
        // The providers are queried on every call, so a new presenter is returned each time;
        // whether its dependencies are shared depends on how those providers are scoped.
        return newInstance(cameraManagerProvider.get(), eventBusProvider.get());
    }

    public static PreviewPresenter_Factory create(Provider<CameraRepository> cameraManagerProvider,
                                                  Provider<EventBus> eventBusProvider) {
        return new PreviewPresenter_Factory(cameraManagerProvider, eventBusProvider);
    }

    public static PreviewPresenter newInstance(CameraRepository cameraManager, EventBus eventBus) {
        return new PreviewPresenter(cameraManager, eventBus);
    }
}
