/*
 * Adapts AppModule.provideContext to Dagger's Factory. Each get() asks the module for the
 * application context and rejects null; DaggerAppComponent wraps this factory so that the lookup
 * runs once.
 */
package com.evmedor.ifdive.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<Context> {
    private final AppModule appModule;

    public ContextProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static ContextProviderFactory create(AppModule appModule) {
        return new ContextProviderFactory(appModule);
    }

    public static Context proxyProvideContext(AppModule appModule) {
        return Preconditions.checkNotNull(
                appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return proxyProvideContext(appModule);
    }
}
