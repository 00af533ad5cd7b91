/*
 * Supplies a StringProvider by asking BoatModule.provideBoatDroneListener on each get() call. The
 * static create and provideDroneData let a component build the factory, or call the module without
 * a factory instance.
 */
package com.evmedor.ifdive.di.modules;

import com.evmedor.ifdive.data.drone.DroneCallbacks.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDroneDataFactory implements Factory<StringProvider> {
    private final BoatModule module;

    public AppDroneDataFactory(BoatModule appModule) {
        this.module = appModule;
    }

    public static AppDroneDataFactory create(BoatModule appModule) {
        return new AppDroneDataFactory(appModule);
    }

    /**
     * A null from the module fails here with NullPointerException rather than being injected.
     */
    public static StringProvider provideDroneData(BoatModule appModule) {
        return Preconditions.checkNotNull(appModule.provideBoatDroneListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public StringProvider get() {
        return provideDroneData(this.module);
    }
}
