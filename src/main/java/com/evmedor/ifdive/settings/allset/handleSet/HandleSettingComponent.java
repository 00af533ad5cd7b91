/*
 * Declares a Dagger component, scoped by ComponentScope, that takes its bindings from AppComponent
 * and injects HandleSettingFragment.
 */
package com.evmedor.ifdive.settings.allset.handleSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = AppComponent.class)
public interface HandleSettingComponent {
  void inject(HandleSettingFragment handleSettingFragment);
}
