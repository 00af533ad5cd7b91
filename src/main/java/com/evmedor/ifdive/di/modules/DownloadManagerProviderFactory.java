package com.evmedor.ifdive.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadManagerProviderFactory implements Factory<com.thin.downloadmanager.l_2> {
    private final AppModule appModule;

    public DownloadManagerProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static DownloadManagerProviderFactory create(AppModule appModule) {
        return new DownloadManagerProviderFactory(appModule);
    }

    public static com.thin.downloadmanager.l_2 proxyProvideDownloadManager(AppModule appModule) {
        return Preconditions.checkNotNull(
                appModule.provideDownloadManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.thin.downloadmanager.l_2 get() {
        return proxyProvideDownloadManager(appModule);
    }
}
