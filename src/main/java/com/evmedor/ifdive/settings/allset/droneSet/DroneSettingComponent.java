/*
 * Declares the contract for injecting a DroneSettingFragment; it depends on AppComponent and is
 * held in ComponentScope.
 */
package com.evmedor.ifdive.settings.allset.droneSet;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@Component(
    dependencies = com.evmedor.ifdive.di.components.AppComponent.class)
@ComponentScope
public interface DroneSettingComponent {

  void inject(DroneSettingFragment fragment);
}
