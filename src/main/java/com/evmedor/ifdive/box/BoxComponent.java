/*
 * Dagger component that takes its bindings from AppComponent and fills BoxHomeFragment's @Inject
 * fields.
 */
package com.evmedor.ifdive.box;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface BoxComponent {
    void inject(BoxHomeFragment fragment);
}
