/*
 * Declares the injection point for CompassCalActivity, whose DroneConnection and EventBus come
 * from AppComponent.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCal;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = AppComponent.class)
public interface CompassCalComponent {

    void inject(CompassCalActivity activity);
}
