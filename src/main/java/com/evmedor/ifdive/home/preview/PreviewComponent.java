/*
 * Dagger component that depends on the app component to fill either preview view's app field and
 * to supply its presenter.
 */
package com.evmedor.ifdive.home.preview;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface PreviewComponent {

    void injectPreview(PreviewTextureView previewView);

    void injectSecPreview(SecPreviewTextureView previewView);

    PreviewPresenter presenter();

}
