/*
 * Adapts AppModule.provideApp to Dagger's Factory interface. create() only stores the module;
 * get() and the static proxy both return the module's App after a null check.
 * DaggerAppComponent.app() calls the proxy directly.
 */
package com.evmedor.ifdive.di.modules;

import com.evmedor.ifdive.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppProviderFactory implements Factory<App> {
    private final AppModule appModule;

    public AppProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static AppProviderFactory create(AppModule appModule) {
        return new AppProviderFactory(appModule);
    }

    /**
     * Throws NullPointerException with the given message when the module holds a null App.
     */
    public static App proxyProvideApp(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public App get() {
        return proxyProvideApp(appModule);
    }
}
