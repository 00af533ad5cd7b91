/*
 * Fills the cameraApi field of a WifiChSettingChannelsFragment through Dagger's MembersInjector
 * interface. create wraps a Provider of CameraApi. Each injectMembers call asks that provider for
 * a value and hands it to the static injectCameraApi, which writes the field. injectCameraApi can
 * also be called directly with an instance already in hand.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragChannels;

import javax.inject.Provider;

import com.evmedor.ifdive.common.CameraApi;
import dagger.MembersInjector;

public final class WifiChSettingChannelsFragment_MembersInjector implements MembersInjector<WifiChSettingChannelsFragment> {
    private final Provider<CameraApi> cameraApiProvider;

    public WifiChSettingChannelsFragment_MembersInjector(Provider<CameraApi> provider) {
        this.cameraApiProvider = provider;
    }

    public static MembersInjector<WifiChSettingChannelsFragment> create(Provider<CameraApi> provider) {
        return new WifiChSettingChannelsFragment_MembersInjector(provider);
    }

    public static void injectCameraApi(WifiChSettingChannelsFragment wifiChSettingChannelsFragment, CameraApi cameraApi) {
        wifiChSettingChannelsFragment.cameraApi = cameraApi;
    }

    @Override
    public void injectMembers(WifiChSettingChannelsFragment wifiChSettingChannelsFragment) {
        // A fresh get() is made on every injection, so whether two fragments share one CameraApi
        // depends on the provider.
        injectCameraApi(wifiChSettingChannelsFragment, this.cameraApiProvider.get());
    }
}
