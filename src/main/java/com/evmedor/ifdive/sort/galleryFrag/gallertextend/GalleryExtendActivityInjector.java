package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

/**
 * Its builder needs an AppComponent; the only method it offers is inject.
 */
@Component(dependencies = AppComponent.class)
@scope.ComponentScope
public interface GalleryExtendActivityInjector {
  void inject(GalleryExtendActivity activity);
}
