/*
 * Dagger component that takes its dependencies from AppComponent and hands out a
 * HandleConnectPresenter.
 */
package com.evmedor.ifdive.homenew.handleconnect;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface HandleConnectComponent {
    HandleConnectPresenter getPresenter();
}
