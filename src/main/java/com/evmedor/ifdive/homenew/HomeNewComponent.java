package com.evmedor.ifdive.homenew;

import com.evmedor.ifdive.di.components.AppComponent;

import q6.d_2;

import scope.ComponentScope;

/**
 * Depends on AppComponent, so its builder will not build without one.
 */
@d_2(dependencies = {AppComponent.class})
@ComponentScope
public interface HomeNewComponent {
    HomeCameraPresenter getPresenter();

    void inject(HomeNewActivity homeNewActivity);
}
