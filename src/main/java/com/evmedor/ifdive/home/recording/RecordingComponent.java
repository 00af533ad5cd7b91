package com.evmedor.ifdive.home.recording;

import com.evmedor.ifdive.di.components.AppComponent;

/**
 * Depends only on AppComponent, which its builder must receive.
 */
@dagger.Component(dependencies = AppComponent.class)
@z1.a_2
public interface RecordingComponent {

    RecordingPresenter getPresenter();
}
