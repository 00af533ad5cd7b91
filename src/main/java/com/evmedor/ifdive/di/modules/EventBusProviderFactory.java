/*
 * Adapts AppModule.provideEventBus to Dagger's Factory. Each get() returns the bus from
 * EventBus.getDefault() after a null check, so repeated calls see the same process-wide bus.
 */
package com.evmedor.ifdive.di.modules;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusProviderFactory implements Factory<EventBus> {
    private final AppModule appModule;

    public EventBusProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static EventBusProviderFactory create(AppModule appModule) {
        return new EventBusProviderFactory(appModule);
    }

    public static EventBus proxyProvideEventBus(AppModule appModule) {
        return Preconditions.checkNotNull(
                appModule.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EventBus get() {
        return proxyProvideEventBus(appModule);
    }
}
