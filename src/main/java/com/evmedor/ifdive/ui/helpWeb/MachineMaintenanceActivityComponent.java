/*
 * Dagger component, scoped with ComponentScope, whose one inject method fills the machine
 * maintenance activity's fields from objects AppComponent exposes.
 */
package com.evmedor.ifdive.ui.helpWeb;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(
    dependencies = {
        AppComponent.class
    }
)
public interface MachineMaintenanceActivityComponent {
  void inject(MachineMaintenanceActivity activity);
}
