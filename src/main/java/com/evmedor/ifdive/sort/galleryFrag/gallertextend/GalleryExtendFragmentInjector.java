/*
 * Dagger component contract for injecting GalleryExtendFragment, drawing its bindings from
 * AppComponent under ComponentScope.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface GalleryExtendFragmentInjector {
    void inject(GalleryExtendFragment fragment);
}
