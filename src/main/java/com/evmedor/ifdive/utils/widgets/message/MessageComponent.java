/*
 * Dagger component that depends on AppComponent and exposes MessagePresenter under ComponentScope.
 */
package com.evmedor.ifdive.utils.widgets.message;

import com.evmedor.ifdive.di.components.AppComponent;

import com.evmedor.ifdive.di.ComponentScope;
import dagger.Component;

@ComponentScope
@Component(dependencies = AppComponent.class)
public interface MessageComponent {
    MessagePresenter providePresenter();
}
