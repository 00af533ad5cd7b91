/*
 * Assigns the event bus, camera repository and camera API to SortActivity fields. injectMembers()
 * reads each Provider once per call, in that order, and delegates to the static setters.
 * SortActivityComponentImpl also calls those setters directly with AppComponent values.
 */
package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.common.CameraApi;

import com.evmedor.ifdive.data.camera.CameraRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class SortActivity_MembersInjector implements MembersInjector<SortActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CameraRepository> cameraManagerProvider;

  private final Provider<CameraApi> repositoryProvider;

  public SortActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<CameraRepository> cameraManagerProvider,
      Provider<CameraApi> repositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SortActivity> create(
      Provider<EventBus> eventBusProvider, Provider<CameraRepository> cameraManagerProvider,
      Provider<CameraApi> repositoryProvider) {
    return new SortActivity_MembersInjector(eventBusProvider, cameraManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SortActivity instance) {
    // The providers are queried only here, so each injected activity gets whatever they return at
    // that moment.
    injectEventBus(instance, eventBusProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectEventBus(SortActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Setter names differ from the target fields. The CameraRepository goes into cameraRepository,
   * while injectRepository stores the CameraApi in deviceApi.
   */
  public static void injectCameraManager(SortActivity instance,
      CameraRepository cameraManager) {
    instance.cameraRepository = cameraManager;
  }

  public static void injectRepository(SortActivity instance, CameraApi repository) {
    instance.deviceApi = repository;
  }
}
