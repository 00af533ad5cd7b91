/*
 * Adapts AppModule.provideDownloadManager to Dagger's Factory. Each get() calls the module, which
 * builds a new ThinDownloadManager, and null-checks it. Wrapping the factory in DoubleCheck would
 * make that one shared manager.
 */
package com.evmedor.ifdive.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.thin.downloadmanager.ThinDownloadManager;

public final class DownloadManagerProviderFactory implements Factory<ThinDownloadManager> {
    private final AppModule appModule;

    public DownloadManagerProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static DownloadManagerProviderFactory create(AppModule appModule) {
        return new DownloadManagerProviderFactory(appModule);
    }

    public static ThinDownloadManager proxyProvideDownloadManager(AppModule appModule) {
        return Preconditions.checkNotNull(
                appModule.provideDownloadManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ThinDownloadManager get() {
        return proxyProvideDownloadManager(appModule);
    }
}
