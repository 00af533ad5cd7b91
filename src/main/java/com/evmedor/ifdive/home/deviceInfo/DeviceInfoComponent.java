package com.evmedor.ifdive.home.deviceInfo;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

/**
 * The dependency on AppComponent is what provides cameraApi() to the generated implementation.
 */
@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface DeviceInfoComponent {
    void inject(DeviceInfoLayout activity);
}
