/*
 * Declares the Dagger component that injects IfdiveJobIntentService from AppComponent's
 * provisions, under ComponentScope.
 */
package com.evmedor.ifdive.service;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface IfdiveJobIntentServiceComponent {
    void injectService(IfdiveJobIntentService service);
}
