/*
 * Dagger factory that makes a new HandleConnectPresenter on each get(), taking the repository and
 * EventBus from their providers at that moment. create wraps two providers into a factory, while
 * newInstance builds a presenter straight from ready instances without any providers.
 */
package com.evmedor.ifdive.homenew.handleconnect;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import com.evmedor.ifdive.data.camera.CameraRepository;

public final class HandleConnectPresenterFactory implements Factory<HandleConnectPresenter> {
  private final Provider<CameraRepository> cameraDataProvider;

  private final Provider<EventBus> eventBusProvider;

  public HandleConnectPresenterFactory(
      Provider<CameraRepository> cameraDataProvider, Provider<EventBus> eventBusProvider) {
    this.cameraDataProvider = cameraDataProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public HandleConnectPresenter get() {
    // Nothing is cached here: every call resolves both providers and returns a fresh presenter, so
    // any sharing depends on what the providers return.
    return new HandleConnectPresenter(cameraDataProvider.get(), eventBusProvider.get());
  }

  public static HandleConnectPresenterFactory create(Provider<CameraRepository> cameraDataProvider,
      Provider<EventBus> eventBusProvider) {
    return new HandleConnectPresenterFactory(cameraDataProvider, eventBusProvider);
  }

  public static HandleConnectPresenter newInstance(CameraRepository cameraData,
      EventBus eventBus) {
    return new HandleConnectPresenter(cameraData, eventBus);
  }
}
