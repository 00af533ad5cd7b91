/*
 * Dagger members injector that writes the eventBus field of a BleRemoteController. injectMembers
 * takes a fresh value from the provider on each call, while injectEventBus sets a given EventBus
 * directly and is what DaggerBleOperateComponent calls.
 */
package com.evmedor.ifdive.utils.bleOperate;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class BleOperateMembersInjector implements MembersInjector<BleRemoteController> {
    private final Provider<EventBus> eventBusProvider;

    public BleOperateMembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<BleRemoteController> create(Provider<EventBus> eventBusProvider) {
        return new BleOperateMembersInjector(eventBusProvider);
    }

    public static void injectEventBus(BleRemoteController instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    @Override
    public void injectMembers(BleRemoteController instance) {
        // The provider is asked again on every injection rather than once at construction.
        injectEventBus(instance, this.eventBusProvider.get());
    }
}
