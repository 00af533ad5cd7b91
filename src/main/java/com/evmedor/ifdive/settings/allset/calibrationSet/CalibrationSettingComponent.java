/*
 * Dagger component that injects the calibration settings fragment, taking its bindings from the
 * app-wide AppComponent it depends on.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface CalibrationSettingComponent {
    void inject(CalibrationSettingFragment fragment);
}
