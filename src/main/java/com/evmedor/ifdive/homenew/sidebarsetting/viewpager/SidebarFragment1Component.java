/*
 * Declares the injector for SidebarFragment_1. It depends on AppComponent and carries
 * ComponentScope.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(
    dependencies = AppComponent.class
)
public interface SidebarFragment1Component {
  void inject(SidebarFragment_1 fragment);
}
