/*
 * Declares the injector for WifiChannelsSettingsActivity, which depends on AppComponent and
 * carries ComponentScope.
 */
package com.evmedor.ifdive.ui.wifiChannels;

import dagger.Component;

import com.evmedor.ifdive.di.components.AppComponent;

import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface WifiChannelsComponent {
    void inject(WifiChannelsSettingsActivity activity);
}
