package com.evmedor.ifdive.download.media;

import com.evmedor.ifdive.di.components.AppComponent;
import q6.d_2;

/**
 * Depends on AppComponent; ImagePagerActivity is its only injection target.
 */
@d_2(dependencies = {
        AppComponent.class
})
@z1.a_2
public interface MediaComponent {
    void inject(ImagePagerActivity imagePagerActivity);
}
