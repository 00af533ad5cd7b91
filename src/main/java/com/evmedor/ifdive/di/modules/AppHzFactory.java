/*
 * Exposes the int from BoatModule.provideBoatHz as an injectable Integer.
 */
package com.evmedor.ifdive.di.modules;

import dagger.internal.Factory;

public final class AppHzFactory implements Factory<Integer> {
    private final BoatModule module;

    public AppHzFactory(BoatModule appModule) {
        this.module = appModule;
    }

    public static AppHzFactory create(BoatModule appModule) {
        return new AppHzFactory(appModule);
    }

    /**
     * No null check is needed because the module returns a primitive; get() boxes it into an
     * Integer.
     */
    public static int provideHz(BoatModule appModule) {
        return appModule.provideBoatHz();
    }

    @Override // javax.inject.Provider
    public Integer get() {
        return provideHz(this.module);
    }
}
