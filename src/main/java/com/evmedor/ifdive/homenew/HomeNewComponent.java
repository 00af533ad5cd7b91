/*
 * Dagger component, scoped by ComponentScope, that depends on AppComponent and exposes a presenter
 * getter and activity injection.
 */
package com.evmedor.ifdive.homenew;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = {AppComponent.class})
@ComponentScope
public interface HomeNewComponent {
    HomeCameraPresenter getPresenter();

    void inject(HomeNewActivity homeNewActivity);
}
