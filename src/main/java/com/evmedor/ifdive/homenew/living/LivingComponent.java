/*
 * Dagger component that takes its bindings from AppComponent and hands out the LivingPresenter;
 * DaggerLivingComponent implements it.
 */
package com.evmedor.ifdive.homenew.living;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

import com.evmedor.ifdive.di.components.AppComponent;

@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface LivingComponent {
    LivingPresenter getPresenter();
}
