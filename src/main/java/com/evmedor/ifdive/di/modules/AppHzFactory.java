package com.evmedor.ifdive.di.modules;

import dagger.internal.Factory;

public final class AppHzFactory implements Factory<Integer> {
    private final AppModule module;

    public AppHzFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static AppHzFactory create(AppModule appModule) {
        return new AppHzFactory(appModule);
    }

    /**
     * Returns a primitive int, so no null check is needed. get() boxes it to Integer.
     */
    public static int provideHz(AppModule appModule) {
        return appModule.provideBoatHz();
    }

    @Override // javax.inject.Provider
    public Integer get() {
        return provideHz(this.module);
    }
}
