/*
 * Dagger factory for LivingPresenter: get() builds a new presenter from the provider's current
 * EventBus on each call, create wraps a provider, and newInstance builds a presenter straight from
 * an EventBus instance.
 */
package com.evmedor.ifdive.homenew.living;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LivingPresenterFactory implements Factory<LivingPresenter> {
  private final Provider<EventBus> eventBusProvider;

  public LivingPresenterFactory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LivingPresenter get() {
    return new LivingPresenter(eventBusProvider.get());
  }

  public static LivingPresenterFactory create(Provider<EventBus> eventBusProvider) {
    return new LivingPresenterFactory(eventBusProvider);
  }

  public static LivingPresenter newInstance(EventBus eventBus) {
    return new LivingPresenter(eventBus);
  }
}
