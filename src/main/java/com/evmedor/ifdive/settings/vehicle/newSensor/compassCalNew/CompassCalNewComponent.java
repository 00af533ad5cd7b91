/*
 * Declares the scoped component that depends on AppComponent and has a single inject method for
 * filling the compass calibration activity's injected fields.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCalNew;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

import com.evmedor.ifdive.di.ComponentScope;

/**
 * Compass calibration component (New Sensor module).
 */
@ComponentScope
@Component(dependencies = AppComponent.class)
public interface CompassCalNewComponent {
    void inject(CompassCalNewActivity activity);
}
