package com.evmedor.ifdive.di.modules;

import android.content.Context;
import android.net.wifi.WifiManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts AppModule.provideWifiManager to Dagger's Factory. create() stores the module and a
 * context provider. Each get() reads the context, asks the module for the WIFI_SERVICE system
 * service and throws NullPointerException if the service lookup returns null. The component wraps
 * this factory, so the lookup happens once per component.
 */
public final class WifiManagerProviderFactory implements Factory<WifiManager> {
    private final AppModule appModule;
    private final Provider<Context> contextProvider;

    public WifiManagerProviderFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
    }

    public static WifiManagerProviderFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new WifiManagerProviderFactory(appModule, contextProvider);
    }

    public static WifiManager proxyProvideWifiManager(AppModule appModule, Context context) {
        return Preconditions.checkNotNull(
                appModule.provideWifiManager(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WifiManager get() {
        // The context comes from the provider on each call; in DaggerAppComponent that is the
        // application context from the wrapped context provider.
        return proxyProvideWifiManager(appModule, contextProvider.get());
    }
}
