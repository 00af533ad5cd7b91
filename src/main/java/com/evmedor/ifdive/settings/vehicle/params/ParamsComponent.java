/*
 * Dagger component that depends on AppComponent, is scoped by ComponentScope, and injects
 * ParamsFragment.
 */
package com.evmedor.ifdive.settings.vehicle.params;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = { AppComponent.class })
@ComponentScope
public interface ParamsComponent {
	void inject(ParamsFragment paramsFragment);
}
