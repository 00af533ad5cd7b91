/*
 * Dagger factory for HomeCameraPresenter. get() asks each of six providers for a value and passes
 * them to the constructor, so every call yields a new presenter. newInstance does the same from
 * values the caller already holds. Constructor order is drone connection, Wi-Fi manager, camera
 * repository, event bus, app, MAVLink client, which is also the order of the presenter's
 * constructor. DaggerHomeNewComponent in this package builds the presenter directly rather than
 * through this class.
 */
package com.evmedor.ifdive.homenew;

import android.net.wifi.WifiManager;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.mavlink.MavlinkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeNewPresenter_Factory implements Factory<HomeCameraPresenter> {
    private final Provider<App> app;
    private final Provider<CameraRepository> cameraManager;
    private final Provider<DroneConnection> droneManager;
    private final Provider<EventBus> eventBus;
    private final Provider<MavlinkClient> mavlinkManager;
    private final Provider<WifiManager> wifiManager;

    public HomeNewPresenter_Factory(Provider<DroneConnection> provider, Provider<WifiManager> provider2, Provider<CameraRepository> provider3, Provider<EventBus> provider4, Provider<App> provider5, Provider<MavlinkClient> provider6) {
        this.droneManager = provider;
        this.wifiManager = provider2;
        this.cameraManager = provider3;
        this.eventBus = provider4;
        this.app = provider5;
        this.mavlinkManager = provider6;
    }

    public static HomeNewPresenter_Factory create(Provider<DroneConnection> provider, Provider<WifiManager> provider2, Provider<CameraRepository> provider3, Provider<EventBus> provider4, Provider<App> provider5, Provider<MavlinkClient> provider6) {
        return new HomeNewPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static HomeCameraPresenter newInstance(DroneConnection droneConnection, WifiManager wifiManager, CameraRepository cameraRepository, EventBus eventBus, App app, MavlinkClient mavlinkClient) {
        return new HomeCameraPresenter(droneConnection, wifiManager, cameraRepository, eventBus, app, mavlinkClient);
    }

    /**
     * No scoping or caching: each call runs every provider's get() once, in constructor argument
     * order.
     */
    @Override // javax.inject.Provider
    public HomeCameraPresenter get() {
        return new HomeCameraPresenter(this.droneManager.get(), this.wifiManager.get(), this.cameraManager.get(), this.eventBus.get(), this.app.get(), this.mavlinkManager.get());
    }
}
