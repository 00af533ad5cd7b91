/*
 * Adapts AppModule.provideMainHandler to Dagger's Factory. create() stores the module and a
 * context provider. Each get() reads the context, builds a Handler on its main looper and rejects
 * null. DaggerAppComponent wraps the factory so that all main-thread consumers share one Handler.
 */
package com.evmedor.ifdive.di.modules;

import android.content.Context;
import android.os.Handler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainHandlerProviderFactory implements Factory<Handler> {
    private final AppModule appModule;
    private final Provider<Context> contextProvider;

    public MainHandlerProviderFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
    }

    public static MainHandlerProviderFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new MainHandlerProviderFactory(appModule, contextProvider);
    }

    public static Handler proxyProvideMainHandler(AppModule appModule, Context context) {
        return Preconditions.checkNotNull(
                appModule.provideMainHandler(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Handler get() {
        // The context is resolved here rather than in create(), so the Handler is not built until
        // it is first needed.
        return proxyProvideMainHandler(appModule, contextProvider.get());
    }
}
