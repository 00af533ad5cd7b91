/*
 * Adapts AppModule.provideGson to Dagger's Factory. Each get() returns a new Gson from the module
 * after a null check; the component's DoubleCheck wrapper turns that into one shared Gson.
 */
package com.evmedor.ifdive.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProviderFactory implements Factory<Gson> {
    private final AppModule appModule;

    public GsonProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static GsonProviderFactory create(AppModule appModule) {
        return new GsonProviderFactory(appModule);
    }

    public static Gson proxyProvideGson(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Gson get() {
        return proxyProvideGson(appModule);
    }
}
