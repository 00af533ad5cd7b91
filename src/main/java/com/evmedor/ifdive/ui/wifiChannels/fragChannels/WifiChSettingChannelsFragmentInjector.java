package com.evmedor.ifdive.ui.wifiChannels.fragChannels;

import dagger.Component;

import com.evmedor.ifdive.di.components.AppComponent;

import com.evmedor.ifdive.di.ComponentScope;

/**
 * Needs AppComponent to supply the CameraApi for the channels fragment.
 * Dagger component that depends on AppComponent and fills the fragment's injected fields.
 */
@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface WifiChSettingChannelsFragmentInjector {
    void inject(WifiChSettingChannelsFragment fragment);
}
