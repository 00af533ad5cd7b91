/*
 * Sets the sidebar layout's camera repository and event bus fields. The static setters write a
 * given value straight into the public field; the sidebar component calls them with values it has
 * already checked for null. injectMembers instead asks each provider for a value on every call,
 * setting the camera repository first.
 */
package com.evmedor.ifdive.homenew.sidebarsetting;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.evmedor.ifdive.data.camera.CameraRepository;

import org.greenrobot.eventbus.EventBus;

public final class SidebarSettingLayout_MembersInjector implements MembersInjector<SidebarSettingLayout> {
    private final Provider<CameraRepository> cameraManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    public SidebarSettingLayout_MembersInjector(Provider<CameraRepository> cameraManagerProvider, Provider<EventBus> eventBusProvider) {
        this.cameraManagerProvider = cameraManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<SidebarSettingLayout> create(Provider<CameraRepository> cameraManagerProvider, Provider<EventBus> eventBusProvider) {
        return new SidebarSettingLayout_MembersInjector(cameraManagerProvider, eventBusProvider);
    }

    public static void injectCameraManager(SidebarSettingLayout instance, CameraRepository cameraManager) {
        instance.cameraManager = cameraManager;
    }

    public static void injectEventBus(SidebarSettingLayout instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    @Override
    public void injectMembers(SidebarSettingLayout instance) {
        injectCameraManager(instance, cameraManagerProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }
}
