/*
 * Supplies a Handler by returning whatever BoatModule.provideBoatMavlinkThread gives, fetched anew
 * on each get() call with no caching in this class.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMainHandlerFactory implements Factory<Handler> {
    private final BoatModule module;

    public AppMainHandlerFactory(BoatModule appModule) {
        this.module = appModule;
    }

    public static AppMainHandlerFactory create(BoatModule appModule) {
        return new AppMainHandlerFactory(appModule);
    }

    /**
     * The module method called is provideBoatMavlinkThread; a null from it throws
     * NullPointerException here.
     */
    public static Handler provideMainHandler(BoatModule appModule) {
        return Preconditions.checkNotNull(appModule.provideBoatMavlinkThread(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public Handler get() {
        return provideMainHandler(this.module);
    }
}
