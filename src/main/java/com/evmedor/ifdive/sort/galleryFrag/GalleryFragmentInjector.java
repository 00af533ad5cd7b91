package com.evmedor.ifdive.sort.galleryFrag;

import com.evmedor.ifdive.di.components.AppComponent;

@scope.ComponentScope
@dagger.Component(dependencies = {AppComponent.class})
public interface GalleryFragmentInjector  {
    void injectMembers(GalleryFragment2 fragment);
}
