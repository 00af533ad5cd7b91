/*
 * Sets five fields of HomeNewActivity in one of two ways. injectMembers pulls one value from each
 * Provider at call time. The static setters are called directly by DaggerHomeNewComponent with
 * values from AppComponent. The constructor and create take providers in the order event bus,
 * camera repository, drone connection, mount controller, app, and each is kept in the field of the
 * same type. The setters write straight into the activity's fields with no checks, so a null
 * argument is stored as null.
 */
package com.evmedor.ifdive.homenew;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.mount.MountController;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class HomeNewActivity_MembersInjector implements MembersInjector<HomeNewActivity> {
    private final Provider<App> app;
    private final Provider<CameraRepository> cameraManager;
    private final Provider<DroneConnection> droneManager;
    private final Provider<EventBus> eventBus;
    private final Provider<MountController> mountManager;

    public HomeNewActivity_MembersInjector(Provider<EventBus> provider, Provider<CameraRepository> provider2, Provider<DroneConnection> provider3, Provider<MountController> provider4, Provider<App> provider5) {
        this.eventBus = provider;
        this.cameraManager = provider2;
        this.droneManager = provider3;
        this.mountManager = provider4;
        this.app = provider5;
    }

    public static MembersInjector<HomeNewActivity> create(Provider<EventBus> provider, Provider<CameraRepository> provider2, Provider<DroneConnection> provider3, Provider<MountController> provider4, Provider<App> provider5) {
        return new HomeNewActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    public static void setApp(HomeNewActivity homeNewActivity, App app) {
        homeNewActivity.app = app;
    }

    public static void setCameraManager(HomeNewActivity homeNewActivity, CameraRepository cameraRepository) {
        homeNewActivity.cameraManager = cameraRepository;
    }

    public static void setDroneManager(HomeNewActivity homeNewActivity, DroneConnection droneConnection) {
        homeNewActivity.droneManager = droneConnection;
    }

    public static void setEventBus(HomeNewActivity homeNewActivity, EventBus eventBus) {
        homeNewActivity.eventBus = eventBus;
    }

    public static void setMountManager(HomeNewActivity homeNewActivity, MountController mountController) {
        homeNewActivity.mountManager = mountController;
    }

    /**
     * Each Provider's get() runs on every call, so whether the activity receives shared or fresh
     * instances depends on the providers. The setting order matches DaggerHomeNewComponent's.
     */
    @Override // MembersInjector
    public void injectMembers(HomeNewActivity homeNewActivity) {
        setEventBus(homeNewActivity, this.eventBus.get());
        setCameraManager(homeNewActivity, this.cameraManager.get());
        setDroneManager(homeNewActivity, this.droneManager.get());
        setMountManager(homeNewActivity, this.mountManager.get());
        setApp(homeNewActivity, this.app.get());
    }
}
