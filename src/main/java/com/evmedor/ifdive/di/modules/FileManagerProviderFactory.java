/*
 * Adapts AppModule.provideFileManager to Dagger's Factory. create() stores the module and a
 * context provider. Each get() first reads the context, then asks the module for a FileLogger
 * built on it, and throws NullPointerException if the result is null. DaggerAppComponent wraps it
 * so that one FileLogger is built per component.
 */
package com.evmedor.ifdive.di.modules;

import android.content.Context;

import com.evmedor.ifdive.utils.files.FileLogger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileManagerProviderFactory implements Factory<FileLogger> {
    private final AppModule appModule;
    private final Provider<Context> contextProvider;

    public FileManagerProviderFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
    }

    public static FileManagerProviderFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new FileManagerProviderFactory(appModule, contextProvider);
    }

    public static FileLogger proxyProvideFileManager(AppModule appModule, Context context) {
        return Preconditions.checkNotNull(
                appModule.provideFileManager(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FileLogger get() {
        // The context is fetched on every get(); the component passes the DoubleCheck context
        // provider, so this is the same application context each time.
        return proxyProvideFileManager(appModule, contextProvider.get());
    }
}
