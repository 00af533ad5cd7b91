/*
 * Dagger component that declares SortActivity injection, with AppComponent as its dependency under
 * ComponentScope.
 */
package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface SortActivityComponent {

    void inject(SortActivity sortActivity);

}
