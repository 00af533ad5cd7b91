/*
 * Dagger member injector for AppUpgradeActivity. It takes an EventBus from its provider and stores
 * it in the activity's public eventBus field. The static injectEventBus lets the component call it
 * directly.
 */
package com.evmedor.ifdive.ui.appUpgrade;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppUpgradeActivity_MembersInjector implements MembersInjector<AppUpgradeActivity> {
  private final Provider<EventBus> eventBusProvider;

  public AppUpgradeActivity_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AppUpgradeActivity> create(Provider<EventBus> eventBusProvider) {
    return new AppUpgradeActivity_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AppUpgradeActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(AppUpgradeActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
