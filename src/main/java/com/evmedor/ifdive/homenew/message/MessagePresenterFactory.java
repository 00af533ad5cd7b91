/*
 * Creates MessagePresenter objects for injection, taking the handler and event bus from providers
 * at each get call.
 */
package com.evmedor.ifdive.homenew.message;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MessagePresenterFactory implements Factory<MessagePresenter>
{
  private final Provider<Handler> handlerProvider;

  private final Provider<EventBus> eventBusProvider;

  public MessagePresenterFactory(
          Provider<Handler> handlerProvider,
          Provider<EventBus> eventBusProvider)
  {
    this.handlerProvider = handlerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MessagePresenterFactory create(
          Provider<Handler> handlerProvider, Provider<EventBus> eventBusProvider) {
    return new MessagePresenterFactory(handlerProvider, eventBusProvider);
  }

  /**
   * Builds directly from the given instances, with no providers involved.
   */
  public static MessagePresenter newInstance(Handler handler, EventBus eventBus) {
    return new MessagePresenter(handler, eventBus);
  }

  @Override
  public MessagePresenter get() {
    // Each call asks both providers again and returns a new presenter; nothing is cached.
    return new MessagePresenter(handlerProvider.get(), eventBusProvider.get());
  }
}
