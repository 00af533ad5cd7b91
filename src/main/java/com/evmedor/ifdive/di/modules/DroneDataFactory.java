/*
 * Supplies a StringProvider by calling DroneModule.provideDroneData, which returns a new
 * StubDrone, so each get() call yields a separate instance.
 */
package com.evmedor.ifdive.di.modules;

import com.evmedor.ifdive.data.drone.DroneCallbacks.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DroneDataFactory implements Factory<StringProvider> {
    private final DroneModule module;

    public DroneDataFactory(DroneModule droneModule) {
        this.module = droneModule;
    }

    public static DroneDataFactory create(DroneModule droneModule) {
        return new DroneDataFactory(droneModule);
    }

    /**
     * Static, so a caller holding a module can skip the factory; a null from the module throws
     * NullPointerException.
     */
    public static StringProvider provideDroneData(DroneModule droneModule) {
        return Preconditions.checkNotNull(droneModule.provideDroneData(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public StringProvider get() {
        return provideDroneData(this.module);
    }
}
