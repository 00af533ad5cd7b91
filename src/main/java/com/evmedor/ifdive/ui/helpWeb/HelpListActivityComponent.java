/*
 * Dagger component whose single inject method fills the help list activity's fields from objects
 * that AppComponent exposes.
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
public interface HelpListActivityComponent {
  void inject(HelpListActivity activity);
}
