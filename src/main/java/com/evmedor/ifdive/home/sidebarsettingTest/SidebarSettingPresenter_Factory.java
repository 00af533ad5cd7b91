/*
 * Factory that builds a new SidebarSettingPresenter from an event bus, either through the stored
 * provider on get() or directly through newInstance.
 */
package com.evmedor.ifdive.home.sidebarsettingTest;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SidebarSettingPresenter_Factory implements Factory<SidebarSettingPresenter> {
  private final Provider<EventBus> eventBusProvider;

  public SidebarSettingPresenter_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SidebarSettingPresenter get() {
    // Calls the provider on every get(), so each presenter is new. Presenters share an event bus
    // only if the provider returns the same one.
    return newInstance(eventBusProvider.get());
  }

  public static SidebarSettingPresenter_Factory create(Provider<EventBus> eventBusProvider) {
    return new SidebarSettingPresenter_Factory(eventBusProvider);
  }

  public static SidebarSettingPresenter newInstance(EventBus eventBus) {
    return new SidebarSettingPresenter(eventBus);
  }
}
