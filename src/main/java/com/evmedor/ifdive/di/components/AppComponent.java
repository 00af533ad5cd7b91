/*
 * Declares the Dagger root component built from AppModule, DroneModule, CameraModule, MountModule
 * and BoatModule. Each no-argument method is an entry point that hands one object out of the
 * graph. DaggerAppComponent implements every method here by calling get() on a provider field.
 * Every provider it uses is wrapped in DoubleCheck, so repeated calls return one shared instance.
 * The one exception is app(), which asks the module for its stored App on each call.
 */
package com.evmedor.ifdive.di.components;

import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.LruCache;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.boatconnection.BoatConnectionManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.DroneConnectionManager;
import com.evmedor.ifdive.data.gallery.LocalGalleryDataSource;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.di.modules.AppModule;
import com.evmedor.ifdive.di.modules.BoatModule;
import com.evmedor.ifdive.di.modules.CameraModule;
import com.evmedor.ifdive.di.modules.DroneModule;
import com.evmedor.ifdive.di.modules.MountModule;
import com.evmedor.ifdive.utils.files.FileLogger;
import com.evmedor.mavlink.MavlinkClient;

import javax.inject.Named;
import javax.inject.Singleton;

import com.evmedor.ifdive.common.CameraApi;

import org.greenrobot.eventbus.EventBus;

import dagger.Component;

/**
 * 主要提供常用 可共享的 方法，
 *
 * DaggerAppComponent的根接口
 */

@Singleton
@Component(modules = {AppModule.class, DroneModule.class, CameraModule.class, MountModule.class, BoatModule.class})
public interface AppComponent {

    App app();

    EventBus eventBus();

    DroneConnection mavlinkDrone();

    MavlinkClient mavlinkConnection();

    CameraApi cameraApi();

    // The "main" qualifier picks the Handler that AppModule.provideMainHandler builds on the main
    // looper, rather than any other Handler binding.
    @Named("main")
    Handler mainHandler();

    LocalGalleryDataSource galleryRepository();

    MountController mountRepository();

    DroneConnectionManager droneRepository();

    // A single cache, shared per component, that holds gallery CacheEntry values under String
    // keys; AppModule sets its size.
    LruCache<String, com.evmedor.ifdive.sort.galleryFrag.CacheEntry> lruCache();

    FileLogger fileManager();

    WifiManager wifiManager();

    BoatConnectionManager boatConnection();

    CameraRepository cameraRepository();
}
