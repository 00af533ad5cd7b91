/*
 * Exposes DroneModule's Hz value, which that module fixes at 1, as an injectable Integer.
 */
package com.evmedor.ifdive.di.modules;

import dagger.internal.Factory;

public final class DroneHzFactory implements Factory<Integer> {
    private final DroneModule module;

    public DroneHzFactory(DroneModule droneModule) {
        this.module = droneModule;
    }

    public static DroneHzFactory create(DroneModule droneModule) {
        return new DroneHzFactory(droneModule);
    }

    /**
     * A primitive return cannot be null, so no checkNotNull is applied here; get() autoboxes the
     * value.
     */
    public static int provideHz(DroneModule droneModule) {
        return droneModule.provideHz();
    }

    @Override // javax.inject.Provider
    public Integer get() {
        return provideHz(this.module);
    }
}
