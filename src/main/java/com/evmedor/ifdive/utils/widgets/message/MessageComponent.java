package com.evmedor.ifdive.utils.widgets.message;

import com.evmedor.ifdive.di.components.AppComponent;

import scope.ComponentScope;

/**
 * The presenter's handler and event bus come from AppComponent.
 */
@ComponentScope
@dagger.Component(dependencies = AppComponent.class)
public interface MessageComponent {
    MessagePresenter providePresenter();
}
