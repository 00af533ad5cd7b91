/*
 * Dagger component that depends on AppComponent and exists only to inject BoxMCUManagerService's
 * fields.
 */
package com.evmedor.ifdive.service;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(
      dependencies = {AppComponent.class}
)
public interface BoxMCUManagerComponent {
  void inject(BoxMCUManagerService boxMCUManagerService);
}
