/*
 * Adapts AppModule.provideLruCache to Dagger's Factory. Each get() builds a new cache sized from
 * the current heap limit and null-checks it. Consumers share one cache only because the component
 * wraps this factory in DoubleCheck.
 */
package com.evmedor.ifdive.di.modules;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LruCacheProviderFactory implements Factory<LruCache<String, com.evmedor.ifdive.sort.galleryFrag.CacheEntry>> {
    private final AppModule appModule;

    public LruCacheProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static LruCacheProviderFactory create(AppModule appModule) {
        return new LruCacheProviderFactory(appModule);
    }

    public static LruCache<String, com.evmedor.ifdive.sort.galleryFrag.CacheEntry> proxyProvideLruCache(AppModule appModule) {
        return Preconditions.checkNotNull(
                appModule.provideLruCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LruCache<String, com.evmedor.ifdive.sort.galleryFrag.CacheEntry> get() {
        return proxyProvideLruCache(appModule);
    }
}
