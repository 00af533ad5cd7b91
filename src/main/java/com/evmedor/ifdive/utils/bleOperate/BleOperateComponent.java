/*
 * Dagger component in ComponentScope that depends on AppComponent and injects fields into a
 * BleRemoteController.
 */
package com.evmedor.ifdive.utils.bleOperate;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface BleOperateComponent {
    void inject(BleRemoteController operate);
}
