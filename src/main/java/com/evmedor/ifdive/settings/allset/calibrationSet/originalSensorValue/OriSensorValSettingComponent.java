/*
 * Dagger component that draws its bindings from AppComponent and fills the injected fields of
 * OriSensorValSettingFragment.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet.originalSensorValue;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

import com.evmedor.ifdive.di.components.AppComponent;

@ComponentScope
@Component(dependencies = AppComponent.class)
public interface OriSensorValSettingComponent {
    void inject(OriSensorValSettingFragment fragment);
}
