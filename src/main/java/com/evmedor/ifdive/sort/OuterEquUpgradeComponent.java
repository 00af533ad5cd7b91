/*
 * Dagger component that declares OuterEquUpgradeFragment injection, backed by AppComponent under
 * ComponentScope.
 */
package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface OuterEquUpgradeComponent {

    void inject(OuterEquUpgradeFragment fragment);

}
