/*
 * Declares a scoped Dagger component that depends on AppComponent and declares no provision or
 * injection methods.
 */
package com.evmedor.ifdive.docking.recording;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface DockerRecordingComponent {

}
