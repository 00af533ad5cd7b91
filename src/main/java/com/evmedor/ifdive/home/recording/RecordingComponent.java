package com.evmedor.ifdive.home.recording;

import com.evmedor.ifdive.di.components.AppComponent;
import dagger.Component;

/**
 * Depends only on AppComponent, which its builder must receive.
 */
@Component(dependencies = AppComponent.class)
@z1.a_2
public interface RecordingComponent {

    RecordingPresenter getPresenter();
}
