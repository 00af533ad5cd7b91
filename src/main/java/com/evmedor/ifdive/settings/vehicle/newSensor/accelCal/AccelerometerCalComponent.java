/*
 * Dagger component that depends on AppComponent for its bindings and injects
 * AccelerometerCalActivity; DaggerAccelerometerCalComponent implements it.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.accelCal;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface AccelerometerCalComponent {
	void injectActivity(AccelerometerCalActivity activity);
}
