/*
 * Dagger factory for MessagePresenter. On every call, get reads the Handler and EventBus from
 * their providers and builds a new presenter through newInstance, which also lets callers
 * construct one from values they already hold.
 */
package com.evmedor.ifdive.utils.widgets.message;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
    private final Provider<Handler> handlerProvider;
    private final Provider<EventBus> eventBusProvider;

    public MessagePresenterFactory(Provider<Handler> handlerProvider, Provider<EventBus> eventBusProvider) {
        this.handlerProvider = handlerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MessagePresenterFactory create(Provider<Handler> handlerProvider, Provider<EventBus> eventBusProvider) {
        return new MessagePresenterFactory(handlerProvider, eventBusProvider);
    }

    public static MessagePresenter newInstance(Handler handler, EventBus eventBus) {
        return new MessagePresenter(handler, eventBus);
    }

    /**
     * No instance is cached, so two get calls yield two presenters, and each registers separately
     * when attached.
     */
    @Override
    public MessagePresenter get() {
        return newInstance(handlerProvider.get(), eventBusProvider.get());
    }


}
