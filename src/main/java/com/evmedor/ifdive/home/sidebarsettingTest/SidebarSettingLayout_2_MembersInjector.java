/*
 * Sets a SidebarSettingLayout_2's camera repository and event bus fields. It does this either from
 * stored providers through injectMembers, or directly through the static setters that the
 * component calls with values it has already fetched.
 */
package com.evmedor.ifdive.home.sidebarsettingTest;

import javax.inject.Provider;

import com.evmedor.ifdive.data.camera.CameraRepository;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class SidebarSettingLayout_2_MembersInjector implements MembersInjector<SidebarSettingLayout_2> {
  private final Provider<CameraRepository> cameraManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public SidebarSettingLayout_2_MembersInjector(
      Provider<CameraRepository> cameraManagerProvider, Provider<EventBus> eventBusProvider) {
    this.cameraManagerProvider = cameraManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SidebarSettingLayout_2> create(
      Provider<CameraRepository> cameraManagerProvider, Provider<EventBus> eventBusProvider) {
    return new SidebarSettingLayout_2_MembersInjector(cameraManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SidebarSettingLayout_2 instance) {
    // Each provider's get() runs on every injection, so whether layouts share instances depends
    // only on the providers passed to create.
    injectCameraManager(instance, cameraManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectCameraManager(SidebarSettingLayout_2 instance,
      CameraRepository cameraManager) {
    // Writes the field directly, so the field must be visible from this package. Nothing here
    // checks for null.
    instance.cameraManager = cameraManager;
  }

  public static void injectEventBus(SidebarSettingLayout_2 instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
