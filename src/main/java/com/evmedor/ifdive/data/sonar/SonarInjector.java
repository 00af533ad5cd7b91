/*
 * Declares the component that injects SonarActivity, taking its drone connection from AppComponent
 * under ComponentScope.
 */
package com.evmedor.ifdive.data.sonar;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface SonarInjector {
    void inject(SonarActivity target);
}
