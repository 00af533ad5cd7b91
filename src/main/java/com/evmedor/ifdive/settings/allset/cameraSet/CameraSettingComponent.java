/*
 * Dagger component that takes its bindings from AppComponent and fills the injected fields of
 * CameraSettingFragment.
 */
package com.evmedor.ifdive.settings.allset.cameraSet;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

import com.evmedor.ifdive.di.components.AppComponent;

@ComponentScope
@Component(dependencies = AppComponent.class)
public interface CameraSettingComponent {
    void inject(CameraSettingFragment fragment);
}
