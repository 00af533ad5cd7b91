/*
 * Dagger component, scoped by ComponentScope and fed by AppComponent, whose only job is to hand
 * out a RecordingPresenter.
 */
package com.evmedor.ifdive.home.recording;

import com.evmedor.ifdive.di.components.AppComponent;
import com.evmedor.ifdive.di.ComponentScope;
import dagger.Component;

@Component(dependencies = AppComponent.class)
@ComponentScope
public interface RecordingComponent {

    RecordingPresenter getPresenter();
}
