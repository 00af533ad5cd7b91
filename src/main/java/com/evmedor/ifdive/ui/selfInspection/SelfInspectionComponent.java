/*
 * Dagger component that injects a SelfInspectionActivity, taking every value from an AppComponent
 * dependency under ComponentScope.
 */
package com.evmedor.ifdive.ui.selfInspection;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = AppComponent.class)
public interface SelfInspectionComponent {

  void inject(SelfInspectionActivity selfInspectionActivity);
}
