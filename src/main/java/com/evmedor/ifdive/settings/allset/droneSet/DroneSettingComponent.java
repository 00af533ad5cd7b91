package com.evmedor.ifdive.settings.allset.droneSet;

/**
 * A builder for this component needs an AppComponent, and the component is scoped by
 * ComponentScope.
 */
@dagger.Component(
    dependencies = com.evmedor.ifdive.di.components.AppComponent.class)
@scope.ComponentScope
public interface DroneSettingComponent {

  void inject(DroneSettingFragment fragment);
}
