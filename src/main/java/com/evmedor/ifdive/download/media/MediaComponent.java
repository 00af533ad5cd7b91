package com.evmedor.ifdive.download.media;

import com.evmedor.ifdive.di.components.AppComponent;
import dagger.Component;

/**
 * Depends on AppComponent; ImagePagerActivity is its only injection target.
 */
@Component(dependencies = {
        AppComponent.class
})
@z1.a_2
public interface MediaComponent {
    void inject(ImagePagerActivity imagePagerActivity);
}
