/*
 * Writes a CameraRepository and an EventBus into a SidebarFragment_3's cameraRepository and
 * eventBus fields. The component's inject path calls the static setters directly. An instance made
 * through create instead holds two Providers. Its injectMembers pulls one value from each Provider
 * and applies the same setters.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import com.evmedor.ifdive.data.camera.CameraRepository;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SidebarFragment3MembersInjector implements MembersInjector<SidebarFragment_3> {
  private final Provider<CameraRepository> cameraProvider;

  private final Provider<EventBus> eventBusProvider;

  public SidebarFragment3MembersInjector(Provider<CameraRepository> cameraProvider,
      Provider<EventBus> eventBusProvider) {
    this.cameraProvider = cameraProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SidebarFragment_3> create(Provider<CameraRepository> cameraProvider,
      Provider<EventBus> eventBusProvider) {
    return new SidebarFragment3MembersInjector(cameraProvider, eventBusProvider);
  }

  public static void injectCamera(SidebarFragment_3 instance, CameraRepository camera) {
    instance.cameraRepository = camera;
  }

  public static void injectEventBus(SidebarFragment_3 instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @Override
  public void injectMembers(SidebarFragment_3 instance) {
    // There is no null check here, so the fields get exactly what the providers return.
    injectCamera(instance, cameraProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }
}
