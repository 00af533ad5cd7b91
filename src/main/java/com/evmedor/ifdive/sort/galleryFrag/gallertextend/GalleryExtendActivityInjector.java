/*
 * Dagger component contract that injects GalleryExtendActivity using bindings exposed by
 * AppComponent, within ComponentScope.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface GalleryExtendActivityInjector {
  void inject(GalleryExtendActivity activity);
}
