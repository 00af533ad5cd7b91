/*
 * Declares a Dagger component, depending on AppComponent and in ComponentScope, that injects
 * ImagePagerActivity.
 */
package com.evmedor.ifdive.download.media;

import com.evmedor.ifdive.di.components.AppComponent;
import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@Component(dependencies = {
        AppComponent.class
})
@ComponentScope
public interface MediaComponent {
    void inject(ImagePagerActivity imagePagerActivity);
}
