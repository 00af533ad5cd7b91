package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

/**
 * Its builder needs an AppComponent; inject sets the fragment's members.
 */
@Component(dependencies = AppComponent.class)
@scope.ComponentScope
public interface GalleryExtendFragmentInjector {
    void inject(GalleryExtendFragment fragment);
}
