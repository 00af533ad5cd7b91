/*
 * Declares a Dagger component, scoped with ComponentScope, that takes its bindings from
 * AppComponent and injects BluetoothHandleSetNewActivity's fields.
 */
package com.evmedor.ifdive.ui.common;

import dagger.Component;

import com.evmedor.ifdive.di.ComponentScope;

import com.evmedor.ifdive.di.components.AppComponent;

@ComponentScope
@Component(dependencies = AppComponent.class)
public interface BluetoothHandleSetNewActivityComponent {

    void inject(BluetoothHandleSetNewActivity bluetoothHandleSetNewActivity);
}
