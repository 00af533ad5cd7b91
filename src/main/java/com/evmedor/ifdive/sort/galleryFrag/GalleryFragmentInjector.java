/*
 * Declares a Dagger component for GalleryFragment2, scoped by ComponentScope, that takes its
 * bindings from AppComponent.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import com.evmedor.ifdive.di.components.AppComponent;
import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface GalleryFragmentInjector  {
    void injectMembers(GalleryFragment2 fragment);
}
