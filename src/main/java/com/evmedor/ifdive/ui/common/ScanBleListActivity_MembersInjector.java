/*
 * Injects ScanBleListActivity's single EventBus field: injectMembers takes a value from the stored
 * Provider and hands it to the static injectEventBus, which other code can also call directly with
 * a ready EventBus.
 */
package com.evmedor.ifdive.ui.common;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class ScanBleListActivity_MembersInjector implements MembersInjector<ScanBleListActivity> {
    private final Provider<EventBus> eventBusProvider;



    public ScanBleListActivity_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;

    }

    public static MembersInjector<ScanBleListActivity> create(Provider<EventBus> provider) {
        return new ScanBleListActivity_MembersInjector(provider);
    }

    public static void injectEventBus(ScanBleListActivity instance, EventBus eventbus) {
        instance.eventBus = eventbus;
    }


    @Override
    public void injectMembers(ScanBleListActivity instance) {
        // The provider is queried again on every injectMembers call.
        injectEventBus(instance, eventBusProvider.get());

    }
}
