/*
 * Declares a Dagger component, scoped with ComponentScope and depending on AppComponent, that
 * injects ScanBleListActivity.
 */
package com.evmedor.ifdive.ui.common;

import dagger.Component;

import com.evmedor.ifdive.di.ComponentScope;

import com.evmedor.ifdive.di.components.AppComponent;

@ComponentScope
@Component(dependencies = AppComponent.class)
public interface ScanBleListActivityComponent {

    void inject(ScanBleListActivity scanBleListActivity);
}
