package com.evmedor.ifdive.ui.pictureBeautify;

import com.evmedor.ifdive.di.components.AppComponent;

import q6.d_2;
import scope.ComponentScope;

/**
 * Scoped component that depends on AppComponent and fills the activity's injected fields.
 */
@ComponentScope
@d_2(dependencies = {AppComponent.class})
public interface PictureBeautifyComponent {
    void inject(PictureBeautifyActivity activity);
}
