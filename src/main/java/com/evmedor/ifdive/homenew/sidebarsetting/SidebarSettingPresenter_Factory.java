/*
 * Creates sidebar presenters from an event bus provider.
 */
package com.evmedor.ifdive.homenew.sidebarsetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SidebarSettingPresenter_Factory implements Factory<SidebarSettingPresenter> {
    private final Provider<EventBus> eventBusProvider;

    public SidebarSettingPresenter_Factory(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static SidebarSettingPresenter_Factory create(Provider<EventBus> eventBusProvider) {
        return new SidebarSettingPresenter_Factory(eventBusProvider);
    }

    public static SidebarSettingPresenter newInstance(EventBus eventBus) {
        return new SidebarSettingPresenter(eventBus);
    }

    @Override
    public SidebarSettingPresenter get() {
        // Asks the provider for the event bus on each call and returns a new presenter every time;
        // newInstance skips the provider when the caller already has a bus.
        return newInstance(eventBusProvider.get());
    }
}
