/*
 * Supplies app-wide objects: the App, its application context, the default EventBus, a gallery
 * LruCache, Gson, a main-looper Handler, a FileLogger, a WifiManager and a ThinDownloadManager.
 * Each method builds or returns its object directly. A @Singleton method only gives one shared
 * instance because the component wraps its provider in DoubleCheck; called directly, these methods
 * return a new object each time.
 */
package com.evmedor.ifdive.di.modules;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.LruCache;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.utils.files.FileLogger;
import com.google.gson.Gson;

import javax.inject.Named;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import dagger.Module;
import dagger.Provides;
import com.thin.downloadmanager.ThinDownloadManager;

/**
 * 只 提供 可共享给其他模块的  方法、
 */
@Module
public class AppModule {

    /**
     * Holds the App passed to the constructor; provideApp and provideContext both read it.
     */
    private App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    public App provideApp() {
        return app;
    }


    @Singleton
    @Provides
    public Context provideContext() {
        // Returns the application context, not the App itself, so singletons built on it live as
        // long as the process.
        return app.getApplicationContext();
    }


    @Singleton
    @Provides
    public ThinDownloadManager provideDownloadManager() {
        return new ThinDownloadManager();
    }


    @Singleton
    @Provides
    public EventBus provideEventBus() {
        return EventBus.getDefault();
    }


    @Singleton
    @Provides
    public LruCache<String, com.evmedor.ifdive.sort.galleryFrag.CacheEntry> provideLruCache() {
        // Runtime.maxMemory() is in bytes, but sizeOf counts 1024 per entry, so the cap is a count
        // of entries. For example, a 256 MiB heap gives 33554432 units, and 33554432 / 1024 =
        // 32768 entries.
        int maxCache = (int) (Runtime.getRuntime().maxMemory() / 8);
        return new LruCache<String, com.evmedor.ifdive.sort.galleryFrag.CacheEntry>(maxCache) {
            @Override
            public int sizeOf(String key, com.evmedor.ifdive.sort.galleryFrag.CacheEntry value) {
                // Charges every entry the same 1024 units whatever its real size, so eviction
                // depends only on how many entries there are.
                return 1024;
            }
        };
    }

    @Singleton
    @Provides
    public Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Named("main")
    @Provides
    public Handler provideMainHandler(Context context) {
        // Uses the context's main looper, so messages posted through this Handler run on the main
        // thread.
        return new Handler(context.getMainLooper());
    }


    @Singleton
    @Provides
    public FileLogger provideFileManager(Context context) {
        return new FileLogger(context);
    }


    /**
     * WiFi 服务
     */
    @Singleton
    @Provides
    public WifiManager provideWifiManager(Context context) {
        // getSystemService returns Object, hence the cast. A null result is rejected by
        // WifiManagerProviderFactory.
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }


}
