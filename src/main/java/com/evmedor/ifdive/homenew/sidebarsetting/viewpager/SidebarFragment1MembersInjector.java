/*
 * Writes a CameraRepository and an EventBus into a SidebarFragment_1's cameraManager and eventBus
 * fields. The component's inject path calls the static setters directly. An instance made through
 * create instead holds two Providers. Its injectMembers pulls one value from each Provider and
 * applies the same setters.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import com.evmedor.ifdive.data.camera.CameraRepository;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SidebarFragment1MembersInjector implements MembersInjector<SidebarFragment_1> {
  private final Provider<CameraRepository> cameraProvider;

  private final Provider<EventBus> eventBusProvider;

  public SidebarFragment1MembersInjector(Provider<CameraRepository> cameraProvider,
      Provider<EventBus> eventBusProvider) {
    this.cameraProvider = cameraProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SidebarFragment_1> create(Provider<CameraRepository> cameraProvider,
      Provider<EventBus> eventBusProvider) {
    return new SidebarFragment1MembersInjector(cameraProvider, eventBusProvider);
  }

  public static void injectCamera(SidebarFragment_1 instance, CameraRepository camera) {
    instance.cameraManager = camera;
  }

  public static void injectEventBus(SidebarFragment_1 instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @Override
  public void injectMembers(SidebarFragment_1 instance) {
    // There is no null check here, so the fields get exactly what the providers return.
    injectCamera(instance, cameraProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }
}
