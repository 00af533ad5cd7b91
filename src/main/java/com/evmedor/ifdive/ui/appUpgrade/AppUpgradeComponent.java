/*
 * Dagger component for the upgrade screen. It depends on AppComponent, injects the activity and
 * supplies its presenter.
 */
package com.evmedor.ifdive.ui.appUpgrade;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface AppUpgradeComponent {
    void inject(AppUpgradeActivity activity);

    AppUpgradePresenter getPresenter();
}
