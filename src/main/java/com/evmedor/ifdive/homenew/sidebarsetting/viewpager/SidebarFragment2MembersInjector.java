/*
 * Writes a CameraRepository and an EventBus into a SidebarFragment_2's cameraService and eventBus
 * fields. The component's inject path calls the static setters directly. An instance made through
 * create instead holds two Providers. Its injectMembers pulls one value from each Provider and
 * applies the same setters.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import com.evmedor.ifdive.data.camera.CameraRepository;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SidebarFragment2MembersInjector implements MembersInjector<SidebarFragment_2> {
  private final Provider<CameraRepository> cameraProvider;

  private final Provider<EventBus> eventBusProvider;

  public SidebarFragment2MembersInjector(Provider<CameraRepository> cameraProvider,
      Provider<EventBus> eventBusProvider) {
    this.cameraProvider = cameraProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SidebarFragment_2> create(Provider<CameraRepository> cameraProvider,
      Provider<EventBus> eventBusProvider) {
    return new SidebarFragment2MembersInjector(cameraProvider, eventBusProvider);
  }

  public static void injectCamera(SidebarFragment_2 instance, CameraRepository camera) {
    instance.cameraService = camera;
  }

  public static void injectEventBus(SidebarFragment_2 instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @Override
  public void injectMembers(SidebarFragment_2 instance) {
    // There is no null check here, so the fields get exactly what the providers return.
    injectCamera(instance, cameraProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }
}
