/*
 * Dagger component, scoped by ComponentScope and depending on AppComponent, that fills
 * PictureBeautifyActivity's injected fields.
 */
package com.evmedor.ifdive.ui.pictureBeautify;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface PictureBeautifyComponent {
    void inject(PictureBeautifyActivity activity);
}
