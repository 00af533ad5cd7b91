/*
 * Declares a Dagger component that depends on AppComponent and fills a JoystickSelfSetActivity's
 * injected fields through inject.
 */
package com.evmedor.ifdive.settings.allset.joystickSelfSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface JoystickSelfSetComponent {
    void inject(JoystickSelfSetActivity activity);
}
