/*
 * Writes a CameraApi into the public cameraApi field of WifiChannelsSettingsActivity.
 * DaggerWifiChannelsComponent uses the static injectCameraApi when it already holds the value.
 * injectMembers instead pulls a value from the Provider on each call.
 */
package com.evmedor.ifdive.ui.wifiChannels;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.evmedor.ifdive.common.CameraApi;

public final class WifiChannelsSettingsActivity_MembersInjector implements MembersInjector<WifiChannelsSettingsActivity> {
    private final Provider<CameraApi> cameraApiProvider;

    public WifiChannelsSettingsActivity_MembersInjector(Provider<CameraApi> cameraApiProvider) {
        this.cameraApiProvider = cameraApiProvider;
    }

    public static MembersInjector<WifiChannelsSettingsActivity> create(Provider<CameraApi> cameraApiProvider) {
        return new WifiChannelsSettingsActivity_MembersInjector(cameraApiProvider);
    }

    /**
     * Plain field assignment, so the activity's field has to stay non-private for this to compile.
     */
    public static void injectCameraApi(WifiChannelsSettingsActivity instance, CameraApi cameraApi) {
        instance.cameraApi = cameraApi;
    }

    @Override
    public void injectMembers(WifiChannelsSettingsActivity instance) {
        injectCameraApi(instance, cameraApiProvider.get());
    }
}
